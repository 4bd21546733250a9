/*
 * Checks the rules that Util.getTodayStep and SpUtil keep for the daily step count, the per-day
 * history, and the daily water and wheel counters. Each test first writes the stored baseline,
 * today count or JSON through SpUtil. It then feeds a raw counter total with a last-refresh time
 * and checks both the returned count and what SpUtil holds afterwards.
 */
package zz.ggai.ydzs

import com.google.gson.Gson
import com.xy.aotaiyd.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import zz.ggai.ydzs.bean.HWaterBean
import zz.ggai.ydzs.bean.HistoryBean
import zz.ggai.ydzs.bean.ZpBean
import zz.ggai.ydzs.util.SpUtil

/** The rules the step, history, water and wheel jobs rest on (Util and SpUtil). */
@RunWith(RobolectricTestRunner::class)
class StepRulesTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    private val sp get() = SpUtil.get()

    /**
     * getTodayStep takes the last-refresh time first and the total second, and the default time
     * makes a same-day reading.
     */
    private fun reading(total: Long, lastRefresh: Long = System.currentTimeMillis()) = Util.getTodayStep(lastRefresh, total)

    @Test
    fun sameDayBaselineGrowthAndCounterReset() {
        // With no baseline stored, the first total becomes the baseline and counts as zero steps.
        assertEquals(0, reading(5000))
        assertEquals(5000L, sp.hisStep)
        assertEquals(600, reading(5600))
        assertEquals(600, reading(5600))
        // A total below the baseline is read as a counter restart: its 100 steps are added to the
        // 600 already counted, and 100 becomes the new baseline.
        assertEquals(700, reading(100))
        assertEquals(100L, sp.hisStep)
    }

    @Test
    fun newDayAndGapOfSeveralDays() {
        sp.hisStep = 100
        sp.todayStep = 700
        // A day later, the 800 steps counted from the baseline of 100 open the new day, the stored
        // 700 is not added, and the refresh date moves to today.
        assertEquals(800, reading(900, System.currentTimeMillis() - day))
        assertEquals(Util.isOneDay(sp.getRefreshStepDate(), System.currentTimeMillis()), true)
        sp.hisStep = 20000
        // With the counter below a baseline of 20000 after three days, a total of 9000 must read
        // as 3000.
        assertEquals(3000, reading(9000, System.currentTimeMillis() - 3 * day))
    }

    @Test
    fun resultIsClampedAndAFutureDateIsRefused() {
        sp.hisStep = 1
        sp.todayStep = 1
        // 99999 is the most a reading may return.
        assertEquals(99999, reading(200_000))
        // A last refresh in the future yields 0 and shows a toast, yet the baseline still moves to
        // the new total.
        assertEquals(0, reading(300_000, System.currentTimeMillis() + 2 * day))
        assertEquals("非法修改参数,已上报!", ShadowToast.getTextOfLatestToast())
        assertEquals(300_000L, sp.hisStep)
    }

    @Test
    fun historyKeepsOneEntryPerDay() {
        assertNull(sp.getHistoryStep())
        val past = System.currentTimeMillis() - 2 * day
        sp.addHistoryStep(HistoryBean(past, 100))
        sp.addHistoryStep(HistoryBean(stepNum = 200))
        sp.addHistoryStep(HistoryBean(stepNum = 300))
        // The two same-day adds leave a single entry holding the later value, 300, while the older
        // day keeps its own time.
        assertEquals(listOf(100, 300), sp.getHistoryStep()!!.map { it.stepNum })
        assertEquals(past, sp.getHistoryStep()!![0].currentLong)
    }

    @Test
    fun waterAndWheelStartAgainOnANewDay() {
        val yesterday = System.currentTimeMillis() - day
        sp.setString(SpUtil.TODAY_WATER_H, Gson().toJson(HWaterBean(yesterday, 5)))
        // Yesterday's water count reads as 0 on a new day, and each notifyHw adds one.
        assertEquals(0, sp.getHwData().nowNum)
        assertEquals(true, sp.notifyHw())
        assertEquals(1, sp.getHwData().nowNum)

        sp.setString(SpUtil.ZP_CJ, Gson().toJson(ZpBean(yesterday, 0)))
        // On a new day the wheel is granted one draw with a toast, and each notifyZpCj uses one
        // up.
        assertEquals(1, sp.getZpCjData().nowNum)
        assertEquals("今日登陆奖励抽奖1次！", ShadowToast.getTextOfLatestToast())
        assertEquals(true, sp.notifyZpCj())
        assertEquals(0, sp.getZpCjData().nowNum)
    }
}
