/*
 * Treats a click 1–799 ms after the last accepted one as a repeat; repeats don't reset the shared
 * timer.
 */
package com.xy.wbbase.util

class ButtonSubmit {
    companion object {
        private var lastClickTime: Long = 0

        // 两次点击间隔小于800毫秒视为重复点击
        fun isFastDoubleClick(): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            if (1 <= timeD && timeD <= 799) {
                return true
            }
            lastClickTime = time
            return false
        }
    }

}
