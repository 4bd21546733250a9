/*
 * Application class that stores itself as appContext before the base class's onCreate runs, and
 * initialises push at startup only once FIRST_LOGIN is false; url and type are filled in later by
 * WelcomeActivity.
 */
package zz.ggai.ydzs

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.xy.wbbase.BaseApp
import zz.ggai.ydzs.util.SpUtil

class ZsApp : BaseApp() {
    override fun onCreate() {
        appContext = this
        super.onCreate()
        JPushInterface.setDebugMode(false)
        if (!SpUtil.get()
                .getBoolean(SpUtil.FIRST_LOGIN, true)
        ) {
            JPushInterface.init(this)
        }
    }

    companion object {
        lateinit var appContext: Context
        var url = ""
        const val startType = 1

        var type = 0
    }
}
