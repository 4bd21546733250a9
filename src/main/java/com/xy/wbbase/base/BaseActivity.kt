/*
 * Serves as an abstract base for screens: onCreate makes the window full-screen with dark
 * status-bar text, sets the layout unless isSimple is true, colors the navigation bar, then calls
 * initView and initData in that order. It also offers toasts, one shared loading dialog, confirm
 * dialogs, navigation helpers with preset intent flags, and status-bar sizing. The image flow
 * starts in checkImg, which asks for permissions and shows a camera-or-gallery chooser.
 * onActivityResult then turns the result into a file path, and compress shrinks the image on an IO
 * coroutine and hands the file to ivListener on the main thread. The showBigImg overloads show a
 * URL or bitmap in a full-width dialog at the bottom of the screen, and the overridden
 * startActivity and finish add slide animations when useAnim is set.
 */
package com.xy.wbbase.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import coil.imageLoader
import coil.request.ImageRequest
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.bugly.crashreport.CrashReport
import com.xy.wbbase.BaseApp
import com.xy.wbbase.R
import com.xy.wbbase.okgo.OkGo
import com.xy.wbbase.util.PhotoFromPhotoAlbum
import com.xy.wbbase.util.StatusBarUtil
import com.xy.wbbase.util.XYFileUtil
import com.xy.wbbase.util.XYImageUtils
import com.xy.wbbase.widget.UploadChooseDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The class does not implement onClick, so each concrete subclass must supply it.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Cached status-bar height; 0 means not yet measured, and statusBarH fills it on its first
     * call.
     */
    private var statusBarHeight: Int = 0
    /**
     * onCreate reads this before setContentView, so a subclass must set it in its own property
     * initializer, not in initView, to skip inflating layoutId().
     */
    var isSimple = false
    /**
     * Decides whether startActivity and finish add the slide transitions.
     */
    private var useAnim = false
    /**
     * Navigation-bar color applied once in onCreate; later changes go through botColor(i), which
     * does not update this field.
     */
    private var botColor = Color.WHITE


    /**
     * Layout resource that onCreate inflates unless isSimple is true.
     */
    @LayoutRes
    abstract fun layoutId(): Int

    /**
     * Called from onCreate after the content view is set, so views from layoutId() can be looked
     * up here.
     */
    abstract fun initView()

    /**
     * Called right after initView, so it can rely on views that initView has set up.
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes full-screen first, then switches to light status-bar mode so the icons draw dark
        // over content that now extends under the bar.
        StatusBarUtil.fullScreen(this)
        statusBarTextIsBlack(true)
        if (!isSimple) {
            setContentView(layoutId())
        }
        // The navigation-bar color setter exists only from Lollipop, so on older devices botColor
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = botColor
        }
        initView()
        initData()
    }

    override fun onStop() {
        // Cancels OkGo requests tagged with this activity each time the screen stops; requests
        // tagged with anything else are not reached.
        OkGo.getInstance().cancelTag(this)
        // When the app-wide flag is set, every pending request is cancelled, including those of
        // other screens.
        if (BaseApp.cancelAllNetRequest) {
            OkGo.getInstance().cancelAll()
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showToast(mes: String) {
        // Built from the application context rather than this activity.
        val toast = Toast.makeText(BaseApp.context, mes, Toast.LENGTH_SHORT)
        // From Android 11 (R), gravity on text toasts is ignored, so centering is only requested
        // below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    }

    /**
     * 统一loading
     */
    var myLoading: QMUITipDialog? =null

    /**
     * icon is passed unchanged to setIconType and iscancelable to create.
     */
    fun showMyLoadD(icon: Int =2,title: String, iscancelable: Boolean =true) {
        // An empty title builds a dialog with only the icon. Each call dismisses the previous
        // dialog and replaces myLoading with a new one.
        myLoading?.dismiss()
        myLoading = if (title==""||TextUtils.isEmpty(title)){
            QMUITipDialog.Builder(this)
                .setIconType(icon)
                .create(iscancelable)
        }else {
            QMUITipDialog.Builder(this)
                .setIconType(icon)
                .setTipWord(title)
                .create(iscancelable)
        }
        myLoading?.show()
    }

    fun showLoading(){
        // Shorthand for the loading-spinner variant with a fixed wait message and the default
        // iscancelable of true.
        showMyLoadD(QMUITipDialog.Builder.ICON_TYPE_LOADING,"请稍后...")
    }

    /**
     * The negative button only dismisses; the positive button dismisses first and then runs
     * onConfirm.
     */
    fun showConfimDialog(title: String, msg: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(msg)
            .setNegativeButton("取消", { di, which ->
                di?.dismiss()
            })
            .setPositiveButton("确定", { di, which ->
                di?.dismiss()
                onConfirm()
            }).create().show()
    }


    /**
     * old to new
     */
    fun o2m(thisAt: Activity = this, goAt: Class<*>? = null, bundle: Bundle? = null) {
        val intent = Intent(thisAt, goAt)
        //FLAG_ACTIVITY_SINGLE_TOP 目标 activity 已在栈顶时不再创建新实例
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        //FLAG_ACTIVITY_CLEAR_TOP 如果在任务栈中已经有该 Activity 的实例，则将其他 Activity 实例移除该 Activity 移到栈顶并且调用 onNewIntent方法。这是一种优化的启动模式
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Only this branch goes through the overridden one-argument startActivity, so the slide
        // animation applies only when bundle is null.
        if (bundle == null) {
            startActivity(intent)
        } else {
            startActivity(intent, bundle)
        }
    }

    /**
     * singleTask to old
     */
    fun s2o(thisAt: Activity = this, goAt: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent(thisAt, goAt)
        // NEW_TASK with CLEAR_TASK empties the target's task before starting it, so afterwards the
        // back stack holds only the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (bundle == null) {
            startActivity(intent)
        } else {
            startActivity(intent, bundle)
        }
    }

    /**
     * old to old
     */
    fun o2o(thisAt: Activity = this, goAt: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent(thisAt, goAt)
        // Same two flags as s2o, added in the other order; flag order has no effect, so both clear
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle == null) {
            startActivity(intent)
        } else {
            startActivity(intent, bundle)
        }
    }

    /**
     * 所有状态
     */
    fun every(thisAt: Activity = this, goAt: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent(thisAt, goAt)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (bundle == null) {
            startActivity(intent)
        } else {
            // Unlike the other helpers, this one puts the bundle in as extras and uses the
            // one-argument startActivity in both branches, so the animation hook always runs.
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Changes the color right away without storing it, so onCreate in another instance still uses
     * botColor.
     */
    fun botColor(i:Int){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = i
        }
    }

    /**
     * 状态栏黑色字
     */
    fun statusBarTextIsBlack(isBlack: Boolean = false) {
        if (isBlack)
            QMUIStatusBarHelper.setStatusBarLightMode(this) //状态栏字变黑
        else
            QMUIStatusBarHelper.setStatusBarDarkMode(this) //状态栏字变白
    }

    fun statusBarH(): Int {
        // Measured lazily and cached; if the helper returns 0, it is asked again on each call.
        if (statusBarHeight == 0)
            statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        return statusBarHeight
    }


    /**
     * 状态栏 加 padding
     */
    fun setTopStatus(v: View) {
        // Replaces all of v's padding: left, right and bottom become 0, and top becomes the
        // status-bar height.
        v.setPadding(0, statusBarH(), 0, 0)
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell camera results from gallery picks.
         */
        const val REQUEST_CAMERA_CODE = 0x4baf
        const val REQUEST_FILE_CODE = 0x4bac
    }

    /**
     * Kept between checkImg calls, so the chooser is reused unless the isSingleCamera mode
     * changes.
     */
    private var uploadChooseDialog: UploadChooseDialog? = null

    /**
     * Camera output URI, set in the camera callback and read back in onActivityResult below N.
     */
    private var imgUri: Uri? = null

    public fun getImgUri(): Uri? {
        return imgUri
    }

    public fun setImgUri(imgUri: Uri?) {
        this.imgUri = imgUri
    }

    /**
     * Target file for camera captures, reassigned only when a new chooser is built.
     */
    private var cameraSavePath: File? = null

    public fun getCameraSavePath(): File? {
        return cameraSavePath
    }

    public fun setCameraSavePath(cameraSavePath: File?) {
        this.cameraSavePath = cameraSavePath
    }


    /**
     * Asks for camera and storage permissions and shows the chooser only when all are granted; a
     * partial grant just logs the denied list.
     */
    fun checkImg(isSingleCamera: Boolean = false) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.app_name) + "需要获取您的相机用于拍照和相册选择",
                    "允许",
                    "拒绝"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "请前往设置中心开启相机和读写存储,以正常使用" + getString(R.string.app_name),
                    "好的",
                    "不了"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    if (uploadChooseDialog != null) {
                        // A chooser built with a different isSingleCamera value is dropped so that
                        // a new one is built below.
                        if (uploadChooseDialog == null || uploadChooseDialog!!.isSingeCamera != isSingleCamera) {
                            uploadChooseDialog = null
                        }
                    }
                    if (uploadChooseDialog == null) {
                        // The temp path is taken only when the chooser is rebuilt, so a reused
                        // chooser keeps writing to the earlier cameraSavePath.
                        cameraSavePath = File(XYFileUtil.IMG_TEMP_PATH(this))
                        uploadChooseDialog = UploadChooseDialog(
                            this,
                            object : UploadChooseDialog.CheckCallBack {
                                override fun camera() {
                                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // On N and above, the file is shared through a
                                        // FileProvider. The authority must equal
                                        // "<packageName>.fileprovider" as declared in the
                                        // manifest, and the read grant lets the camera app use the
                                        // URI, so the camera writes to cameraSavePath.
                                        imgUri = FileProvider.getUriForFile(
                                            this@BaseActivity,
                                            application.packageName + ".fileprovider",
                                            cameraSavePath!!
                                        )
                                        //grant read permission
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    } else {
                                        // Below N a plain file URI is passed, and onActivityResult
                                        // later reads the path back from its encodedPath.
                                        imgUri = Uri.fromFile(cameraSavePath)
                                    }
                                    // EXTRA_OUTPUT makes the camera write the full image to imgUri
                                    // instead of returning a thumbnail in the result data.
                                    intent.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        imgUri
                                    )
                                    startActivityForResult(
                                        intent,
                                        REQUEST_CAMERA_CODE
                                    )
                                }

                                override fun file() {
                                    // The gallery returns the picked item's content URI in
                                    // data.data, which onActivityResult converts to a path.
                                    val intent = Intent(Intent.ACTION_PICK, null)
                                    intent.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        "image/*"
                                    )
                                    startActivityForResult(intent, REQUEST_FILE_CODE)
                                }
                            },
                            isSingleCamera
                        )
                    }
                    // Runs for a reused chooser too, so repeated calls show the same dialog again.
                    uploadChooseDialog?.showWithFragment(supportFragmentManager, "")

                } else {
                    Log.e("start","被拒绝权限"+deniedList)
                }
            }
    }

    /**
     * Inserts an empty JPEG entry into the shared image store, named with the current time in
     * milliseconds, and returns its URI; the !! throws if the insert returns null.
     */
    fun createImageUri(context: Context): Uri {
        val name = "takePhoto_r" + System.currentTimeMillis()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, name)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpeg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val uri =
            context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return uri!!
    }

    @SuppressLint("InlinedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so neither the listener nor the error toast runs.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_FILE_CODE -> {
                    Log.e("file", data?.data.toString())
                    // The gallery URI is turned into a file path first because compress works only
                    // on paths.
                    val realPathFromUri = PhotoFromPhotoAlbum.getRealPathFromUri(this, data?.data)
                    compress(realPathFromUri)
                }
                REQUEST_CAMERA_CODE -> {
                    Log.e("camera", imgUri?.encodedPath.toString())
                    // On N and above imgUri is a FileProvider content URI whose path is not a file
                    // path, so the file itself is used; below N the file URI's path is the file
                    // path.
                    val cameraPath =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cameraSavePath.toString()
                        else imgUri!!.encodedPath!!
                    compress(cameraPath)
                }

            }

        }
    }

    /**
     * Target size passed to the compressor, 720 by 540 by default; set it through the setters
     * before an image is picked.
     */
    private var rqsW = 720
    private var rqsH = 540

    fun getRqsW(): Int {
        return rqsW
    }

    fun setRqsW(rqsW: Int) {
        this.rqsW = rqsW
    }

    fun getRqsH(): Int {
        return rqsH
    }

    fun setRqsH(rqsH: Int) {
        this.rqsH = rqsH
    }

    /**
     * Compression runs on an IO coroutine and writes to a temp JPEG; both the result and any error
     * are delivered back on the main thread.
     */
    private fun compress(path: String) {
        Log.e("path", path)
        GlobalScope.launch(Dispatchers.IO) {   //io协程  主线程不会阻塞
            val path_ = XYFileUtil.IMG_TEMP_JPG_PATH(BaseApp.context)
            try {
                XYImageUtils.compresSaveFile(
                    path,
                    path_,
                    rqsW,
                    rqsH
                )
                val file = File(path_)
                GlobalScope.launch(Dispatchers.Main) { //main 表示主线程
                    // With no listener the user is told to register one, and the compressed file
                    // goes nowhere.
                    if (ivListener == null) {
                        showToast("请先调用setImgListener设置以获取选择图片")
                    }
                    ivListener?.sucImg(file)
                }
            } catch (e: Exception) {
                // Failures are sent to Bugly and shown as a toast; ivListener is not called.
                CrashReport.postCatchedException(e)
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) { //main 表示主线程
                    showToast("图片获取失败！请反馈...")
                }
            }

        }
    }

    /**
     * Receives the compressed file; it is public, so it can be set directly or through
     * setImgListener.
     */
    var ivListener: CheckImgListener? = null

    interface CheckImgListener {
        fun sucImg(file: File)
    }

    fun setImgListener(listener: CheckImgListener) {
        this.ivListener = listener
    }

    private var bigImgDialog: Dialog? = null
    private var bigUrl = ""

    /**
     * Calling twice with the same url, for example "a" and then "a", reuses the dialog and only
     * logs; a different url builds a new dialog. Either way the dialog is shown at the end.
     */
    fun showBigImg(url: String) {
        if (bigImgDialog != null && bigUrl == url) {
            Log.e("dialog", "弹出框再次弹出")
        } else {
            bigUrl = url
            bigImgDialog = Dialog(this, R.style.MyDialogStyle)
            val view: View? = LayoutInflater.from(this).inflate(R.layout.dialog_image_big, null)
            if (view != null) {
                val ivBig = view.findViewById<ImageView>(R.id.imgBig)
                val constraintLayout = view.findViewById<ConstraintLayout>(R.id.layout)
                bigImgDialog?.setContentView(view)
                val window = bigImgDialog?.window
                // The dialog sits at the bottom, full width, with no vertical offset.
                window?.setGravity(Gravity.BOTTOM)
                val lp = window?.attributes

                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT

                lp?.y = 0
                window?.attributes = lp
                // An empty url shows the default drawable without any request; otherwise Coil
                // loads the url and falls back to the same drawable on error.
                if (url.length == 0) {
                    ivBig.setImageResource(R.drawable.dt_single_def)
                } else {
                    val imageLoader = ivBig.context.imageLoader
                    val request = ImageRequest.Builder(ivBig.context)
                        .data(url)
                        .target(ivBig)
                        .error(R.drawable.dt_single_def)
                        .build()
                    imageLoader.enqueue(request)
                }

                // Tapping the image or its container closes the dialog.
                ivBig?.setOnClickListener {
                    bigImgDialog?.dismiss()
                }
                constraintLayout?.setOnClickListener {
                    bigImgDialog?.dismiss()
                }

            }
            bigImgDialog?.setCanceledOnTouchOutside(true)
            bigImgDialog?.setCancelable(true)
        }
        // Set on every call, so it replaces any dismiss listener installed earlier on a reused
        // dialog.
        bigImgDialog?.setOnDismissListener {
            Log.e("dismiss", "弹出框消失！！！")
        }
        bigImgDialog?.show()
    }

    /**
     * img file
     */
    fun showBigImg(uri: Uri, callBack: ShowImgCallBack?=null) {
        // Decodes uri.path as a file path, so only file-style URIs work; if decoding returns null,
        // nothing is shown and callBack never runs.
        val bm = BitmapFactory.decodeFile(uri.path)
        if (bm != null) {
            showBigImg(bm, callBack)
        }
    }

    interface ShowImgCallBack{
        fun dismiss()
    }

    fun showBigImg(bm: Bitmap, callBack: ShowImgCallBack?=null) {
        // Always builds a new dialog and clears bigUrl, so a later showBigImg("") reuses this
        // dialog while any non-empty url builds a new one.
        bigImgDialog = Dialog(this, R.style.MyDialogStyle)
        bigUrl = ""
        val view: View? = LayoutInflater.from(this).inflate(R.layout.dialog_image_big, null)
        if (view != null) {
            val ivBig = view.findViewById<ImageView>(R.id.imgBig)

            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.layout)
            bigImgDialog?.setContentView(view)
            val window = bigImgDialog?.window
            window?.setGravity(Gravity.BOTTOM)
            val lp = window?.attributes

            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT

            lp?.y = 0
            window?.attributes = lp

            val imageLoader = ivBig.context.imageLoader
            // Unlike the url overload, this request adds a placeholder and a crossfade.
            val request = ImageRequest.Builder(ivBig.context)
                .data(bm)
                .target(ivBig)
                .error(R.drawable.dt_single_def)
                .placeholder(R.drawable.dt_single_def)
                .crossfade(true)
                .build()
            imageLoader.enqueue(request)

            ivBig.setOnClickListener {
                bigImgDialog?.dismiss()
            }
            constraintLayout?.setOnClickListener {
                bigImgDialog?.dismiss()
            }

        }
        bigImgDialog?.setCanceledOnTouchOutside(true)
        bigImgDialog?.setCancelable(true)
        // callBack.dismiss runs however the dialog closes: by a tap, the back key or a touch
        // outside.
        bigImgDialog?.setOnDismissListener {
            if (callBack!=null){
                callBack.dismiss()
            }
            Log.e("dismiss", "弹出框消失！！！")
        }
        bigImgDialog?.show()
    }


    /**
     * Process all Activity jumps opening an Activity
     */
    override fun startActivity(intent: Intent) {
        // The animation is applied after the launch; launches through the two-argument overload do
        // not pass through here.
        super.startActivity(intent)
        if (useAnim)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Processing all exit activities
     */
    override fun finish() {
        // Applies the reverse slide so that leaving a screen mirrors the way it opened.
        super.finish()
        if (useAnim)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
