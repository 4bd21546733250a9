package zz.ggai.ydzs.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import zz.ggai.ydzs.R

/**
 * Picks one entry of [list] (layout wheel_list, rows wheel_list_item): tapping a row sets
 * [position]; btOk and btCancel go to the listener given to setListener.
 */
class WheelListDialog(activity: Activity, list: List<String>) {
    private val dialog = Dialog(activity, R.style.style_dialog)
    /**
     * Starts at 0, so btOk pressed without a tap means the first entry.
     */
    var position = 0

    init {
        dialog.setContentView(R.layout.wheel_list)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = ArrayAdapter(activity, R.layout.wheel_list_item, R.id.text, list)
        listView.setItemChecked(position, true)
        // Only a tap changes position. Nothing is reported until a button is pressed.
        listView.setOnItemClickListener { _, _, index, _ -> position = index }
    }

    fun setListener(listener: View.OnClickListener) {
        dialog.findViewById<View>(R.id.btOk).setOnClickListener(listener)
        // Neither button dismisses on its own, so the listener must call dismiss() and tell the
        // two apart by the view.
        dialog.findViewById<View>(R.id.btCancel).setOnClickListener(listener)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
