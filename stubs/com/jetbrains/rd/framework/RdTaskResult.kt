// Stand-in for the protocol's task results.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<T>(val value: T) : RdTaskResult<T>()
  class Fault(val error: Reason) : RdTaskResult<Nothing>()
  object Cancelled : RdTaskResult<Nothing>()
  class Reason(val reasonMessage: String)
}
