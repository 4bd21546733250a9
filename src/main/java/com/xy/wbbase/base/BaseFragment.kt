/*
 * Base fragment that inflates layoutId(), then calls initView and initData once the view exists.
 * It cancels OkGo requests tagged with this fragment when the fragment stops, and offers toast and
 * status-bar padding helpers.
 */
package com.xy.wbbase.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.wbbase.BaseApp
import com.xy.wbbase.okgo.OkGo

abstract class BaseFragment : Fragment() {
    /**
     * 当前状态栏高度
     */
    private var statusBarHeight = 0

    /**
     * 不用重写
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    /**
     * 不用重写
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views that are already set
        // up.
        initView()
        initData()
    }

    override fun onStop() {
        // Matches requests sent with this fragment as the tag, as the tag parameter of HttpUtil's
        // methods allows.
        OkGo.getInstance().cancelTag(this)
        super.onStop()
    }

    abstract fun layoutId(): Int
    abstract fun initView()
    abstract fun initData()

    fun showToast(mes: String) {
        val toast = Toast.makeText(BaseApp.context, mes, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 获取当前状态栏高度
     * @return
     */
    fun statusBarH(): Int {
        // Cached after the first lookup; 0 means not yet read, so a real height of 0 is looked up
        // again on every call.
        if (statusBarHeight == 0) statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(context)
        return statusBarHeight
    }

    /**
     * 设置view的paddingTop状态栏
     * @param v
     */
    fun setTopStatus(v: View) {
        v.setPadding(0, statusBarH(), 0, 0)
    }

}
