/*
 * Tests of the WebView setup inside WebActivity, which reach the WebView's clients through
 * Robolectric shadows and call their callbacks directly. They cover the settings applied, the
 * dialog shown on an SSL error, and the bridge from a page's file input to the gallery pick. Both
 * tests start from web(), which prepares the URL and builds the activity.
 */
package com.xy.wbbase

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.TextView
import com.xy.wbbase.util.WebGo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zz.ggai.ydzs.WebActivity
import zz.ggai.ydzs.ZsApp
import zz.ggai.ydzs.idle

@RunWith(RobolectricTestRunner::class)
class WebGoTest {
    private fun web(): Pair<WebActivity, android.webkit.WebView> {
        // A non-empty URL must be set before the build, since WebActivity reads it on create and
        // finishes at once when it is empty.
        ZsApp.url = "http://127.0.0.1:9/page"
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        return activity to activity.viewBinding!!.myWeb
    }

    @Test
    fun settingsAndTheSslDialog() {
        val (_, view) = web()
        // The page is loaded without cache, may use DOM storage, may not mix content, and file
        // URLs may reach neither other files nor other origins.
        assertEquals(WebSettings.LOAD_NO_CACHE, view.settings.cacheMode)
        assertTrue(view.settings.domStorageEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
        assertFalse(view.settings.allowFileAccessFromFileURLs || view.settings.allowUniversalAccessFromFileURLs)

        // The SSL dialog is set up before the error is raised; the test then answers it by
        // clicking "Yes" and expects proceed on the handler.
        WebGo.sslDialogInit()
        val calls = ArrayList<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { calls.add("proceed") }
            override fun cancel() { calls.add("cancel") }
        }
        shadowOf(view).webViewClient.onReceivedSslError(view, handler, null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Depth-first search of the dialog's view tree for the first TextView whose text is "Yes";
        // null when none is found.
        fun find(v: android.view.View): android.view.View? = if (v is TextView && v.text == "Yes") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.performClick()
        idle()
        assertEquals("proceed", calls.first())
    }

    @Test
    fun fileChooserResultReachesThePage() {
        val (activity, view) = web()
        // Storage refused: the page's file input is answered with nothing, so it works again.
        var refused: Array<Uri>? = arrayOf()
        // refused starts as a non-null empty array, so the later assertNull shows the callback
        // really ran with null.
        shadowOf(view).webChromeClient.onShowFileChooser(view, ValueCallback { refused = it }, null)
        idle()
        val ask = shadowOf(activity).lastRequestedPermission
        // Every permission from the last request is answered as denied.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertNull(refused)

        // With storage granted, the chooser goes straight to an ACTION_PICK for a result, and the
        // picked Uri reaches the page as a one-element array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var chosen: Array<Uri>? = null
        shadowOf(view).webChromeClient.onShowFileChooser(view, ValueCallback { chosen = it }, null)
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = Uri.parse("content://media/external/images/media/5")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), chosen)
    }
}
