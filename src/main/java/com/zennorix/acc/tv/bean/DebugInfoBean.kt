/*
 * Holds one debug entry as a name, value, and an action that defaults to NONE.
 */
package com.zennorix.acc.tv.bean

data class DebugInfoBean(
    val name: String,
    val value: String,
    val action: DebugAction = DebugAction.NONE
)
