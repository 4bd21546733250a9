/*
 * Follows the chain of activities from the launch intent to the last one started. Each activity is
 * built with the intent that started it, and the looper is run for two seconds. The texts of any
 * showing dialog and the latest toast are then printed. The loop stops when no further activity
 * was started.
 */
package zz.ggai.ydzs

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start (README): Robolectric, as the host, creates ZsApp from the manifest, launches the
 * launcher activity, lets the main looper run and prints what is in front. Not part of `mvn test`;
 * run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            // The class named by the intent's component is loaded and cast, so any class it names
            // is treated as an Activity without a check.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            Robolectric.buildActivity(type, intent).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("in front: ${type.simpleName}")
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                val texts = ArrayList<String>()
                // Collects the texts of every TextView in the dialog's view tree, depth-first.
                fun collect(v: android.view.View) {
                    if (v is TextView) texts.add(v.text.toString())
                    if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
                }
                collect(dialog.window!!.decorView)
                println("dialog: ${texts.joinToString(" | ")}")
            }
            if (ShadowToast.shownToastCount() > 0) println("toast: ${ShadowToast.getTextOfLatestToast()}")
            // The toast record is cleared so the next screen prints only its own toast.
            ShadowToast.reset()
            // A null intent ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
    }
}
