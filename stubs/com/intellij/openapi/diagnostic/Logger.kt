// Stand-in for the IDE's logger.
package com.intellij.openapi.diagnostic

open class Logger {
  open fun error(message: String) = System.err.println(message)
}
