/*
 * Binds each HistoryBean to a row. The left text reads 今天 ("today") when Util.isOneDay matches the
 * item's timestamp with the current time, and a yyyy-MM-dd date otherwise. The right text is the
 * step count followed by 步.
 */
package zz.ggai.ydzs.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xy.aotaiyd.utils.Util
import java.text.SimpleDateFormat
import java.util.Locale
import zz.ggai.ydzs.R
import zz.ggai.ydzs.bean.HistoryBean

class HistoryListAdapter : BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.item_his_list_v) {


    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        if (Util.isOneDay(item.currentLong,System.currentTimeMillis())){
            holder.setText(R.id.left_text, "今天")
        }else{
            holder.setText(R.id.left_text, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(item.currentLong))
        }
        holder.setText(R.id.right_text, "${item.stepNum}步")
    }



}
