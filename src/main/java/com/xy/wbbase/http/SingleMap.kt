/*
 * Hands out one shared HashMap, created lazily and emptied on every get call, so earlier holders
 * see the same map, now empty.
 */
package com.xy.wbbase.http

class SingleMap private constructor(){
    companion object {
        private var instance: HashMap<String,String>? = null

        private fun getInstance(): HashMap<String,String>? {
            if (instance == null) {
                instance = HashMap()
            }
            return instance
        }

        @Synchronized
        fun get(): HashMap<String,String> {
            getInstance()?.clear()
            return getInstance()!!
        }
    }
}
