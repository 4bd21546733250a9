/*
 * Sets up immersive status bars for activities. fullScreen lets the layout extend under a
 * transparent (API 21+) or translucent (API 19–20) status bar. The addStatusView methods then push
 * the content below the bar and fill the bar area with a color or background, using the bar height
 * from QMUIStatusBarHelper. getScreenHeight reports the display height in pixels.
 */
package com.xy.wbbase.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StatusBarUtil {


     /*
    * 实现沉浸式方式实现
     */
    public static void fullScreen(Activity activity){
        // Below API 19 this method changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android版本大于4.4
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //安卓版本大于5.0
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //清除半透明状态栏标志，布局延伸到状态栏下
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content out as if the status bar
                // were absent, so the app's own views extend into that area.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                //获得activity的window对象，并且将此状态栏设置透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //android版本大于4.4，小于5.0
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // API 19 and 20 have no setStatusBarColor, so the translucent status flag is how
                // the layout reaches under the bar there.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }

        }

    }
    /**
     * 添加状态栏-带背景颜色
     * fullScreen 方法 将布局空间全屏显示出来，添加一个控件作为占位空间，替代StatusBar
     *
     * @param activity   上下文
     * @param colorResId 状态栏颜色
     */
    public static void addStatusViewWithColor(Activity activity, int colorResId) {
        // The top padding and the placeholder view's height are both the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Setting the content's top padding to the status bar height keeps it clear of the
            // area opened by fullScreen. setPadding replaces any earlier padding rather than
            // adding to it, and the left, right and bottom padding are reset to 0.
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(activity), 0, 0);
            //5.0以上直接设置状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // colorResId must be a color resource id; it is looked up through the activity's
                // resources.
                activity .getWindow().setStatusBarColor(activity.getResources().getColor(colorResId));
            } else {
                ViewGroup decorViews = (ViewGroup) activity.getWindow().getDecorView();
                decorViews.clearFocus();
                View statusBarView = new View(activity);
                ViewGroup.LayoutParams params
                        = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(activity));
                statusBarView.setBackgroundColor(activity.getResources().getColor(colorResId));
                // The placeholder sits at the top of the decor view with the status bar's height
                // and stands in for the bar's color. Each call adds another such view.
                decorViews.addView(statusBarView, params);
            }
        }
    }

    /**
     * Draws the bar area with a placeholder view carrying backgroundResId on API 19 and up; both
     * branches do the same thing, and below 19 nothing happens. The content padding is set as in
     * addStatusViewWithColor, and each call adds one more placeholder view.
     */
    public static void addStatusViewWithBack(Activity activity, int backgroundResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(activity), 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewGroup decorViews = (ViewGroup) activity.getWindow().getDecorView();
                decorViews.clearFocus();
                View statusBarView = new View(activity);
                ViewGroup.LayoutParams params
                        = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(activity));
                statusBarView.setBackgroundResource(backgroundResId);
                decorViews.addView(statusBarView, params);
            }else{
                ViewGroup decorViews = (ViewGroup) activity.getWindow().getDecorView();
                decorViews.clearFocus();
                View statusBarView = new View(activity);
                ViewGroup.LayoutParams params
                        = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(activity));
                statusBarView.setBackgroundResource(backgroundResId);
                decorViews.addView(statusBarView, params);
            }
        }
    }

    /**
     * 获取屏幕高度
     *
     * @param activity context
     * @return int
     */
    public static int getScreenHeight(Activity activity) {
        // Returns the default display's height in pixels as reported by getMetrics.
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
