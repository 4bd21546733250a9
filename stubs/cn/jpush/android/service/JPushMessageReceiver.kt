/* Stand-in for the JPush SDK's message receiver (the SDK is not served): a plain BroadcastReceiver. */
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class JPushMessageReceiver : BroadcastReceiver() {
    /**
     * Empty, so no subclass callback runs, unlike JPush's receiver, which dispatches pushes to
     * them.
     */
    override fun onReceive(context: Context, intent: Intent) {}
}
