/*
 * Checks that ZsApp.onCreate starts the push library only after the FIRST_LOGIN flag has been set
 * to false, never in debug mode, and that its receiver and service are declared in the manifest.
 */
package zz.ggai.ydzs

import android.content.ComponentName
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zz.ggai.ydzs.push.JReceiver
import zz.ggai.ydzs.push.JService
import zz.ggai.ydzs.util.SpUtil

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun pushStartsAtLaunchOnlyAfterConsentAndItsPartsAreRegistered() {
        val app = RuntimeEnvironment.getApplication() as ZsApp
        // initContext is cleared first, so the null after the first onCreate shows that no init
        // took place.
        JPushInterface.initContext = null
        app.onCreate()
        assertNull(JPushInterface.initContext)
        assertFalse(JPushInterface.debugMode)

        SpUtil.get().setBoolean(SpUtil.FIRST_LOGIN, false)
        app.onCreate()
        assertSame(app, JPushInterface.initContext)

        val pm = app.packageManager
        // getReceiverInfo and getServiceInfo throw when a component is not declared, so these also
        // prove it is registered.
        assertEquals(JReceiver::class.java.name, pm.getReceiverInfo(ComponentName(app, JReceiver::class.java), 0).name)
        assertEquals(JService::class.java.name, pm.getServiceInfo(ComponentName(app, JService::class.java), 0).name)
    }
}
