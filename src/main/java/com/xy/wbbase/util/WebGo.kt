/*
 * Configures a single WebView for a BaseActivity, loads one URL, and handles that page's SSL
 * prompts, new-window requests and image uploads. initWeb stores the activity, cache mode,
 * progress listener, URL and SSL flag in this singleton. It then hands off to initWebSetting,
 * which applies the settings, installs both clients through initWebChrome and loads the URL.
 * File-chooser requests park the page's callback in mUploadMsg or mValueCallback and start a
 * picker with request code 0. The host activity must forward its results to onActivityResultWeb,
 * which answers and clears that callback. Call sslDialogInit before an SSL error can arrive, or
 * the dialog shows empty texts.
 */
package com.xy.wbbase.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.xy.wbbase.base.BaseActivity

@SuppressLint("SetJavaScriptEnabled")
object WebGo {


    /**
     * When true, SSL errors get the default WebViewClient handling, which cancels the load,
     * instead of the confirmation dialog.
     */
    internal var sslErrorDumpB = false
    /**
     * Copied into WebSettings.cacheMode when the view is set up, so changing it later does not
     * affect a view that is already configured.
     */
    private var cacheType: Int = 2

    private var urlStr = ""

    /**
     * Receives each progress value (0 to 100) and a flag that is true only when progress reaches
     * 100.
     */
    private var listener: ((Int, Boolean) -> Unit)? = null

    /**
     * Texts for the SSL dialog, written only by sslDialogInit and empty until it runs.
     */
    private var mes: String = ""

    private var affirmMes: String = ""

    private var cancelMes: String = ""

    /**
     * Held from initWeb until destroyWeb; it hosts the PermissionX request and starts the pickers.
     * While it is null, no picker opens.
     */
    internal var activity: BaseActivity? = null


    /**
     * All fields are overwritten before the URL is checked, so an empty URL or a null view still
     * replaces the previous listener and settings but loads nothing.
     */
    fun BaseActivity.initWeb(
        webView: WebView?,
        url: String = "",
        cacheMode: Int = 2,
        sslErrorDump: Boolean = false,
        pageListener: ((Int, Boolean) -> Unit)? = null
    ) {
        // Qualified because inside this extension function plain this is the BaseActivity.
        this@WebGo.activity = this
        cacheType = cacheMode
        this@WebGo.listener = pageListener
        urlStr = url
        sslErrorDumpB = sslErrorDump
        webView?.apply {
            if (url.isNotEmpty()) {
                initWebSetting(this)
            } else {
                showToast("请传入Url")
            }
        }
    }

    /**
     * Only acts while an activity is stored, so a second call does nothing; clearing it also stops
     * later file choosers from opening pickers.
     */
    fun WebView.destroyWeb() {
        if (activity != null) {
            destroy()
            activity = null
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSetting(m: WebView?) {
        m?.apply {
            val webSettings = settings
            webSettings.apply {
                allowContentAccess = true
                allowFileAccess = true
                setAppCacheEnabled(false)
                // Overridden further down: the later assignment to true wins, giving pinch zoom
                // with the on-screen buttons hidden.
                builtInZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                setSupportZoom(true) // 支持缩放
                builtInZoomControls = true //设置支持缩放
                displayZoomControls = false //隐藏webview缩放按钮
                domStorageEnabled = true
                cacheMode = cacheType
                saveFormData = true

                setSupportMultipleWindows(true) //支持多窗口

                setGeolocationEnabled(true) //启用地理定位

                setAppCacheMaxSize(Long.MAX_VALUE)

                setRenderPriority(WebSettings.RenderPriority.HIGH)

                // mixedContentMode exists only from API 21, so older devices keep their default.
                if (Build.VERSION.SDK_INT >= 21) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                // Pages loaded from file URLs may not read other files or reach other origins,
                // even though allowFileAccess is on.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false

            }

            // The clients are installed before loadUrl so that the first page already reports
            // progress and SSL errors.
            requestFocusFromTouch()
            initWebChrome(this)
            loadUrl(urlStr)
        }
    }

    private fun initWebChrome(m: WebView) {
        m.webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Logs resources whose URL contains mp4 or m3u8 anywhere in it.
                if (url!!.contains("mp4")
                    || url.contains("m3u8")
                ) {
                    Log.e("XDD", "${url}================")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后，点击页面重新加载当前地址
                view?.onClick(800L) {
                    Log.e("onClick", "hhhh ----  $url")
                    url?.let { view.loadUrl(it) }
                }

            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Otherwise the user decides: the cancel action aborts the load and the affirm
                // action proceeds past the certificate error. Closing the dialog any other way
                // also cancels.
                if (sslErrorDumpB) {
                    super.onReceivedSslError(view, handler, error)
                } else {
                    QMUIDialog.MessageDialogBuilder(m.context)
                        .setMessage(mes)
                        .addAction(cancelMes) { dialog, index ->
                            dialog.dismiss()
                            handler?.cancel()
                        }
                        .addAction(affirmMes) { dialog, index ->
                            dialog.dismiss()
                            handler?.proceed()
                        }
                        .show().setOnDismissListener {
                            handler?.cancel()
                        }
                }
            }

            // Defers to the default, so the WebView loads every navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        m.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.invoke(newProgress, newProgress == 100)

            }

            // 创建窗口
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                Log.e("web", "标签异常  执行新的窗口创建")
                val intent = Intent(Intent.ACTION_VIEW)
                try {
                    // The hit-test extra is the target of the touched link; if it is missing, the
                    // !! throws and control moves to the fallback in the catch block.
                    val href: String = view?.hitTestResult?.extra!!
                    // A non-empty link opens with ACTION_VIEW in another app; an empty one opens
                    // nothing.
                    if (href.isNotEmpty()) {
                        intent.data = Uri.parse(href)
                        m.context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Fallback window: a throwaway WebView whose first navigation is sent to
                    // ACTION_VIEW, and returning true stops it from loading the page itself.
                    val webView = WebView(view?.context!!)
                    webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            try {
                                Log.e("222", "222")
                                intent.data = Uri.parse(url)
                                webView.context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            return true
                        }
                    }
                    // 保存操作，拿到连接直接跳转浏览器
                    val transport: WebView.WebViewTransport = resultMsg?.obj as WebView.WebViewTransport
                    transport.webView = webView
                    resultMsg.sendToTarget()
                    e.printStackTrace();

                }
                // Returned on every path, which tells WebView the window request was handled.
                return true
            }

            // For Android 3.0+
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?) {
                Log.d("WebView", "openFileChooser: 3.0++")
                openFileChooseProcess(uploadMsg)
            }

