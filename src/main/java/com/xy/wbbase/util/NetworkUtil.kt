package com.xy.wbbase.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** True when the ConnectivityManager reports a connected network. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // A null service counts as no network, as does a null active network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
