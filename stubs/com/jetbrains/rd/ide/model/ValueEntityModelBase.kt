// Stand-in for the protocol's base of values and groups.
package com.jetbrains.rd.ide.model

open class ValueEntityModelBase(val name: String)