            // For Android 5.0+
            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.d("WebView", "onShowFileChooser: 5.0++")
                filePathCallback?.apply {
                    // From API 23 the storage permissions are asked for at runtime; if they are
                    // denied, the page gets null so its chooser is released.
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionX.init(activity).permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                openFileChooseProcess5(filePathCallback, fileChooserParams)
                            } else {
                                onReceiveValue(null)
                            }
                        }
                    } else {
                        openFileChooseProcess5(filePathCallback, fileChooserParams)
                    }
                }
                // Returning true takes ownership of the callback, which must later receive a value
                // or null.
                return true
            }
        }
    }

    /**
     * Sets the SSL dialog texts; the defaults apply for any argument that is omitted.
     */
    fun sslDialogInit(
        mes: String = "Whether or not to continue?",
        affirmMes: String = "Yes",
        cancelMes: String = "No",
    ) {
        this.mes = mes
        this.affirmMes = affirmMes
        this.cancelMes = cancelMes
    }

    /**
     * Pending page callbacks: the single-Uri form and the Uri-array form, each waiting for
     * onActivityResultWeb.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null
    private var mValueCallback: ValueCallback<Array<Uri>>? = null


    /**
     * A cancelled result answers both pending callbacks with null and clears them, whatever the
     * request code; only code 0 with RESULT_OK delivers a pick.
     */
    fun onActivityResultWeb(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            mUploadMsg?.apply {
                onReceiveValue(null)
                mUploadMsg = null
            }
            mValueCallback?.apply {
                onReceiveValue(null)
                mValueCallback = null
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            if (mUploadMsg == null && mValueCallback == null) return
            var result: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            // The array callback takes priority, so a pending single-Uri callback is answered only
            // when no array callback is waiting.
            if (mValueCallback != null) {
                onActivityResultAboveL(data)
            } else if (mUploadMsg != null) {
                mUploadMsg!!.onReceiveValue(result)
            }
        }
    }

    // For Android  >= 5.0
    internal fun openFileChooseProcess5(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // Starts a gallery image picker; multi-select is allowed only when the page asked for
        // MODE_OPEN_MULTIPLE. Request code 0 matches the check in onActivityResultWeb.
        mValueCallback = filePathCallback
        val intentPick = Intent(Intent.ACTION_PICK)
        intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        if (fileChooserParams != null && fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            intentPick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        activity?.startActivityForResult(intentPick, 0)
    }


    /**
     * Uses a chooser over openable image providers and returns one Uri through mUploadMsg.
     */
    internal fun openFileChooseProcess(uploadMsg: ValueCallback<Uri>) {
        mUploadMsg = uploadMsg
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        activity?.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 0)
    }

    // For Android > 5.0
    private fun onActivityResultAboveL(intent: Intent?) {
        var results: Array<Uri>? = null
        if (intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                results = Array(clipData.itemCount) { i ->
                    val item = clipData.getItemAt(i)
                    item.uri
                }
            }
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        // When nothing could be read, the callback is neither answered nor cleared.
        results?.apply {
            mValueCallback!!.onReceiveValue(results)
            mValueCallback = null
        }

    }
}
