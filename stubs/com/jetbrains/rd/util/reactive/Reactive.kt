// Stand-in for the protocol's list events and signal.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableList {
  sealed class Event<V> {
    data class Add<V>(val newValue: V) : Event<V>()
  }
}

class Signal<T> {
  private val handlers = mutableListOf<(T) -> Unit>()
  private var last = listOf<T>()

  // A late handler gets the last value, as a call's result fires before it is advised.
  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handlers += { if (lifetime.isAlive) handler(it) }
    // The protocol's signal replays nothing to late handlers.
    last.forEach(handlers.last())
  }

  fun fire(value: T) {
    last = listOf(value)
    handlers.toList().forEach { it(value) }
  }
}
