/*
 * D-pad callbacks whose defaults do nothing. onDpadOther returns false by default, so any other
 * key stays unconsumed unless it is overridden.
 */
package com.zennorix.acc.tv.ext

/**
 * 遥控器按键回调，由 View.setKeyListener 分发；只需重写关心的按键
 */
interface BLKeyListener {
    fun onDpadEnter() {}
    fun onDpadBack() {}
    fun onDpadLeft() {}
    fun onDpadRight() {}
    fun onDpadUp() {}
    fun onDpadDown() {}

    /**
     * 其他按键，返回 true 表示已消费
     */
    fun onDpadOther(keyCode: Int): Boolean = false
}
