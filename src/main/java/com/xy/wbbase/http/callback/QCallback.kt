/*
 * Extends JsonCallback with an optional loading tip dialog, built from a fragment's context or
 * from an activity. The dialog is shown in onStart and dismissed in onFinish or onError, then
 * dropped, so one callback instance shows it for at most one request.
 */
package com.xy.wbbase.http.callback

import android.app.Activity
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.wbbase.okgo.model.Response
import com.xy.wbbase.okgo.request.base.Request

abstract class QCallback<T> : JsonCallback<T> {
    private var dialog: QMUITipDialog? = null
    constructor(fragment: Fragment? = null): super(){
        if (fragment != null) {
            dialog = QMUITipDialog.Builder(fragment.requireContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create()
        }
    }

    constructor(activity: Activity? = null): super(){
        if (activity != null) {
            dialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create()
        }
    }

    override fun onStart(request: Request<T, out Request<Any, Request<*, *>>>) {
        if(dialog != null){
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
    }

    override fun onFinish() {
        if(dialog != null){
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            // Because the dialog is set to null after dismissal, a later onStart on this same
            // callback shows nothing; onError does the same before handing off to JsonCallback's
            // error handling.
            dialog = null
        }
    }

    override fun onError(response: Response<T>) {
        if(dialog != null){
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
        super.onError(response)
    }
}
