/*
 * Persists the app's step, user, drink-water and lottery-draw state through BasePreferences, as
 * Gson JSON strings or plain longs. A single shared instance comes from get(), and the methods
 * write through get() rather than this. The water and draw records are tied to a day: each getter
 * reloads the record and resets it when Util.isOneDay returns false for its stored currentLong and
 * now. notifyHw and notifyZpCj call those getters first, so a day change is applied before any
 * counter is checked or changed. The todayStep setter also pushes the new value to observers over
 * LiveDataBus.
 */
package zz.ggai.ydzs.util

import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.xy.aotaiyd.utils.Util
import com.xy.wbbase.util.BasePreferences
import com.xy.wbbase.util.LiveDataBus
import com.xy.wbbase.util.showToast
import zz.ggai.ydzs.ZsApp
import zz.ggai.ydzs.bean.HWaterBean
import zz.ggai.ydzs.bean.HistoryBean
import zz.ggai.ydzs.bean.UserBean
import zz.ggai.ydzs.bean.ZpBean

/**
 *    Description : sp
 */
class SpUtil : BasePreferences() {

    companion object{
        private var sInstance: SpUtil? = null

        @Synchronized
        fun get(): SpUtil {
            if (sInstance != null){
                return sInstance!!
            }else{
                return getSInstance()!!
            }
        }

        private fun getSInstance(): SpUtil? {
            sInstance = SpUtil()
            return sInstance
        }


        /**
         * HISTORY_STEP, USER_DATA, TODAY_WATER_H and ZP_CJ hold JSON; the step keys hold numbers;
         * STEP_REFRESH_DATE holds a millisecond time as a string.
         */
        public const val HISTORY_STEP: String = "historyStep"
        public const val FIRST_LOGIN: String = "firstLogin"
        public const val USER_DATA: String = "userData"

        public const val STEP_REFRESH_DATE: String = "step_refresh_date"
        public const val HIS_STEP_NUM: String = "step_old_num"
        public const val TODAY_STEP_NUM: String = "step_today_num"
        public const val TODAY_WATER_H: String = "today_water_h" //今日喝水
        public const val ZP_CJ: String = "zp_cj" //转盘抽奖
    }


    /*****************历史步数 HISTORY_STEP***************/

    /**
     * 清空历史步数
     */
    fun removeHistory(){
        get().remove(HISTORY_STEP)
    }

    /**
     * 添加
     * @param data
     */
    fun addHistoryStep(data: HistoryBean){
        // The "[]" default makes a missing key parse as an empty list.
        val jsonHis: String = get().getString(HISTORY_STEP, "[]")
        try {
            val list = JSON.parseArray(jsonHis, HistoryBean::class.java)
            val datas = ArrayList<HistoryBean>()
            datas.addAll(list)

            // Only the last entry is compared; if Util.isOneDay holds for it and data, it is
            // replaced, e.g. [A, B] becomes [A, data] rather than [A, B, data].
            if (datas.size > 0) {
                val start = datas[(datas.size - 1)]
                val end = data
                if (Util.isOneDay(start.currentLong, end.currentLong)) {
                    //同一天产生的计步数
                    datas.removeAt(datas.size - 1)
                }
            }

            datas.add(data)

            val json = Gson().toJson(datas)
            get().setString(HISTORY_STEP, json)
        }catch ( e:Exception){
            // If the stored JSON fails to parse, the old history is dropped and overwritten with a
            // list holding only data.
            val datas = ArrayList<HistoryBean>()
            datas.add(data)
            val json = Gson().toJson(datas)
            get().setString(HISTORY_STEP, json)
            e.printStackTrace()
        }
    }


    fun getHistoryStep():List<HistoryBean>?{
        // Unlike addHistoryStep, a missing value gives null rather than an empty list, and there
        // is no try block, so a parse failure reaches the caller.
        val json = get().getString(HISTORY_STEP, "")
        return if (json.isNullOrEmpty()){
            null
        }else{
            JSON.parseArray(json, HistoryBean::class.java)
        }

    }


    var userData: UserBean
        get() {
            val userJson = getString(USER_DATA, "")
            return if (userJson.isNullOrEmpty()){
                // (1000 until 9999) excludes 9999, giving names like 用户1000 to 用户9998; the default
                // is saved at once so later reads return the same name.
                val nick:Int = (1000 until 9999).random()
                val userTemp = UserBean("用户${nick}")
                val json = Gson().toJson(userTemp,UserBean::class.java)
                get().setString(USER_DATA,json)
                userTemp
            }else{
                Gson().fromJson(userJson, UserBean::class.java)
            }
        }
        set(data) {
            val json = Gson().toJson(data,UserBean::class.java)
            get().setString(USER_DATA,json)
        }


    //获取当前步数更新日期
    fun getRefreshStepDate(): Long {
        // Without a stored date, the current time is returned but not saved; a non-numeric stored
        // string makes toLong throw.
        val refreshDate = get().getString(STEP_REFRESH_DATE, System.currentTimeMillis().toString())
        return refreshDate.toLong()
    }

