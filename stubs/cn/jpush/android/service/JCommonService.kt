/* Stand-in for the JPush SDK's common service (the SDK is not served): a plain Service. */
package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class JCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
