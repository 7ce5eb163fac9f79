// Example: the IDE's part for both calls; arguments name values, one ending in / a group.
package com.intellij.platform.execution.frontend.split.debugger

import com.intellij.openapi.diagnostic.Logger
import com.intellij.xdebugger.*
import com.intellij.xdebugger.frame.*
import com.jetbrains.codeWithMe.model.*
import com.jetbrains.rd.framework.impl.*
import com.jetbrains.rd.util.lifetime.*
import com.jetbrains.rd.util.reactive.IViewableList.Event.Add
import java.awt.EventQueue

/**
 * Runs with ThinClientValueContainerBase as receiver, so both computes are called on it
 * unqualified.
 */
fun main(args: Array<String>) = with(ThinClientValueContainerBase) {
  // Arguments ending in / become group models and keep the slash in their names, so g1/ is a group
  // and a is a value.
  val models = args.map { if (it.endsWith("/")) ValueGroupModel(it) else ValueModel(it) }
  val node = XCompositeNode()
  computeChildren(RdCall { _: Unit -> models }, Unit, XDebugSession(), Lifetime(), node, Logger())
  // invokeAndWait puts this print behind anything already queued on the event thread. It then
  // shows the node's error if one was set, else the batches it was given.
  EventQueue.invokeAndWait { println("computeChildren: ${node.error ?: node.added}") }
  val live = ChildrenListLive()
  // With four arguments, only the first is sent at once and 3 are reported as remaining. A request
  // for more sends those 3.
  live.children.fire(Add(ImmutableListChildrenWrapper(models.take(1))))
  live.tooManyChildren.fire(models.size - 1)
  live.getNextChildren.advise(Lifetime()) { live.children.fire(Add(ImmutableListChildrenWrapper(models.drop(1)))) }
  val liveNode = XCompositeNode()
  computeChildrenLive(RdCall { _: Unit -> live }, Unit, XDebugSession(), Lifetime(), liveNode, Logger())
  EventQueue.invokeAndWait { liveNode.more?.run() }
  liveNode.added.forEach { println("batch: $it") }
}
