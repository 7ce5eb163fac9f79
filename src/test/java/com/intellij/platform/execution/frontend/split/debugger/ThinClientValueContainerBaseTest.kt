/*
 * Checks that the example's output for two groups and two values matches a block of README.md. It
 * also checks that failed or cancelled calls leave the expected error on the node, and that
 * disallowed calls run nothing.
 */
package com.intellij.platform.execution.frontend.split.debugger

import com.intellij.openapi.diagnostic.Logger
import com.intellij.xdebugger.*
import com.intellij.xdebugger.frame.*
import com.jetbrains.rd.framework.impl.*
import com.jetbrains.rd.ide.model.ValueEntityModelBase
import com.jetbrains.rd.util.lifetime.*
import org.junit.Assert.*
import org.junit.Test
import java.awt.EventQueue
import java.io.*

class ThinClientValueContainerBaseTest {
  @Test fun bothCallsFillTheNodesAsTheReadmeShows() {
    val out = ByteArrayOutputStream().also { System.setOut(PrintStream(it)) }
    main(arrayOf("g1/", "a", "g2/", "b"))
    // The expected text runs from after the line ending in b" to the next blank line. The captured
    // output is trimmed and given prependIndent's default four-space indent to match it.
    assertEquals(File("README.md").readText().substringAfter("b\"\n").substringBefore("\n\n"), "$out".trim().prependIndent())
  }

  @Test fun faultsShowOnTheNodeAndNothingStartsWhenItMayNot() {
    val node = XCompositeNode()
    fun compute(call: RdCall<Unit, List<ValueEntityModelBase>>, lifetime: Lifetime = Lifetime(), on: XCompositeNode = node) =
      EventQueue.invokeAndWait { ThinClientValueContainerBase.computeChildren(call, Unit, XDebugSession(), lifetime, on, Logger()) }
    compute(RdCall { error("lost") })
    assertEquals("lost", node.error)
    compute(RdCall { throw java.util.concurrent.CancellationException() })
    // AssertionError is not an Exception, so the stub call lets it escape invokeAndWait and fail
    // the test if the handler is ever started. An obsolete node or a dead lifetime must therefore
    // keep the call from starting.
    compute(RdCall { throw AssertionError("started") }, on = XCompositeNode().apply { isObsolete = true })
    compute(RdCall { throw AssertionError("started") }, Lifetime().apply { isAlive = false })
    // A call with no handler is unbound, and the node is expected to end with this error text.
    compute(RdCall())
    assertEquals("Task was cancelled", node.error)
  }
}
