/*
 * Shows the page at ZsApp.url in a WebView under a black top bar, with a progress bar while it
 * loads. The start helper decides whether to open this screen or run a fallback, initData loads
 * the page through WebGo.initWeb, and back presses walk the web history before closing.
 */
package zz.ggai.ydzs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.xy.wbbase.base.BaseActivity2
import com.xy.wbbase.util.WebGo
import com.xy.wbbase.util.WebGo.initWeb
import zz.ggai.ydzs.databinding.ActivityWebBinding

class WebActivity : BaseActivity2<ActivityWebBinding>() {
    companion object {
        /**
         * Opens the screen only when ZsApp.type is 1 and ZsApp.url is non-empty; for example type
         * 1 with a null url, or any other type, runs otherFun instead. SINGLE_TOP reuses an
         * instance already on top.
         */
        fun start(activity: Activity, otherFun: (() -> Unit)? = null): Unit = with(activity) {
            val type = ZsApp.type

            if (type == 1) {
                if (!ZsApp.url.isNullOrEmpty()) {
                    val intent = Intent(this, WebActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    return
                }
                otherFun?.invoke()
            } else {
                otherFun?.invoke()
            }
        }
    }
    override fun layoutId(): Int = R.layout.activity_web

    override fun initView() {
        // Padding by the status bar height keeps the bar's content below the status bar; false
        // then selects light status bar text for the black background.
        viewBinding?.topBar?.setPadding(0, statusBarH(), 0, 0)
        viewBinding?.topBar?.setBackgroundResource(R.color.black)

        statusBarTextIsBlack(false)
    }
    override fun initData() {
        val url = ZsApp.url
        // The url is read again here, and the activity finishes at once if it is empty.
        if (url.isNullOrEmpty()) {
            finish()
        }else{
            initWeb(viewBinding?.myWeb, url) { progress, js ->
                if (progress != 100) {
                    viewBinding?.webPro?.setProgress(progress, true)
                    viewBinding?.webPro?.isVisible = true
                }else{
                    viewBinding?.webPro?.isVisible = false
                }
            }
        }

    }

    override fun onClick(v: View) {

    }

    // Hands the page's file chooser result (request code 0) back to WebGo.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebGo.onActivityResultWeb(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        viewBinding?.myWeb?.apply {
            // Back steps through the page history first; the activity closes only when no history
            // is left.
            if (canGoBack()) {
                goBack()
                return
            }
        }
        super.onBackPressed()
    }
}
