/*
 * Each test prepares SpUtil data or the network state, builds a screen and reads its texts, toasts
 * and loading state. RecyclerViews are measured and laid out by hand so their rows exist. Timed
 * behaviour is driven by advancing the main looper with idle(ms).
 */
package zz.ggai.ydzs

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowToast
import zz.ggai.ydzs.adapter.WaterAdapter
import zz.ggai.ydzs.bean.HWListBean
import zz.ggai.ydzs.bean.HWaterBean
import zz.ggai.ydzs.bean.HistoryBean
import zz.ggai.ydzs.fragment.HomeFragment
import zz.ggai.ydzs.util.SpUtil
import java.text.SimpleDateFormat
import java.util.Locale

/** The screens that Home opens: history, water, lucky wheel; and the web screen of web mode. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Returns a row's left and right texts as strings.
     */
    private fun texts(row: View) = listOf(row.findViewById<TextView>(R.id.left_text), row.findViewById(R.id.right_text))
        .map { it.text.toString() }

    @Test
    fun historyShowsOneRowPerDay() {
        val day = 24 * 3600 * 1000L
        val past = System.currentTimeMillis() - 3 * day
        SpUtil.get().addHistoryStep(HistoryBean(past, 4200))
        // A bean with no time given is shown as today's row, while the one from three days back is
        // shown as a yyyy-MM-dd date.
        SpUtil.get().addHistoryStep(HistoryBean(stepNum = 800))
        val list = Robolectric.buildActivity(HistoryStepActivity::class.java).setup().get().viewBinding!!.rvList
        // Rows only exist after layout, so childCount and getChildAt need this measure and layout.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.childCount)
        assertEquals(listOf(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(past), "4200步"), texts(list.getChildAt(0)))
        assertEquals(listOf("今天", "800步"), texts(list.getChildAt(1)))
    }

    @Test
    fun historyWithoutDataOrNetworkToasts() {
        val empty = Robolectric.buildActivity(HistoryStepActivity::class.java).setup().get()
        assertEquals("暂无历史数据!", ShadowToast.getTextOfLatestToast())
        // With no history, the screen shows a toast and sets no adapter.
        assertNull(empty.viewBinding!!.rvList.adapter)

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline, so tapping history shows a toast and never
        // starts HistoryStepActivity.
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().viewBinding!!.lsJlLayout.let(::tap)
        assertEquals("请链接网络！", ShadowToast.getTextOfLatestToast())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == HistoryStepActivity::class.java.name })
    }

    @Test
    fun waterCheckInFillsCupsWithLoadingAndRefusesTooSoon() {
        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        val b = activity.viewBinding!!
        assertEquals(listOf("第一杯水", "第一杯水", "促肠胃,助消化"), listOf(b.dkHsBut, b.waterTopText, b.waterTitText).map { it.text.toString() })
        // The cup list always holds eight items.
        assertEquals(8, b.hsDkList.adapter!!.itemCount)

        idle(1600)
        b.dkHsBut.performClick()
        // The loading dialog is open right after the tap and closed within 700 ms, before the
        // result toast.
        assertTrue(activity.myLoading!!.isShowing)
        idle(700)
        assertFalse(activity.myLoading!!.isShowing)
        assertEquals("已打卡！", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("第二杯水", "缓解感冒,提升抵抗"), listOf(b.dkHsBut, b.waterTitText).map { it.text.toString() })
        b.hsDkList.measure(0, 0)
        b.hsDkList.layout(0, 0, 1000, 1000)
        val cups = (0 until 8).map { b.hsDkList.findViewHolderForAdapterPosition(it)!!.itemView }
        // Only the first cup shows its done icon, and its title becomes done.
        assertEquals(listOf(View.VISIBLE) + List(7) { View.INVISIBLE }, cups.map { it.findViewById<View>(R.id.yhs_icon).visibility })
        assertEquals("已完成", cups[0].findViewById<TextView>(R.id.hs_tit_text).text.toString())

        // A second tap right after the first is refused, and the count stays at 1.
        tap(b.dkHsBut)
        idle(700)
        assertEquals("未到喝水时间！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, SpUtil.get().getHwData().nowNum)

        // Half an hour after the day's record, the next cup is taken.
        SpUtil.get().setString(SpUtil.TODAY_WATER_H, Gson().toJson(HWaterBean(System.currentTimeMillis() - 31 * 60_000, 1)))
        tap(b.dkHsBut)
        idle(700)
        assertEquals("已打卡！", ShadowToast.getTextOfLatestToast())

        // A list with every cup done has no pending cup.
        val adapter = b.hsDkList.adapter as WaterAdapter
        // When all eight cups are received there is no pending cup: the index is -1 and the title
        // is empty.
        adapter.setMyList(MutableList(8) { HWListBean().apply { isRecieved = 1 } })
        assertEquals(-1 to "", adapter.getIndex() to adapter.getHsTit())
    }

    @Test
    fun luckyWheelSpinsOncePerGrantedDrawThenRefuses() {
        val activity = Robolectric.buildActivity(ZpXyActivity::class.java).setup().get()
        val b = activity.viewBinding!!
        // On first launch one trial draw is granted, and the remaining count shows 1.
        assertEquals("首次使用奖励1次试抽！", ShadowToast.getTextOfLatestToast())
        assertEquals("剩余次数：1", b.jbYeTextBut.text.toString())

        tap(b.zpGo)
        assertTrue(activity.myLoading!!.isShowing)
        idle(200)
        // The count drops to 0 within 200 ms of the tap, well before the spin ends.
        assertEquals("剩余次数：0", b.jbYeTextBut.text.toString())
        idle(2900)
        assertTrue(ShadowToast.showedToast("抽奖结束！"))
        // After the spin the wheel rests on a multiple of 360 degrees, and the last toast follows
        // the end-of-draw toast.
        assertEquals(0f, b.cjZpNzView.rotation % 360f)
        assertEquals("诶呀，手滑了！", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.myLoading!!.isShowing)

        tap(b.zpGo)
        // With no draws left a tap is refused with a toast.
        assertEquals("次数已用尽！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webActivityLoadsTheSettingsUrlShowsProgressAndWalksBack() {
        ZsApp.url = "http://127.0.0.1:9/page"
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        val web = activity.viewBinding!!.myWeb
        // The activity loads ZsApp.url with JavaScript on.
        assertEquals(ZsApp.url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        // The progress bar is shown with the reported value while loading and hidden at 100.
        assertTrue(activity.viewBinding!!.webPro.visibility == View.VISIBLE)
        assertEquals(40, activity.viewBinding!!.webPro.target)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, activity.viewBinding!!.webPro.visibility)

        shadowOf(web).setCanGoBack(true)
        // Back goes back in the page history while that is possible and finishes the activity only
        // when it is not.
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        ZsApp.url = ""
        assertTrue(Robolectric.buildActivity(WebActivity::class.java).setup().get().isFinishing)
    }
}
