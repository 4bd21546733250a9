/*
 * Stand-in for MMKV (com.tencent:mmkv), which is served only as Android native code that can't
 * load on the JVM. It keeps each instance's values in the app's SharedPreferences under its id,
 * with only the members that BaseApp and BasePreferences call.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {
    // Looked up on each use, so an instance always writes to the initialized app's preferences.
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(id, Context.MODE_PRIVATE)

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    fun decodeLong(key: String): Long = prefs.getLong(key, 0L)

    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun encode(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun allKeys(): Array<String> = prefs.all.keys.toTypedArray()

    /** SharedPreferences keeps no cache of its own to drop. */
    fun clearMemoryCache() {}

    val all: Map<String, *>
        get() = prefs.all

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2
        private lateinit var context: Context

        /** Returns the root folder, as MMKV does. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE)

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun mmkvWithID(id: String, mode: Int): MMKV = MMKV(id)
    }
}
