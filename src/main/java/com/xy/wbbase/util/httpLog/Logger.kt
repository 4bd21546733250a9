/*
 * Logging abstraction whose default implementation forwards each message to OkHttp's Platform
 * logger.
 */
package com.xy.wbbase.util.httpLog

import okhttp3.internal.platform.Platform

interface Logger {
    fun  log(level: Int = Platform.INFO, tag: String? = null, msg: String? = null)

    companion object {
        val DEFAULT: Logger = object : Logger {
            override fun log(level: Int, tag: String?, msg: String?) {
                // The tag is dropped, and a null msg is logged as the text "null".
                Platform.get().log(msg.toString(),level, null)
            }
        }
    }
}
