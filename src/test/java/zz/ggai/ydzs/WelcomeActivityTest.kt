/*
 * Drives WelcomeActivity under Robolectric through two kinds of launch. On a first launch a
 * consent dialog must be answered, while a later launch fetches remote settings before the main
 * screen opens. The settings address comes from the ydzs.settings.url system property, pointed
 * either at a local SettingsServer or at a port where no server is started. The looper is advanced
 * by hand so the exact moment MainActivity starts can be pinned.
 */
package zz.ggai.ydzs

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.SettingsServer
import zz.ggai.ydzs.util.SpUtil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * ZsApp values and the push marker are static, so each test puts them back to their unset
     * state before it runs.
     */
    @Before
    fun reset() {
        ZsApp.url = ""
        ZsApp.type = 0
        JPushInterface.initContext = null
    }

    @After
    fun clearSetting() {
        // Clearing the address keeps a later test from reaching a server that this one has already
        // stopped.
        System.clearProperty("ydzs.settings.url")
    }

    private fun consentDialogText(): TextView = ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)

    @Test
    fun firstLaunchAgreeStartsPushStoresConsentAndOpensMain() {
        // The permission is granted ahead of time, and no server is started on the port given, so
        // no settings reply is expected.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        System.setProperty("ydzs.settings.url", "http://127.0.0.1:9/")
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val activity = controller.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // The permission prompt pauses the screen, its answer comes, then the screen resumes.
        controller.pause()
        dialog.findViewById<TextView>(R.id.ty).performClick()
        controller.resume()
        // Agreeing starts push with a context, and the test waits up to ten seconds for that to
        // happen.
        waitUntil { JPushInterface.initContext != null }
        assertFalse(dialog.isShowing)
        assertFalse(SpUtil.get().getBoolean(SpUtil.FIRST_LOGIN, true))
        // MainActivity starts exactly 1200 ms after agreeing: there is nothing at 1199, one start
        // at 1200, and none in the next 1200 ms, so it is started only once.
        idle(1199)
        assertNull(shadowOf(activity).nextStartedActivity)
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idle(1200)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Lets the settings request end here, so it cannot deliver its result into a later test.
        waitForHttp()
    }

    @Test
    fun consentLinksOpenAgreementAndPrivacyAndDisagreeLeaves() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val activity = controller.get()
        val text = consentDialogText()
        val spanned = text.text as Spanned
        // Offsets 148 to 156 and 157 to 163 of the consent text hold the two link titles, and the
        // clicks at 150 and 160 fall inside them.
        assertEquals("《用户服务协议》", spanned.subSequence(148, 156).toString())
        assertEquals("《隐私政策》", spanned.subSequence(157, 163).toString())
        // With no app installed that opens http links, clicking a link starts nothing.
        spanned.getSpans(150, 150, ClickableSpan::class.java).single().onClick(text)
        assertNull(shadowOf(activity).nextStartedActivity)
        installBrowser()
        // Once a browser exists, both links open the same page with ACTION_VIEW.
        for (at in intArrayOf(150, 160)) {
            spanned.getSpans(at, at, ClickableSpan::class.java).single().onClick(text)
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("http://203.0.113.10/index.html", opened.dataString)
        }
        // Push stays unstarted until the user agrees, and pausing then resuming the screen does
        // not show a second dialog.
        assertNull(JPushInterface.initContext)
        controller.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })

        // Disagreeing finishes the screen and leaves the first-launch flag set.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.zBty).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(SpUtil.get().getBoolean(SpUtil.FIRST_LOGIN, true))
    }

    private fun launchWithSettings(json: String) {
        // The server reads the temp file on each request, and port 0 lets it pick a free port,
        // which then goes into the settings address.
        val file = File.createTempFile("settings", ".json").apply { writeText(json) }
        val server = SettingsServer.start(file.toPath(), 0)
        try {
            System.setProperty("ydzs.settings.url", "http://127.0.0.1:${server.address.port}/")
            // Marking the first launch as done skips the consent dialog, so the activity goes
            // straight to the settings request.
            SpUtil.get().setBoolean(SpUtil.FIRST_LOGIN, false)
            val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            assertNull(ShadowDialog.getLatestDialog())
            // The settings reply is awaited first, and then the 1200 ms until the main screen
            // opens.
            waitForHttp()
            idle(1200)
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            // The server is stopped in finally, so a failing assertion does not leave the port
            // bound.
            server.stop(0)
        }
    }

    @Test
    fun laterLaunchReadsRemoteSettingsThenOpensMain() {
        // The reply's name becomes ZsApp.url and its code becomes ZsApp.type.
        launchWithSettings("""{"name": "http://127.0.0.1:9/page", "code": 1}""")
        assertEquals("http://127.0.0.1:9/page", ZsApp.url)
        assertEquals(1, ZsApp.type)
    }

    @Test
    fun badSettingsReplyLeavesValuesAsTheyWere() {
        ZsApp.url = "kept"
        // A reply without a name changes neither value: type stays 0 even though code is 1.
        launchWithSettings("""{"code": 1}""")
        assertEquals("kept", ZsApp.url)
        assertEquals(0, ZsApp.type)
    }
}
