/*
 * Shows stored step history: the back button closes the screen, and initData loads SpUtil's
 * history into a HistoryListAdapter.
 */
package zz.ggai.ydzs

import android.view.View
import com.qmuiteam.qmui.kotlin.onClick
import com.xy.wbbase.base.BaseActivity2
import zz.ggai.ydzs.adapter.HistoryListAdapter
import zz.ggai.ydzs.databinding.ActivityHistoryStepBinding
import zz.ggai.ydzs.util.SpUtil

//历史记录
class HistoryStepActivity:BaseActivity2<ActivityHistoryStepBinding>() {
    private val adapter by lazy {
        HistoryListAdapter()
    }

    override fun initView() {

        viewBinding?.apply {
            // Top padding equal to the status bar height keeps the top bar clear of the status
            // bar.
            historyTopBar?.setPadding(0,statusBarH(),0,0)
            retXyZp?.onClick {
                onBackPressed()
            }

        }
    }

    //加载数据
    override fun initData() {

        val allHistory = SpUtil.get().getHistoryStep()

        // A null or empty history only shows a toast, and the adapter is then never attached to
        // the list.
        if(allHistory.isNullOrEmpty()){
            showToast("暂无历史数据!")
        }else{
            viewBinding?.rvList?.adapter = adapter
            adapter.setList(allHistory)
        }
    }

    override fun layoutId(): Int =R.layout.activity_history_step

    override fun onClick(p0: View?) {
    }
}
