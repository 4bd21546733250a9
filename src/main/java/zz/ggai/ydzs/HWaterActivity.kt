/*
 * Screen for an eight-cup daily water check-in. It reads the stored count of cups already drunk
 * from SpUtil, shows the next cup's name and benefit, and fills a WaterAdapter with eight slots
 * marked received up to that count. Tapping the check-in button shows a loading dialog and then
 * calls SpUtil's notifyHw; only when that returns true is the list rebuilt and a toast shown.
 */
package zz.ggai.ydzs

import com.qmuiteam.qmui.kotlin.onClick
import com.xy.wbbase.base.BaseActivity2
import zz.ggai.ydzs.adapter.WaterAdapter
import zz.ggai.ydzs.bean.HWListBean
import zz.ggai.ydzs.databinding.ActivityHwaterBinding
import zz.ggai.ydzs.util.SpUtil
import android.view.View

class HWaterActivity:BaseActivity2<ActivityHwaterBinding>() {
    private val adapter by lazy {
        WaterAdapter()
    }

    override fun initView() {
        val hwData = SpUtil.get().getHwData()
        viewBinding?.apply {
            drinkWStutus.setPadding(0,statusBarH(),0,0)

            retDrinkW.onClick {
                onBackPressed()
            }
            // The label is indexed by cups already taken, so a count of 0 names the first cup.
            dkHsBut.text = getWaterName(hwData.nowNum)

            hsDkList.adapter = adapter
            dkHsBut.onClick(1500){
              showLoading()
                // The loading dialog is dismissed after 700 ms whether or not the check-in
                // succeeded.
                it.postDelayed({
                    if(SpUtil.get().notifyHw()){
                        notifyList()
                        showToast("已打卡！")
                    }
                    myLoading?.dismiss()
                },700)
            }
        }
    }
    override fun initData() {
      notifyList()
    }

    private fun notifyList() {
        val hwData = SpUtil.get().getHwData()
        val myList = mutableListOf<HWListBean>()
        (1..8).forEach {
            val bean = HWListBean()
            // Slots are 1-based: with nowNum 3, slots 1 to 3 are marked received and 4 to 8 are
            // not.
            if(hwData.nowNum>=it){
                bean.isRecieved = 1
            }
            myList.add(bean)
        }
        adapter.setMyList(myList)
        // Once all eight cups are done the button stops responding, and the texts keep their
        // previous values.
        if(hwData.nowNum == 8){
            viewBinding?.dkHsBut?.isClickable = false
        }else{
            viewBinding?.dkHsBut?.text = getWaterName(hwData.nowNum)
            viewBinding?.waterTopText?.text = getWaterName(hwData.nowNum)
            viewBinding?.waterTitText?.text = getWaterTools(hwData.nowNum)
        }
    }
    private fun getWaterName(num:Int):String{
        return when(num){
            0->"第一杯水"
            1->"第二杯水"
            2->"第三杯水"
            3->"第四杯水"
            4->"第五杯水"
            5->"第六杯水"
            6->"第七杯水"
            else->"第八杯水"
        }
    }
    private fun getWaterTools(num:Int):String{
        return when(num){
            0->"促肠胃,助消化"
            1->"缓解感冒,提升抵抗"
            2->"美容养颜,好皮肤"
            3->"保护身体,促睡眠"
            4->"睡眠健康,身体壮"
            5->"促进代谢,保健康"
            6->"下午时分精神爽"
            else->"睡前一杯睡的香"
        }
    }
    override fun layoutId(): Int =R.layout.activity_hwater

    override fun onClick(v: View?) {
    }
}
