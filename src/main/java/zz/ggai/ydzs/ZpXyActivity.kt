/*
 * Runs a spinning-wheel draw screen: each tap on zpGo calls SpUtil's notifyZpCj(), and only when
 * that returns true does it spin the wheel and re-read the remaining count 200 ms later. The
 * loading dialog shown when a spin starts is dismissed 800 ms after it ends.
 */
package zz.ggai.ydzs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import com.qmuiteam.qmui.kotlin.onClick
import com.xy.wbbase.base.BaseActivity2
import zz.ggai.ydzs.databinding.ActivityZpXyBinding
import zz.ggai.ydzs.util.SpUtil

class ZpXyActivity : BaseActivity2<ActivityZpXyBinding>() {
    private var animator: ObjectAnimator? = null
    private var isAnimatorStart = false
    override fun initView() {
        val data = SpUtil.get().getZpCjData()
        viewBinding?.apply {
            xyZpStutus.setPadding(0, statusBarH(), 0, 0)
            retXyZp.onClick { onBackPressed() }
            jbYeTextBut.text = "剩余次数：${data.nowNum}"
            zpGo.onClick {
                if (SpUtil.get().notifyZpCj()) {
                    setAnimator()
                    zpGo.postDelayed({
                        val zpData = SpUtil.get().getZpCjData()
                        jbYeTextBut.text = "剩余次数：${zpData.nowNum}"
                    }, 200)
                }
            }
        }
    }

    private fun setAnimator() {
        // Picks 2 to 5 whole turns, e.g. 3 gives 1080°; every spin starts from 0° and ends on a
        // multiple of 360°, so the wheel stops in the same position it started from.
        val angle = (2..5).random() * 360f
        animator = ObjectAnimator.ofFloat(viewBinding?.cjZpNzView, "rotation", 0f, angle)
        animator?.duration = 2100
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.e("onAnimationStart", "正在运行...")
                isAnimatorStart = true
                showLoading()
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("onAnimationEnd", "运行结束!")
                isAnimatorStart = false
                showToast("抽奖结束！")
                // The loading dialog stays up 800 ms past the end of the spin, then closes with a
                // second toast.
                viewBinding?.cjZpNzView?.postDelayed({
                    myLoading?.dismiss()
                    showToast("诶呀，手滑了！")
                }, 800)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    override fun onClick(v: View) {}
    override fun layoutId(): Int {
        return R.layout.activity_zp_xy
    }

    override fun initData() {}
}
