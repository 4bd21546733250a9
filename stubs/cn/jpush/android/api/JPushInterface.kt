/*
 * Stand-in for the JPush Android SDK, which no registry serves. Push itself is a service that
 * can't be had here: init only records that push was started, and setDebugMode keeps its flag.
 */
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    /** The context push was started with; null until init is called. */
    @Volatile
    @JvmStatic
    var initContext: Context? = null

    var debugMode = false
        private set

    @JvmStatic
    fun init(context: Context) {
        initContext = context
    }

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }
}
