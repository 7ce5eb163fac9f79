// Stand-in for the protocol's call, answered in process.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.RdTaskResult.*
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.CancellationException

class RdCall<T, R>(val handler: ((T) -> R)? = null) {
  val isBound get() = handler != null

  class Task<R>(val result: Signal<RdTaskResult<R>>)

  /**
   * Runs the handler at once and ignores lifetime, while the protocol's call answers
   * asynchronously.
   */
  fun start(lifetime: Lifetime, arg: T): Task<R> {
    val result = try {
      Success(handler!!(arg))
    } catch (e: CancellationException) {
      Cancelled
    } catch (e: Exception) {
      Fault(Reason(e.message ?: "$e"))
    }
    return Task(Signal<RdTaskResult<R>>().apply { fire(result) })
  }
}
