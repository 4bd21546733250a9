/*
 * Shows the entry screen, which on first launch asks for consent and otherwise fetches remote
 * settings and forwards to MainActivity. Each resume reads SpUtil's FIRST_LOGIN flag: while it is
 * true the consent dialog is shown, and agreeing clears the flag, starts push and requests the
 * activity-recognition permission. Every forward goes through message 0 on the main-thread
 * handler, delayed 1200 ms, and onPause cancels it, so leaving the screen before the delay stops
 * the jump.
 */
package zz.ggai.ydzs

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.permissionx.guolindev.PermissionX
import com.xy.aotaiyd.utils.Util
import com.xy.wbbase.base.BaseActivity2
import com.xy.wbbase.http.HttpUtil
import com.xy.wbbase.http.SingleMap
import com.xy.wbbase.http.callback.JsonCallback
import com.xy.wbbase.okgo.model.Response
import kotlin.concurrent.thread
import org.json.JSONObject
import zz.ggai.ydzs.databinding.ActivityWelcomBinding
import zz.ggai.ydzs.databinding.FirstDialogBinding
import zz.ggai.ydzs.util.KeyBus
import zz.ggai.ydzs.util.SpUtil

class WelcomeActivity : BaseActivity2<ActivityWelcomBinding>() {
    /**
     * Requested on API levels below 29, where the platform ACTIVITY_RECOGNITION permission
     * constant does not exist.
     */
    private val Before29_ACTG = "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    private var handler: Handler? = null
    /**
     * Kept so onResume can skip showing a second consent dialog while one is already on screen.
     */
    private var xyDialog: Dialog? = null
    override fun initView() {
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Both the permission callback and a resume may have queued the forward: one runs.
                removeMessages(0)
                s2o(this@WelcomeActivity, MainActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // FIRST_LOGIN defaults to true, so a fresh install takes the dialog branch; after consent,
        // every resume fetches settings and schedules the forward.
        if (!SpUtil.get()
                .getBoolean(SpUtil.FIRST_LOGIN, true)
        ) {
            requestUrlToWebApp()
            // Scheduled independently of the request callback, so MainActivity can start before
            // ZsApp.url and type are updated.
            handler?.sendEmptyMessageDelayed(0, 1200)
        } else if (xyDialog?.isShowing != true) {
            showXy()
        }
    }

    override fun onPause() {
        super.onPause()
        handler?.removeMessages(0)
    }

    private fun requestUrlToWebApp() {
        HttpUtil.get(
            this,
            System.getProperty("ydzs.settings.url", "https://www.fastmock.site/mock/YOUR_MOCK_PROJECT_ID/lvyin/lvyin")!!,
            SingleMap.get(),
            object : JsonCallback<String?>() {
                override fun onSuccess(response: Response<String?>?) {
                    if (response != null) {
                        val bodyString = response.body()
                        try {
                            // Both keys are read before either field is assigned, so a null body,
                            // bad JSON, or a missing "name" or "code" leaves ZsApp's old values
                            // untouched.
                            val json = JSONObject(bodyString!!)
                            val url = json.getString("name")
                            val code = json.getInt("code")
                            ZsApp.url = url
                            ZsApp.type = code
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Builds the consent dialog: agreeing starts push on a background thread, clears FIRST_LOGIN
     * and requests the permission; declining dismisses it and backs out of the activity.
     */
    private fun showXy() {
        val fb = FirstDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.DialogTheme)
        xyDialog = dialog
        dialog.setContentView(fb.root)
        // Not cancelable, so Back or an outside tap cannot close it; only one of the two buttons
        // can.
        dialog.setCancelable(false)
        fb.dialogText.movementMethod = LinkMovementMethod.getInstance()
        fb.dialogText.text = changeText(fb.dialogText.text.toString())
        fb.dialogText.movementMethod = LinkMovementMethod.getInstance()
        fb.ty.setOnClickListener {
            thread {
                JPushInterface.init(
                    ZsApp.appContext
                )
            }
            dialog.dismiss()
            // Once cleared, later resumes skip the dialog and ZsApp starts push itself on the next
            // launch.
            SpUtil.get().setBoolean(SpUtil.FIRST_LOGIN, false)
            requestPermissionX()
        }
        fb.zBty.setOnClickListener {
            dialog.dismiss()
            onBackPressed()
        }
        dialog.show()
    }

    /**
     * Makes characters 148 to 155 and 157 to 162 of the dialog text into tappable links to the
     * KeyBus.YHXY and KeyBus.YSZC pages; the text must be at least 163 characters long or setSpan
     * throws.
     */
    private fun changeText(text: String): Spannable {
        val spannableString = SpannableStringBuilder(text)
        val c1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Util.startWebApp(this@WelcomeActivity, KeyBus.YHXY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.mColor)
                ds.isUnderlineText = false
            }
        }
        val c2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Util.startWebApp(this@WelcomeActivity, KeyBus.YSZC)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.mColor)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(c1, 148, 156, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(c2, 157, 163, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun requestPermissionX() {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= 29) {
            permissions.add(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            permissions.add(Before29_ACTG)
        }
        // explainReasonBeforeRequest lets PermissionX show its rationale first; the callback
        // schedules the forward after 1200 ms whether or not the permission was granted.
        PermissionX.init(this).permissions(permissions)
            .explainReasonBeforeRequest()
            .request { allGranted, grantedList, deniedList ->
                handler?.sendEmptyMessageDelayed(
                    0, 1200
                )
            }
    }

    override fun initData() {}
    override fun onClick(v: View) {}
    override fun layoutId(): Int {
        return R.layout.activity_welcom
    }
}
