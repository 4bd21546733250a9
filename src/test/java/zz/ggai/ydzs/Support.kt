package zz.ggai.ydzs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.xy.wbbase.okgo.OkGo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for [ms] of its clock. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until the HTTP calls under way have ended and delivered their results. */
fun waitForHttp() {
    val dispatcher = OkGo.getInstance().okHttpClient.dispatcher
    // Queued calls count too, since a call not yet started would otherwise read as finished.
    waitUntil { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
    // Results are posted to the main thread, so they arrive only with one more idle.
    idle()
}

/** Runs the main looper until [done] holds, for real work on other threads (HTTP, IO). */
fun waitUntil(done: () -> Boolean) {
    // Wall clock, since the looper's clock stands still while other threads work.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        idle()
    }
}

/** The value a QMUIProgressBar is animating to (it only moves while drawn). */
val QMUIProgressBar.target: Int
    get() = QMUIProgressBar::class.java.getDeclaredField("mPendingValue").apply { isAccessible = true }.getInt(this)

/** Installs an app that opens http links, as a phone's browser does. */
fun installBrowser() {
    val browser = ComponentName("test.browser", "test.browser.Browser")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
        addActivityIfNotPresent(browser)
        addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
    }
}

/** A tap past the click throttle (QMUI's onClick) of the previous one. */
fun tap(view: View) {
    idle(1600)
    view.performClick()
    idle()
}
