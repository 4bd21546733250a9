/*
 * Hands out one shared HttpHeaders object, created lazily and cleared on every get call, so each
 * caller empties the headers of earlier callers.
 */
package com.xy.wbbase.http

import com.xy.wbbase.okgo.model.HttpHeaders

class SingleHeader private constructor(){
    companion object {
        private var instance: HttpHeaders? = null

        private fun getInstance(): HttpHeaders? {
            if (instance == null) {
                instance = HttpHeaders()
            }
            return instance
        }

        @Synchronized
        fun get(): HttpHeaders {
            getInstance()?.clear()
            return getInstance()!!
        }
    }
}
