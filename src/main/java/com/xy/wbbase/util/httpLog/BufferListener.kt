/*
 * Declares a blocking callback that turns an OkHttp request into a JSON string.
 */
package com.xy.wbbase.util.httpLog

import java.io.IOException
import okhttp3.Request

interface BufferListener {
    @Throws(IOException::class)
    fun getJsonResponse(request: Request) : String
}
