/*
 * Robolectric tests of MainActivity with its Home and Me fragments: tab switching and
 * back-to-exit, the step-sensor path into SpUtil, LiveDataBus and Home, Home's figures and goal
 * toast, the goal dialog in Me, the agreement links, and web mode. launch resets the shared ZsApp
 * type and URL to native mode and builds a fresh activity before each test. steps posts a count on
 * the "refreshStep" channel, so Home can be driven without a sensor.
 */
package zz.ggai.ydzs

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.xy.wbbase.util.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import zz.ggai.ydzs.fragment.HomeFragment
import zz.ggai.ydzs.fragment.MeFragment
import zz.ggai.ydzs.util.SpUtil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        ZsApp.type = 0
        ZsApp.url = ""
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * single() fails on zero or several instances, so these also check that switching tabs never
     * adds a second copy of a fragment.
     */
    private fun home() = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    private fun me() = activity.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    private fun steps(n: Int) = LiveDataBus.get().with("refreshStep").setValue(n)

    @Test
    fun bottomNavigationKeepsFragmentsSwallowsLongPressAndExitsOnSecondBack() {
        val nav = activity.viewBinding!!.mBottomNav
        val homeFragment = home()
        assertTrue(homeFragment.isVisible)

        // Switching tabs hides the other fragment instead of replacing it, so the same Home
        // instance comes back.
        nav.selectedItemId = R.id.main3
        idle()
        assertTrue(me().isVisible)
        assertTrue(homeFragment.isHidden)
        nav.selectedItemId = R.id.home
        idle()
        assertSame(homeFragment, home())
        assertTrue(homeFragment.isVisible && me().isHidden)

        val item = (nav.getChildAt(0) as ViewGroup).getChildAt(0)
        // performLongClick returns true, meaning the long press on a tab item is consumed.
        assertTrue(item.performLongClick())

        // The first back press only shows the exit toast; the second finishes the activity.
        activity.onBackPressed()
        assertEquals("再次操作即可退出!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stepCounterReadingsBecomeTodaysStepsHistoryAndHome() {
        // The activity built in launch had no sensors; a new MainActivity is built after adding
        // both sensors and the permission, so that it registers one listener for both.
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        val detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        shadowOf(sensorManager).addSensor(counter)
        shadowOf(sensorManager).addSensor(detector)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        val listener = shadowOf(sensorManager).listeners.single()
        assertTrue(shadowOf(sensorManager).hasListener(listener, counter))
        assertTrue(shadowOf(sensorManager).hasListener(listener, detector))

        // The counter reports running totals: 5000 then 5600 give 5600 - 5000 = 600 steps for
        // today, which are stored, posted on the bus, kept in history and shown on Home.
        for (total in floatArrayOf(5000f, 5600f)) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).build())
        }
        assertEquals(600L, SpUtil.get().todayStep)
        assertEquals(600, LiveDataBus.get().with("refreshStep").value)
        assertEquals(listOf(600), SpUtil.get().getHistoryStep()!!.map { it.stepNum })
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertEquals("600", home.viewBinding!!.userYdBsText.text.toString())
        // Destroying the activity unregisters the listener.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun homeShowsStepFiguresProgressAndGoalToast() {
        val b = home().viewBinding!!
        steps(30)
        // At 30 steps the first two figures show 30 and the other two are still 0.
        assertEquals(listOf("30", "30", "0", "0"),
            listOf(b.userYdBsText, b.userGlNumText, b.userTdScText, b.userXhNlText).map { it.text.toString() })
        steps(3000)
        assertEquals(listOf("3000", "25.0", "60.0"),
            listOf(b.userYdBsText, b.userTdScText, b.userXhNlText).map { it.text.toString() })
        // 3000 steps give a progress target of 60, and at 9000 the target is capped at 100.
        assertEquals(60, b.pbProgressBar.target)
        tap(b.lxjBut)
        assertEquals("今日目标步数尚未达标哦！", ShadowToast.getTextOfLatestToast())

        steps(9000)
        assertEquals(100, b.pbProgressBar.target)
        tap(b.lxjBut)
        assertEquals("恭喜完成今日目标！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goalPickedInMeIsSavedAndHomeMeasuresAgainstIt() {
        activity.viewBinding!!.mBottomNav.selectedItemId = R.id.main3
        idle()
        // The goal button opens a list dialog; the first entry and OK save a goal of 1500, which
        // Home uses at once, so 2000 steps already count as done.
        tap(me().viewBinding!!.mbBsBut)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.list_view)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        dialog.findViewById<View>(R.id.btOk).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("已保存，稍后生效!", ShadowToast.getTextOfLatestToast())
        assertEquals(1500, SpUtil.get().userData.mbStep)

        activity.viewBinding!!.mBottomNav.selectedItemId = R.id.home
        steps(2000)
        tap(home().viewBinding!!.lxjBut)
        assertEquals("恭喜完成今日目标！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun meLinksOpenAgreementAndPrivacy() {
        installBrowser()
        activity.viewBinding!!.mBottomNav.selectedItemId = R.id.main3
        idle()
        for (link in listOf(me().viewBinding!!.mbYhxyBut, me().viewBinding!!.meYszcBut)) {
            tap(link)
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // Both links open the same page with ACTION_VIEW.
            assertEquals("http://203.0.113.10/index.html", opened.dataString)
        }
    }

    @Test
    fun webModeSendsEveryHomeAndMeActionToWebActivity() {
        // The activity was built in native mode; the flags are changed afterwards, so they are
        // read when a button is tapped, not at creation.
        ZsApp.type = 1
        ZsApp.url = "http://127.0.0.1:9/page"
        val h = home().viewBinding!!
        activity.viewBinding!!.mBottomNav.selectedItemId = R.id.main3
        idle()
        val m = me().viewBinding!!
        for (action in listOf(h.lxjBut, h.lsJlLayout, h.waterJkLayout, h.xyDzpLayout, m.mbBsBut, m.mbYhxyBut, m.meYszcBut)) {
            tap(action)
            assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // In web mode no action opens a dialog, including the goal picker.
        assertEquals(0, ShadowDialog.getShownDialogs().size)
    }
}
