// Stand-in for the IDE's debugger tree; the node keeps what it is given.
package com.intellij.xdebugger.frame

open class XNamedValue(val name: String) {
  override fun toString() = name
}

open class XValueGroup(val name: String) {
  override fun toString() = name
}

class XValueChildrenList {
  val values = mutableListOf<XNamedValue>()
  val topGroups = mutableListOf<XValueGroup>()
  val bottomGroups = mutableListOf<XValueGroup>()

  fun add(value: XNamedValue) = values.add(value)
  override fun toString() = "top $topGroups, values $values, bottom $bottomGroups"
}

class XCompositeNode {
  var isObsolete = false
  var error: String? = null
  var more: Runnable? = null
  val added = mutableListOf<XValueChildrenList>()

  /**
   * Ignores last, which the IDE's node reads as whether this batch is the final one.
   */
  fun addChildren(children: XValueChildrenList, last: Boolean) = added.add(children)
  fun tooManyChildren(remaining: Int, more: Runnable) { this.more = more }
  fun setErrorMessage(message: String) { error = message }
}
