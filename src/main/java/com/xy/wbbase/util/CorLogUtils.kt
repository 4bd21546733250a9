/*
 * Writes messages to Logcat under one fixed tag at five priority levels, cutting long text into
 * pieces of at most 1995 characters. Each level method first checks the shared isShow switch, then
 * logs leading chunks in a loop and logs the remainder last. setIsShow sets that switch and is
 * exposed to Java as a static method.
 */
package com.xy.wbbase.util

import android.util.Log

/**
 * Log utility that splits long messages into chunks.
 */
class CorLogUtils {
    companion object {
        private val TAG = "xiaozi";

        /**
         * All five level methods share this flag; when it is false, every call returns before
         * logging anything.
         */
        var isShow = true
        @JvmStatic
        public fun setIsShow(isS: Boolean){
            isShow = isS;
        }

        @JvmStatic
        fun v(log: String) {
            if (!isShow) {
                return
            }

            var remailingLog = log;

            // 1000 * 2 - 5 is 1995, so a 4000-character message is logged as two 1995-character
            // chunks and then 10 characters.
            while (remailingLog.length > 1000 * 2 - 5) {
                val substring = remailingLog.substring(0, 1000 * 2 - 5)
                Log.v(TAG, substring);
                remailingLog = remailingLog.substring(1000 * 2 - 5);
            }

            // This call runs even when the loop never ran, so an empty message still makes one Log
            // call with an empty string.
            Log.v(TAG, remailingLog);
        }

        @JvmStatic
        fun d(log: String) {
            if (!isShow) {
                return
            }

            var remailingLog = log;

            while (remailingLog.length > 1000 * 2 - 5) {
                val substring = remailingLog.substring(0, 1000 * 2 - 5)
                Log.d(TAG, substring);
                remailingLog = remailingLog.substring(1000 * 2 - 5);
            }

            Log.d(TAG, remailingLog);
        }

        @JvmStatic
        fun i(log: String) {
            if (!isShow) {
                return
            }

            var remailingLog = log;

            while (remailingLog.length > 1000 * 2 - 5) {
                val substring = remailingLog.substring(0, 1000 * 2 - 5)
                Log.i(TAG, substring);
                remailingLog = remailingLog.substring(1000 * 2 - 5);
            }

            Log.i(TAG, remailingLog);
        }


        @JvmStatic
        fun w(log: String) {
            if (!isShow) {
                return
            }

            var remailingLog = log;

            while (remailingLog.length > 1000 * 2 - 5) {
                val substring = remailingLog.substring(0, 1000 * 2 - 5)
                Log.w(TAG, substring);
                remailingLog = remailingLog.substring(1000 * 2 - 5);
            }

            Log.w(TAG, remailingLog);
        }

        @JvmStatic
        fun e(log: String) {
            if (!isShow) {
                return
            }

            // Chunks are cut by UTF-16 index, so a surrogate pair can be split across two log
            // lines.
            var remailingLog = log;

            while (remailingLog.length > 1000 * 2 - 5) {
                val substring = remailingLog.substring(0, 1000 * 2 - 5)
                Log.e(TAG, substring);
                remailingLog = remailingLog.substring(1000 * 2 - 5);
            }

            Log.e(TAG, remailingLog);
        }
    }
}
