/*
 * Builds a full-screen dialog around a view that a subclass supplies, placing it inside a shared
 * root layout that has a close control, and shows it either directly or through a DialogFragment.
 * The constructor creates the Dialog, applies the status-bar setup, inflates the root, inserts the
 * subclass view and wires the close click. The nested fragment hands back that same Dialog
 * instance, forwards its lifecycle to the overridable no-op hooks, and passes dismissals on to the
 * stored listener. The hooks only run when the dialog is shown through the fragment.
 */
package com.xy.wbbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xy.wbbase.R;

/**
 * 居中显示的dialog
 */
public abstract class CenterDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayoutCompat closeRoot;
    // 根布局
    private View root;

    private CenterFragmentDialog centerFragmentDialog;

    private boolean isCancelable = true;
    // 内容布局
    private LinearLayoutCompat contentRoot;

    /**
     * Called from the constructor, so the subclass's own field initializers have not run yet when
     * this executes. It must return a non-null view, because setLayoutParams is called on the
     * result straight away.
     */
    public abstract View onCreateView(Context context);

    private View.OnClickListener closeClick;

    /**
     * A copy is kept here because the fragment path replaces the Dialog's own listener, and the
     * fragment can only reach the caller's listener through this field.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    public CenterDialog(final Context context) {
        this.context = context;
        // The Dialog must exist before setTrans runs, since setTrans reads its window.
        dialog = new Dialog(context, R.style.CenterDialog);
        setTrans();
        View dialogRootView = LayoutInflater.from(context).inflate(R.layout.dialog_center_root, null, false);

        LinearLayoutCompat.LayoutParams contentViewParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        View contentView = onCreateView(context);
        // MATCH_PARENT in both directions makes the subclass view fill the content container.
        contentView.setLayoutParams(contentViewParams);
        contentRoot = dialogRootView.findViewById(R.id.dialog_content);
        contentRoot.addView(contentView);
        //关闭按钮
        closeRoot = dialogRootView.findViewById(R.id.linearlayout_close);
        root = dialogRootView.findViewById(R.id.dialog_root);
        // The isShowing check makes a click that arrives after the dialog has closed do nothing.
        closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        closeRoot.setOnClickListener(closeClick);
        dialog.setContentView(dialogRootView);
        // The window spans the full screen width and height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.RIGHT);
        // 准备一个fragment的dialog
        centerFragmentDialog = new CenterFragmentDialog();
        centerFragmentDialog.setCenterDialog(this);
    }

    /**
     * 沉浸式状态栏
     */
    protected void setTrans() {
        // On Lollipop and later, content is laid out under a transparent status bar. KitKat falls
        // back to the translucent-status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * 单纯显示一个dialog
     */
    public void show() {
        // Showing this way skips the fragment entirely, so none of the lifecycle hooks below are
        // called.
        dialog.show();
    }

    /**
     * 将当前的dialog和fragmentManager绑定，并显示
     */
    public void showWithFragment(FragmentManager fragmentManager, String tag) {
        // The fragment returns this same Dialog from onCreateDialog but installs its own dismiss
        // listener on it, so it hands each dismissal on to the one set here.
        centerFragmentDialog.show(fragmentManager, tag);
    }

    /**
     * Dismissing the Dialog directly still reaches the fragment's onDismiss when it was shown
     * through the fragment, because the fragment is the Dialog's dismiss listener in that case.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        // In the fragment path, the fragment later replaces this listener on the Dialog, which is
        // why the field assignment above is what keeps it reachable.
        dialog.setOnDismissListener(onDismissListener);
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        dialog.setOnShowListener(onShowListener);
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    /**
     * 给外部fragment的生命周期调用
     */
    public void onCreate() {

    }

    /**
     * Like onCreate, these hooks do nothing by default and are called only by
     * CenterFragmentDialog, after the matching fragment callback has run.
     */
    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }


    /**
     * The class is static so the framework can instantiate it. A fragment recreated that way has
     * no centerDialog, so every callback checks for null before forwarding.
     */
    public static class CenterFragmentDialog extends DialogFragment {
        private CenterDialog centerDialog;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Returning the existing Dialog keeps the view and listeners built in the constructor.
            // Without a linked CenterDialog, the default empty dialog is used instead.
            if (centerDialog != null) {
                return centerDialog.getDialog();
            }
            return super.onCreateDialog(savedInstanceState);
        }

        public void setCenterDialog(CenterDialog centerDialog) {
            this.centerDialog = centerDialog;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (centerDialog != null) {
                centerDialog.onCreate();
            }
        }


        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (centerDialog != null) {
                centerDialog.onStart();
            }
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // Called after super so the fragment's own dismissal handling finishes before the
            // caller's listener runs.
            if (centerDialog != null && centerDialog.onDismissListener != null) {
                centerDialog.onDismissListener.onDismiss(dialog);
            }
        }


        @Override
        public void onResume() {
            super.onResume();
            if (centerDialog != null) {
                centerDialog.onResume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (centerDialog != null) {
                centerDialog.onPause();
            }
        }


        @Override
        public void onStop() {
            super.onStop();
            if (centerDialog != null) {
                centerDialog.onStop();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (centerDialog != null) {
                centerDialog.onDestroy();
            }
        }
    }
}
