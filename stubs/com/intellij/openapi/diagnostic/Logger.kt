// Stand-in for the IDE's logger.
package com.intellij.openapi.diagnostic

class Logger {
  /**
   * Only prints to standard error, where the IDE's logger goes through its logging setup.
   */
  fun error(message: String) = System.err.println(message)
}
