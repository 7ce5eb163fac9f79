// Stand-in for the IDE's debugger session.
package com.intellij.xdebugger

/**
 * Empty here, while the IDE's session is an interface with many members.
 */
class XDebugSession
