/*
 * Turns a device's running step counter into today's step count, and also formats dates, reads the
 * screen size in dp and opens URLs. getTodayStep is the public entry point. It calls stepJs2Today,
 * which uses getDateDistance to count the whole calendar days between the given time and today.
 * stepJs2Today then updates two values kept in SpUtil: hisStep, the last counter reading, and
 * todayStep, today's total. Each call builds on what the previous call stored, so calls must pass
 * the counter's cumulative value every time.
 */
package com.xy.aotaiyd.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import zz.ggai.ydzs.ZsApp
import zz.ggai.ydzs.util.SpUtil

class Util {

    companion object {

        // 计算当前日期与目标日期的天数相差
        private fun getDateDistance(currentTime: Long): Long {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

            // Formatting to yyyy-MM-dd and parsing back cuts both instants to local midnight, so
            // the result counts calendar days: a currentTime of 23:00 yesterday against 01:00
            // today gives 1, not 0.
            val start = simpleDateFormat.parse(simpleDateFormat.format(currentTime))
            val resultString = simpleDateFormat.format(Date(System.currentTimeMillis()))
            Log.e("current", resultString)
            val end = simpleDateFormat.parse(resultString)
            Log.e("current", "begin ->  ${start?.time}   now ->  ${end?.time}")
            // Today's midnight, in millis and as a string, is stored on every call as a side
            // effect.
            SpUtil.get().setRefreshStepDate(end?.time.toString())

            val startCalendar = Calendar.getInstance(Locale.CHINA)
            val endCalendar = Calendar.getInstance(Locale.CHINA)
            startCalendar.time = start!!
            endCalendar.time = end!!

            val startMillis = startCalendar.timeInMillis        //获得时间戳
            val endMillis = endCalendar.timeInMillis        //获得时间戳
            Log.e("current2", "begin ->  ${startMillis}   now ->  ${endMillis}")
            // Integer division truncates; a currentTime on a later day than today gives a negative
            // count.
            return (endMillis - startMillis) / (1000 * 60 * 60 * 24)
        }

        /**
         * 运动步数转成今日步数
         * **/
        private fun stepJs2Today(currentTime: Long, allStep: Long): Int {
            // 0 means currentTime falls on today.
            val dateDistance = getDateDistance(currentTime)//与当前时间间隔 --- 今天
            val hisStep = SpUtil.get().hisStep//历史总步数
            if (dateDistance == 0L) {
                val todayStep = SpUtil.get().todayStep
                Log.e("pd", "今日已更新")
                // Both stored values being zero is taken as the first reading: the counter value
                // becomes the baseline and today starts from 0.
                if (hisStep == 0L && todayStep == 0L) {
                    //首次获取步数
                    SpUtil.get().hisStep = allStep
                    SpUtil.get().todayStep = 0
                } else {
                    //历史总步数 < 总步数, 判断已走步数
                    if (hisStep < allStep) {
                        SpUtil.get().hisStep = allStep
                        // Adds the steps since the last reading: hisStep 1000, todayStep 200,
                        // allStep 1300 gives todayStep 500 and hisStep 1300.
                        SpUtil.get().todayStep = allStep - hisStep + todayStep
                    }
                    //历史总步数 > 总步数,强制刷新
                    if (hisStep > allStep) {
                        SpUtil.get().hisStep = allStep
                        SpUtil.get().todayStep = todayStep + allStep
                    }
                }
            } else {
                //刷新步数
                if (dateDistance <= 0) {
                    Log.e("pd", "修改系统时间...")

                    Toast.makeText(ZsApp.appContext, "非法修改参数,已上报!", Toast.LENGTH_LONG).show()
                    SpUtil.get().hisStep = allStep
                    SpUtil.get().todayStep = 0
                    return 0
                } else {
                    Log.e("pd", "今日未更新 开始更新...")
                    // On a new day, everything since the last reading counts as today: hisStep
                    // 8000, allStep 8600 gives 600.
                    if (hisStep < allStep) {
                        SpUtil.get().hisStep = allStep
                        SpUtil.get().todayStep = allStep - hisStep
                    }
                    if (hisStep > allStep) {
                        // The lower counter is spread evenly over the elapsed days: allStep 3000
                        // over 2 days gives 1500.
                        val createToToday = allStep / abs(dateDistance)
                        SpUtil.get().hisStep = allStep
                        SpUtil.get().todayStep = createToToday
                    }
                }
            }
            // If the counter equals hisStep on a new day, the stored todayStep is returned
            // unchanged.
            return SpUtil.get().todayStep.toInt()
        }

        fun getTodayStep(currentTime: Long, allStep: Long): Int {
            var stepJs2Today = stepJs2Today(currentTime, allStep)
            // Clamps the result to the range 0 to 99999.
            if (stepJs2Today <= 0) {
                stepJs2Today = 0
            }
            else if (stepJs2Today >= 99999)
                stepJs2Today = 99999
            return stepJs2Today
        }


        /**
         * 今天的日期字符串。
         * **/
        fun getTodayString(): String {
            // With Locale.CHINA, EEEE prints the weekday in Chinese.
            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd EEEE", Locale.CHINA)
            return simpleDateFormat.format(Date(System.currentTimeMillis()))
        }

        /**
         * 返回运动记录展示的时间展示样式。
         * **/
        fun getStepListDate(oldDateStr: String): String {
            // Any input that does not parse as yyyy-MM-dd returns an empty string instead of
            // throwing.
            try {
                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val nowDate: Date = sdf.parse(oldDateStr)!!
                val sdf2: SimpleDateFormat = SimpleDateFormat("MM.dd", Locale.CHINA)
                return sdf2.format(nowDate)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        fun getWidth(): Float {
            // The screen width in pixels is converted to dp using the application context.
            return QMUIDisplayHelper.px2dp(
                ZsApp.appContext,
                QMUIDisplayHelper.getScreenWidth(ZsApp.appContext)
            ).toFloat()
        }

        fun getHeight(): Float {
            return QMUIDisplayHelper.px2dp(
                ZsApp.appContext,
                QMUIDisplayHelper.getScreenHeight(ZsApp.appContext)
            ).toFloat()
        }

        fun isKs(): Boolean {
            // Picks from 0 to 999 and tests for evenness; 500 of the 1000 values are even, so it
            // returns true half the time.
            return (0 until 1000).random() % 2 == 0
        }

        /**
         * 是否是同一天
         * **/
        fun isOneDay(old: Long, now: Long): Boolean {
            // Compares the two instants by their calendar-day strings in the default time zone.
            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val oldDate = sdf.format(old)
            val newDate = sdf.format(now)
            Log.e("Hhhhhhh", "$oldDate ---> $newDate")
            return TextUtils.equals(oldDate, newDate)
        }

        fun startWebApp(context: Context, url: String?): Unit = with(context) {
            // A null or empty URL does nothing.
            if (url.isNullOrEmpty()) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.data = uri
            // Needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A URL that no installed app handles is skipped (the manifest's <queries> lets
            // resolveActivity see the browsers).
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }
}
