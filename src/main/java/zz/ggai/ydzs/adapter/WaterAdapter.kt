/*
 * Binds water-cup entries, choosing icon, title colour, title text and size from each item's
 * isRecieved flag (0 means pending). While binding, it also records the position and ordinal label
 * of the first pending item that gets bound, and getIndex and getHsTit report these to callers.
 * setMyList clears that record before loading new data.
 */
package zz.ggai.ydzs.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import zz.ggai.ydzs.R
import zz.ggai.ydzs.bean.HWListBean

class WaterAdapter : BaseQuickAdapter<HWListBean, BaseViewHolder>(R.layout.item_water_top_jk) {

    private var hsTit = ""
    private var topTit = ""
    /**
     * Stays -1 until a pending item is bound.
     */
    private var index = -1
    private var isHs = true


    override fun convert(holder: BaseViewHolder, item: HWListBean) {
        holder.setVisible(R.id.dhs_icon, item.isRecieved == 0)
                .setVisible(R.id.yhs_icon, item.isRecieved != 0)
                .setTextColorRes(
                        R.id.hs_tit_text,
                        if (item.isRecieved == 0) R.color.txt_gray else R.color.b333
                )
                .setText(R.id.hs_tit_text, if (item.isRecieved == 0) item.signTitle else "已完成")

        holder.getView<TextView>(R.id.hs_tit_text).setTextSize(if (item.isRecieved == 0) 11f else 12f)


        if (item.isRecieved == 0) {

            // isHs lets only the first pending binding be recorded. Rebinding later, such as on
            // scroll, keeps the earlier values until setMyList resets them.
            if (isHs) {
                index = holder.adapterPosition
                // Positions 0 to 6 map to "first" to "seventh cup". Any later position, such as 9,
                // gets "eighth cup".
                hsTit = when (holder.adapterPosition) {
                    0 -> {
                        "第一杯水"
                    }

                    1 -> {
                        "第二杯水"
                    }

                    2 -> {
                        "第三杯水"
                    }

                    3 -> {
                        "第四杯水"
                    }
                    4 -> {
                        "第五杯水"
                    }

                    5 -> {
                        "第六杯水"
                    }

                    6 -> {
                        "第七杯水"
                    }

                    else -> {
                        "第八杯水"
                    }
                }
                isHs = false
            }
        }

    }

    fun getIndex(): Int {
        return index
    }

    fun getTopTit(): String {
        return topTit
    }

    fun getHsTit(): String {
        return hsTit
    }

    /**
     * Use this method rather than setList alone, or the index and title from the previous list
     * would survive the reload.
     */
    fun setMyList(d: MutableList<HWListBean>) {
        isHs = true
        index = -1
        hsTit = ""
        setList(d)
    }

}
