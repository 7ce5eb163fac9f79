/*
 * Fetches debugger child values through a remote call and adds them to an XCompositeNode on the UI
 * thread. Both public methods switch to the UI thread under the default modality and stop early if
 * the node is obsolete, the lifetime has ended or the call is unbound. Otherwise they start the
 * call and pass its result to handleResult. computeChildrenLive then follows a stream of Add
 * events and a too-many-children signal, while computeChildren adds a single list. Every batch
 * goes through addChildrenWithGroups, which wraps each model as a thin-client value or group.
 */
package com.intellij.platform.execution.frontend.split.debugger

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.ModalityUiUtil
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.frame.XCompositeNode
import com.intellij.xdebugger.frame.XValueChildrenList
import com.jetbrains.codeWithMe.model.ChildrenListLive
import com.jetbrains.codeWithMe.model.ImmutableListChildrenWrapper
import com.jetbrains.codeWithMe.model.ValueGroupModel
import com.jetbrains.codeWithMe.model.ValueModel
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.ValueEntityModelBase
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.IViewableList

object ThinClientValueContainerBase {
  fun <T> computeChildrenLive(
    call: RdCall<T, ChildrenListLive>, arg: T,
    session: XDebugSession, lifetime: Lifetime, node: XCompositeNode, logger: Logger,
  ) {
    ModalityUiUtil.invokeLaterIfNeeded(ModalityState.defaultModalityState()) {
      // The check runs inside the queued block because the node or lifetime may change before it
      // runs.
      if (node.isObsolete || lifetime.isNotAlive || !call.isBound) {
        return@invokeLaterIfNeeded
      }
      call.start(lifetime, arg).result.advise(lifetime) { result ->
        handleResult(result, node) { childrenList ->
          childrenList.children.advise(lifetime) { event ->
            if (event !is IViewableList.Event.Add) {
              throw IllegalArgumentException("Only Add event is allowed for live children list, received event: $event")
            }
            addChildrenWithGroups(
              (event.newValue as ImmutableListChildrenWrapper).list,
              session,
              lifetime,
              node,
              logger
            )
          }
          // The remaining count lets the node show a link for more children; clicking it fires
          // getNextChildren, which should bring another Add event to the handler above.
          childrenList.tooManyChildren.advise(lifetime) { remaining ->
            node.tooManyChildren(remaining) {
              // Stops a click made after the lifetime has ended from reaching the protocol.
              if (lifetime.isNotAlive) return@tooManyChildren
              childrenList.getNextChildren.fire(Unit)
            }
          }
        }
      }
    }
  }

  fun <T> computeChildren(
    call: RdCall<T, List<ValueEntityModelBase>>, arg: T,
    session: XDebugSession, lifetime: Lifetime, node: XCompositeNode, logger: Logger,
  ) {
    ModalityUiUtil.invokeLaterIfNeeded(ModalityState.defaultModalityState()) {
      if (node.isObsolete || lifetime.isNotAlive || !call.isBound) {
        return@invokeLaterIfNeeded
      }
      call.start(lifetime, arg).result.advise(lifetime) { result ->
        handleResult(result, node) { childrenList ->
          addChildrenWithGroups(childrenList, session, lifetime, node, logger)
        }
      }
    }
  }

  private fun <R> handleResult(
    result: RdTaskResult<R>,
    node: XCompositeNode,
    block: (R) -> Unit,
  ) {
    // On a fault or a cancellation, the node shows an error message and gets no children.
    when (result) {
      is RdTaskResult.Success -> block(result.value)
      is RdTaskResult.Fault -> node.setErrorMessage(result.error.reasonMessage)
      is RdTaskResult.Cancelled -> node.setErrorMessage("Task was cancelled")
    }
  }

  private fun addChildrenWithGroups(
    fields: List<ValueEntityModelBase>,
    session: XDebugSession, lifetime: Lifetime, node: XCompositeNode, logger: Logger,
  ) {
    if (node.isObsolete) return

    val list = XValueChildrenList()
    // Example: for [groupA, value1, groupB], groupA goes to the top groups and groupB to the
    // bottom groups. A model that is neither a value nor a group is logged and skipped.
    var wasValueList = false
    fields.forEach { child ->
      when (child) {
        is ValueModel -> {
          wasValueList = true
          list.add(ThinClientNamedValue(lifetime, session, child))
        }
        is ValueGroupModel -> {
          // groups before the first value go on top, the rest below
          val group = ThinClientValueGroup(lifetime, session, child)
          if (wasValueList) list.bottomGroups.add(group)
          else list.topGroups.add(group)
        }
        else -> logger.error("Unknown type of model: ${child.javaClass}")
      }
    }
    // The list is passed with last set to true for each batch.
    node.addChildren(list, true)
  }
}
