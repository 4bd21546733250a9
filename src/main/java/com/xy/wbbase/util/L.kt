/*
 * Logs error or info messages only when BaseApp.APP_DEBUG is true, using a default tag and an
 * optional throwable.
 */
package com.xy.wbbase.util

import android.util.Log
import com.xy.wbbase.BaseApp

object L {

    fun  e(mes :String = "",  tag : String = "LOG_EEE",  e: Throwable? =null){

        if (BaseApp.APP_DEBUG){
            Log.e(tag,mes, e)
        }
    }

    fun  i(mes :String = "",  tag : String = "LOG_EEE",  e: Throwable? =null){
        if (BaseApp.APP_DEBUG){
            Log.i(tag,mes, e)
        }

    }
}
