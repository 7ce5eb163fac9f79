// Stand-in for the protocol's debugger models.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ValueEntityModelBase
import com.jetbrains.rd.util.reactive.*

class ValueModel(name: String) : ValueEntityModelBase(name)
class ValueGroupModel(name: String) : ValueEntityModelBase(name)
class ImmutableListChildrenWrapper(val list: List<ValueEntityModelBase>)

class ChildrenListLive {
  val children = Signal<IViewableList.Event<Any>>()
  val tooManyChildren = Signal<Int>()
  val getNextChildren = Signal<Unit>()
}
