// Stand-in for the protocol's lifetime.
package com.jetbrains.rd.util.lifetime

class Lifetime {
  /**
   * Settable here, while the protocol's lifetime ends only by terminating its definition.
   */
  var isAlive = true
}

val Lifetime.isNotAlive get() = !isAlive
