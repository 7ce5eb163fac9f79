/*
 * Turns a protocol value model or group model into a debugger tree value or group that carries the
 * model's name.
 */
package com.intellij.platform.execution.frontend.split.debugger

import com.intellij.xdebugger.*
import com.intellij.xdebugger.frame.*
import com.jetbrains.codeWithMe.model.*
import com.jetbrains.rd.util.lifetime.Lifetime

class ThinClientNamedValue(lifetime: Lifetime, session: XDebugSession, model: ValueModel) : XNamedValue(model.name)
class ThinClientValueGroup(lifetime: Lifetime, session: XDebugSession, model: ValueGroupModel) : XValueGroup(model.name)
