/*
 * Wraps an MMKV store whose ID each subclass supplies through getSpFileName. The typed getters
 * return the caller's default and log when a key is absent, and the setters encode directly.
 * clearAll wipes every key except a fixed keep-list on a background thread. sApplication is a
 * shared lateinit slot that must be assigned before anything reads it.
 */
package com.xy.wbbase.util

import android.app.Application
import android.util.Log
import com.tencent.mmkv.MMKV
import kotlin.concurrent.thread

abstract class BasePreferences {
    companion object {
        lateinit var sApplication: Application
        private const val TAG = "Base_MMKV"
    }

    protected abstract fun getSpFileName(): String

    /**
     * This initializer calls the abstract getSpFileName during construction, before subclass
     * fields are set, so that override must not depend on subclass state. An empty name selects
     * the default MMKV; any other name opens a multi-process instance with that ID.
     */
    private val mmKv = if (getSpFileName().isEmpty()) {
        MMKV.defaultMMKV()
    } else {
        MMKV.mmkvWithID(getSpFileName(), MMKV.MULTI_PROCESS_MODE)
    }

    fun getString(key: String, def: String = ""): String {
        return if (mmKv.containsKey(key)) {
            mmKv.decodeString(key)!!
        } else {
            Log.e(TAG, "返回默认String数据")
            def
        }
    }

    fun setString(key: String, value: String) {
        mmKv.encode(key, value)
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return if (mmKv.containsKey(key)) {
            mmKv.decodeBool(key)
        } else {
            Log.e(TAG, "返回默认Boolean数据")
            def
        }
    }

    fun setBoolean(key: String, value: Boolean) {
        mmKv.encode(key, value)
    }

    fun getLong(key: String, def: Long): Long {
        return if (mmKv.containsKey(key)) {
            mmKv.decodeLong(key)
        } else {
            Log.e(TAG, "返回默认Long数据")
            def
        }
    }

    fun setLong(key: String, value: Long) {
        mmKv.encode(key, value)
    }

    fun getInt(key: String, def: Int): Int {
        return if (mmKv.containsKey(key)) {
            mmKv.decodeInt(key)
        } else {
            Log.e(TAG, "返回默认Int数据")
            def
        }
    }

    fun setInt(key: String, value: Int) {
        mmKv.encode(key, value)
    }

    // clearAll 时保留的键
    private val noClearArrayKey = arrayOf(
        "isFirst", "device_code", "step_old_num", "step_today_num", "step_refresh_date", "debug_token"
    )

    fun remove(key: String) {
        if (mmKv.containsKey(key)) {
            mmKv.removeValueForKey(key)
        }
    }

    fun contains(key: String): Boolean {
        return mmKv.containsKey(key)
    }

    fun clearAll() {
        // Removal runs asynchronously, so reads made right after clearAll returns may still see
        // old values.
        thread {
            val allKeys = mmKv.allKeys()
            allKeys?.forEach {
                if (!noClearArrayKey.contains(it)) {
                    mmKv.removeValueForKey(it)
                }
            }
            mmKv.clearMemoryCache()
        }
    }

    fun getAll(): Map<String, *> {
        return mmKv.all
    }

    fun mKv(): MMKV? {
        return mmKv
    }

}