    //记录当前步数更新
    fun setRefreshStepDate(dateCurrent: String) {
        get().setString(STEP_REFRESH_DATE, dateCurrent)
    }

    //当前的原始历史步数 / 获取历史原始步数
    var hisStep: Long
        get() = get().getLong(HIS_STEP_NUM, 0)
        set(hisStep) = get().setLong(HIS_STEP_NUM, hisStep)

    //设置当天历史步数 / 获取当天历史步数
    var todayStep: Long
        get() = get().getLong(TODAY_STEP_NUM, 0L)
        set(todayStep) {
            get().setLong(TODAY_STEP_NUM, todayStep)

            // After saving, observers of REFRESH_STEP receive the value as Int, and toInt keeps
            // only its low 32 bits.
            LiveDataBus.get().with(KeyBus.REFRESH_STEP)
                .setValue(todayStep.toInt())
        }


    /**
     * On a day change, nowNum returns to 0 and currentLong to now, so notifyHw's first-drink
     * branch opens again.
     */
    fun getHwData(): HWaterBean {
        val hwJson = getString(TODAY_WATER_H,"")
        if (hwJson.isNullOrEmpty()){
            //当前没数据
            val hWaterBean = HWaterBean()
            val json = Gson().toJson(hWaterBean,HWaterBean::class.java)
            setString(TODAY_WATER_H,json)
            return hWaterBean
        }else{
            val hWaterBean = Gson().fromJson(hwJson, HWaterBean::class.java)
            if (Util.isOneDay(hWaterBean.currentLong,System.currentTimeMillis())){
                //同一天
                return hWaterBean
            }else{
                //不同一天
                hWaterBean.currentLong = System.currentTimeMillis()
                hWaterBean.nowNum = 0
                val json = Gson().toJson(hWaterBean, HWaterBean::class.java)
                setString(TODAY_WATER_H,json)
                return hWaterBean
            }
        }
    }

    //当天首次喝水，或超过记录时间一定间隔后才能再次喝水
    fun notifyHw():Boolean{
        val hwData = getHwData()
        val currentTimeMillis = System.currentTimeMillis()
        val nowNum = hwData.nowNum
        // A drink is allowed when nowNum is 0 or more than 1,800,000 ms (30 minutes) past
        // currentLong, e.g. currentLong 10:00 permits 10:31 but not 10:20; this method changes
        // only nowNum, so the gap is measured from the currentLong that getHwData last set.
        if (nowNum == 0 || currentTimeMillis > (hwData.currentLong+(30*60*1000))){
            hwData.nowNum = nowNum + 1
            Log.e("notifyHw","------ $nowNum -----")
            val json = Gson().toJson(hwData,HWaterBean::class.java)
            setString(TODAY_WATER_H,json)
            return true
        }else{
            showToast(ZsApp.appContext,"未到喝水时间！")
            return false
        }
    }


    /**
     * Draws are not carried over: a first-ever or new-day record is set to exactly 1 draw with a
     * toast, while a same-day record is returned unchanged.
     */
    fun getZpCjData():ZpBean{
        val hwJson = getString(ZP_CJ,"")
        if (hwJson.isNullOrEmpty()){
            //当前没数据
            val zpBean = ZpBean()
            zpBean.nowNum = 1
            val json = Gson().toJson(zpBean,ZpBean::class.java)
            setString(ZP_CJ,json)
            showToast(
                ZsApp.appContext,
                "首次使用奖励1次试抽！")
            return zpBean
        }else{
            val zpBean = Gson().fromJson(hwJson, ZpBean::class.java)
            if (Util.isOneDay(zpBean.currentLong,System.currentTimeMillis())){
                //同一天
                return zpBean
            }else{
                //不同一天
                zpBean.currentLong = System.currentTimeMillis()
                zpBean.nowNum = 1
                showToast(
                    ZsApp.appContext,
                    "今日登陆奖励抽奖1次！")
                val json = Gson().toJson(zpBean, ZpBean::class.java)
                setString(ZP_CJ,json)
                return zpBean
            }
        }
    }

    fun notifyZpCj():Boolean{
        val zpCjData = getZpCjData()
        val nowNum = zpCjData.nowNum
        // Takes one draw if any remain, e.g. nowNum 1 becomes 0 and is saved, so a second call
        // that day shows the toast and returns false.
        if (nowNum > 0){
            zpCjData.nowNum = zpCjData.nowNum - 1
            val json = Gson().toJson(zpCjData,ZpBean::class.java)
            setString(ZP_CJ,json)
            return true
        }else{
            showToast(ZsApp.appContext,"次数已用尽！")
            return false
        }
    }


    /**
     * Every key above is read and written under this name; changing it leaves earlier saved values
     * behind under the old name.
     */
    override fun getSpFileName(): String {
        return "zxZs"
    }
}
