/*
 * Checks that initTencentBugly sets up Bugly's crash reporting and upgrade checks for the app,
 * with MainActivity allowed to show the upgrade screen. All of Bugly's network traffic is kept
 * local for the run.
 */
package com.xy.wbbase

import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zz.ggai.ydzs.MainActivity
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class BuglyTest {
    @Test
    fun initTencentBuglySetsUpCrashReportAndUpgrades() {
        // Bugly's reports go to this machine only: its server is a local one, and any other host
        // goes through a proxy that is not there, for as long as Bugly's threads may run.
        val local = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // This replaces the JVM-wide default selector, so it applies to connections from any
        // thread, Bugly's own included.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
                else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))

            // Left empty: a failed connection through the proxy is only reported here, and nothing
            // is kept.
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        // Set before initialization, so the first report already targets the local server.
        CrashReport.setServerUrl(local.url("/rqd/async").toString())

        val app = RuntimeEnvironment.getApplication() as BaseApp
        app.initTencentBugly("0123456789", MainActivity::class.java)
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity::class.java))
        // The test expects an upgrade check period of 5000 and an init delay of 3000.
        assertEquals(listOf(5000L, 3000L), listOf(Beta.upgradeCheckPeriod, Beta.initDelay))
        assertEquals("public", Bugly.getAppChannel())
        assertEquals(app, Bugly.applicationContext)
    }
}
