/*
 * Home screen that shows today's step figures and a goal progress bar, and opens three
 * network-only screens. initView wires the click handlers and resets the four stat texts to "0".
 * initData then subscribes to the REFRESH_STEP bus channel and at once posts the stored step count
 * to it, so one observer handles both the first fill and later updates. todayStep is the shared
 * state: the observer writes it and the goal button reads it.
 */
package zz.ggai.ydzs.fragment

import android.content.Intent
import com.qmuiteam.qmui.kotlin.onClick
import com.xy.wbbase.base.BaseFragment2
import com.xy.wbbase.util.LiveDataBus
import com.xy.wbbase.util.NetworkUtil
import com.xy.wbbase.util.UtilsBigDecimal
import zz.ggai.ydzs.HWaterActivity
import zz.ggai.ydzs.HistoryStepActivity
import zz.ggai.ydzs.R
import zz.ggai.ydzs.WebActivity
import zz.ggai.ydzs.ZpXyActivity
import zz.ggai.ydzs.databinding.FragmentHomeBinding
import zz.ggai.ydzs.util.KeyBus
import zz.ggai.ydzs.util.SpUtil

class HomeFragment : BaseFragment2<FragmentHomeBinding>() {

    /**
     * Latest positive step count from the bus; it stays 0 until one arrives, so with no data the
     * goal check counts as below any positive target.
     */
    private var todayStep = 0

    override fun initView() {
        viewBinding?.homeTopBar?.setPadding(0, statusBarH(), 0, 0)

        viewBinding?.apply {
            lxjBut.onClick(1500) {
                WebActivity.start(requireActivity()) {
                    // Compares the stored goal with the last count seen: a 5000 goal with 4200
                    // steps gives the not-reached toast, and 5000 steps or more gives the
                    // congratulation toast.
                    if (SpUtil.get().userData.mbStep > todayStep)
                        showToast("今日目标步数尚未达标哦！")
                    else
                        showToast("恭喜完成今日目标！")
                }
            }

            lsJlLayout.onClick {
                WebActivity.start(requireActivity()) {

                    // Each of the three tiles checks connectivity first and, when offline, only
                    // shows the connect-to-network toast.
                    if (NetworkUtil.isNetworkAvailable(requireContext())){
                        startActivity(Intent(requireActivity(), HistoryStepActivity::class.java))

                    }else{
                        showToast("请链接网络！")
                    }


                }

            }
            waterJkLayout.onClick {
                WebActivity.start(requireActivity()) {

                    if (NetworkUtil.isNetworkAvailable(requireContext())){
                        startActivity(Intent(requireActivity(), HWaterActivity::class.java))
                    }else{
                        showToast("请链接网络！")
                    }


                }

            }
            xyDzpLayout.onClick {
                WebActivity.start(requireActivity()) {

                    if (NetworkUtil.isNetworkAvailable(requireContext())){

                        startActivity(Intent(requireActivity(), ZpXyActivity::class.java))

                    }else{
                        showToast("请链接网络！")
                    }

                }

            }
        }

        viewBinding?.apply {
            // Placeholders that stay until the bus delivers a positive count, since a zero count
            // never overwrites them.
            userYdBsText.text = "0"
            userGlNumText.text = "0"
            userTdScText.text = "0"
            userXhNlText.text = "0"
        }
    }

    override fun initData() {
        LiveDataBus.get().with(KeyBus.REFRESH_STEP, Int::class.java).observe(this) {
            it.let { i: Int ->
                if (i > 0){
                    todayStep = i
                    viewBinding?.apply {
                        userYdBsText.text = i.toString()
                        userGlNumText.text = i.toString()
                        // Below 50 steps both derived values are forced to "0"; otherwise the
                        // count is divided by 120 and by 50 with scale argument 2, so 600 steps
                        // gives 600/120 = 5 and 600/50 = 12.
                        if (i < 50){
                            userTdScText.text = "0"
                            userXhNlText.text = "0"
                        }else{
                            val gly = UtilsBigDecimal.div(i.toDouble(), 120.0, 2)
                            userTdScText.text = gly.toString()

                            val hn_gly = UtilsBigDecimal.div(i.toDouble(), 50.0, 2)

                            userXhNlText.text = hn_gly.toString()
                        }

                        // Percentage of the stored goal, truncated toward zero: 3000 steps with a
                        // 5000 goal gives 60. A goal of 0 makes the double division infinite,
                        // which toInt turns into Int.MAX_VALUE and the clamp below brings to 100.
                        val percent = (i.toDouble() / SpUtil.get().userData.mbStep * 100).toInt()
                        val pre = pbProgressBar.progress
                        val newP = if (percent > 100) 100 else percent
                        // Writes the bar only when the clamped value differs from the current one.
                        if (newP != pre) {
                            pbProgressBar.progress = newP
                        }
                    }
                }
            }
        }
        // Runs after observe so the observer above receives the stored count. The goal is reread
        // on each event, so a goal changed in MeFragment shows on the next update.
        LiveDataBus.get().with(KeyBus.REFRESH_STEP).value = SpUtil.get().todayStep.toInt()

    }

    override fun layoutId(): Int = R.layout.fragment_home

}
