package com.xy.wbbase.util

import androidx.lifecycle.MutableLiveData

/**
 * App-wide channels by key: every with() for the same key gives the same MutableLiveData.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }

    /**
     * Synchronized so that two threads asking for a new key get the same instance.
     */
    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with(key) as MutableLiveData<T>
}
