/*
 * Profile screen offering a step-goal picker and two links opened through Util.startWebApp with
 * KeyBus.YHXY and KeyBus.YSZC. The picker is a WheelListDialog over bsList, created on first use
 * and reused afterwards. Confirming writes the chosen entry into the stored userData.mbStep, which
 * HomeFragment reads when it checks the goal and computes progress.
 */
package zz.ggai.ydzs.fragment

import com.qmuiteam.qmui.kotlin.onClick
import com.xy.aotaiyd.utils.Util
import com.xy.wbbase.base.BaseFragment2
import zz.ggai.ydzs.R
import zz.ggai.ydzs.WebActivity
import zz.ggai.ydzs.databinding.FragmentMeBinding
import zz.ggai.ydzs.util.KeyBus
import zz.ggai.ydzs.util.SpUtil
import zz.ggai.ydzs.util.WheelListDialog

class MeFragment : BaseFragment2<FragmentMeBinding>() {

    /**
     * Goal choices shown in the wheel, as strings. The dialog's position indexes this list
     * directly, and every entry is a plain integer, so the parse on confirm never yields null.
     */
    private val bsList = arrayListOf(
        "1500",
        "2000",
        "2500",
        "3000",
        "3500",
        "4000",
        "4500",
        "5000",
        "8000",
        "10000",
        "15000",
        "20000",
        "30000",
        "40000",
        "50000",
        "60000",
        "70000",
        "80000",
        "90000",
        "99999",
    )

    override fun initView() {
        viewBinding?.topMeSBar?.setPadding(0, statusBarH(), 0, 0)
        viewBinding?.apply {
            mbBsBut.onClick(500) {
                WebActivity.start(requireActivity()) {
                    showCheckMbBs()
                }

            }
            mbYhxyBut.onClick {
                WebActivity.start(requireActivity()) {
                    Util.startWebApp(requireContext(), KeyBus.YHXY)
                }
            }

            meYszcBut.onClick {
                WebActivity.start(requireActivity()) {
                    Util.startWebApp(requireContext(), KeyBus.YSZC)
                }
            }


        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int = R.layout.fragment_me

    /**
     * Created lazily by showCheckMbBs and then kept, so the listener is attached only once.
     */
    private var bsDialog: WheelListDialog? = null

    fun showCheckMbBs() {
        if (bsDialog == null) {
            bsDialog = WheelListDialog(requireActivity(), bsList)
            bsDialog?.setListener { v ->
                when (v?.id) {
                    R.id.btOk -> {
                        // Selected wheel index, so index 7 maps to "5000".
                        val checkIndex = bsDialog?.position!!
                        val bs = bsList[checkIndex]

                        // The goal is saved by assigning userData back through SpUtil.
                        // HomeFragment picks it up on its next step event, not at once.
                        val data =  SpUtil.get().userData
                        data.mbStep = bs.toIntOrNull()!!
                        SpUtil.get().userData = data

                        showToast("已保存，稍后生效!")
                    }

                    R.id.btCancel -> {

                    }

                    else -> {}
                }
                // Every click the listener receives, including cancel and unknown ids, closes the
                // dialog.
                bsDialog?.dismiss()
            }
        }
        bsDialog?.show()
    }

}
