/*
 * A JsonCallback that shows a spinner ProgressDialog for the life of a request: the dialog appears
 * in onStart and is dismissed in onFinish.
 */
package com.xy.wbbase.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.xy.wbbase.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    private ProgressDialog dialog;

    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        // A window feature must be requested before the dialog is first shown, which is why it is
        // set during setup rather than in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Requesting network...");
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
