/*
 * Static Android helpers for a base module: they serialize request data into JSON bodies, build
 * input-filter arrays for text fields, read package and system state, start phone calls behind a
 * runtime permission request, and read or write the clipboard. The two public
 * requestPermissionCallPhone extensions ask for CALL_PHONE through PermissionX, then hand the
 * result to the private callPhone, which picks a direct call or the dialer based on it. The
 * members share no state, so call order does not matter.
 */
package com.xy.wbbase.util

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.xy.wbbase.R

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Everything sits in the companion object, so callers use XYUtil.method() or import the extension
 * functions without creating an instance.
 */
class XYUtil {

    companion object {
        /**
         *检查是否处于调试模式
         */
        fun isDebuggable(context: Context): Boolean {
            var debuggable = false

            val pm = context.applicationContext.packageManager
            try {
                val appinfo = pm.getApplicationInfo(context.packageName, 0)
                // In Kotlin the infix and binds tighter than !=, so this masks the flags first and
                // then compares the result with zero. If getApplicationInfo throws, the result
                // stays false.
                debuggable = 0 != appinfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
            } catch (e: Exception) {
            }

            return debuggable
        }

        /**
         * 把map转成RequestBody
         */
        fun map2Body(map: HashMap<String, Any?>): RequestBody {
            // Gson turns the map into a JSON object, and the string is logged at error level
            // before it is wrapped. A HashMap<String, Any?> argument resolves to this overload
            // rather than the generic one, because this one is more specific.
            val str = Gson().toJson(map)
            Log.e("map2Str", str)
            return RequestBody.create("application/json".toMediaTypeOrNull(), str)
        }

        /**
         * 把class转成RequestBody
         */
        fun <T : Any?> map2Body(calss: T): RequestBody {
            // Serializes any object calss through Gson in the same way as the map overload and
            // labels the log with class2Str.
            val str = Gson().toJson(calss)
            Log.e("class2Str", str)
            return RequestBody.create("application/json".toMediaTypeOrNull(), str)
        }

        /**
         * 获取常规价格限制过滤器
         */
        @Deprecated(
            "该方法已废弃 建议直接调用 getPriceFilters",
            ReplaceWith("getPriceFilters")
        )
        fun getFyFilters(length: Int = 6): Array<InputFilter> {
            // Passes through to getPriceFilters with the same default of 6.
            return getPriceFilters(length)
        }

        /**
         * 获取价格输入过滤器：两位小数限制 + 长度限制
         * @param allLength 限制总长度 默认6位
         */
        fun getPriceFilters(allLength: Int = 6): Array<InputFilter> {
            val inputFilter = DecimalDigitsInputFilter(2)
            // LengthFilter counts every character, including the decimal point. With the default
            // of 6, "123.45" just fits and "1234.56" is cut.
            val lengthFilter = InputFilter.LengthFilter(allLength)
            // The decimal filter comes first in the array, so it sees each edit before the length
            // cap does.
            return arrayOf(inputFilter, lengthFilter)
        }

        /**
         * 获取特殊字符过滤器
         */
        fun getSpecialFilter(): Array<InputFilter> {
            return arrayOf(SpecialInputFilter())
        }

        /**
         * 获取特殊字符过滤器 + 长度过滤器
         */
        fun getSpecialLengthFilter(length: Int = 10): Array<InputFilter> {
            val lengthFilter = InputFilter.LengthFilter(length)
            // This order is the reverse of getPriceFilters: the length cap comes before
            // SpecialInputFilter.
            return arrayOf(lengthFilter, SpecialInputFilter())
        }

        /**
         * 获取随机数 1..endInt
         */
        fun randomInt(endInt: Int): Int {
            // The range includes both ends. For example, randomInt(3) returns 1, 2 or 3. If endInt
            // is less than 1, the range is empty and random() throws NoSuchElementException.
            return (1..endInt).random()
        }

        /**
         * 获取应用程序版本号
         */
        fun getVersionCode(mContext: Context): Int {
            var versionCode = 0

            try {
                // From API 28, longVersionCode is used and toInt() keeps only its low 32 bits.
                // Older releases read the int versionCode field. Any exception leaves the result
                // at 0.
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mContext.packageManager.getPackageInfo(mContext.packageName, 0).longVersionCode.toInt()
                } else {
                    mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return versionCode
        }

        /**
         * 获取应用程序版本名称
         */
        fun getVersionName(mContext: Context): String {
            var versionName = ""

            try {
                // If the lookup throws, the method returns the empty string set above.
                versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return versionName
        }

        /**
         * 判断是否是鸿蒙系统
         */
        fun isHarmonyOs(): Boolean {
            return try {
                // Detection relies only on whether this class can be loaded. A
                // ClassNotFoundException is caught and gives false.
                Class.forName("ohos.utils.system.SystemCapability")
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 判断GPS是否开启
         * @param tsGo 未开启是否去开启
         * @param tsStr 未开启时的提示文字
         * @return true 表示开启
         */
        fun Context.isOpenGps(tsGo: Boolean = false, tsStr: String = "请开启GPS定位服务!"): Boolean {
            val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // The result is the GPS state from before the settings screen opened. So with tsGo
            // true and GPS off, this still returns false, even if the user then turns GPS on.
            return if (tsGo and !providerEnabled) {
                // The NEW_TASK flag lets this work from a non-Activity Context, such as the
                // application context.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                this.showToast(this, tsStr)
                providerEnabled
            } else {
                providerEnabled
            }
        }

        /**
         * 拨打电话
         *
         * @param phoneNum 电话号码
         * @param isDirect true 直接拨打，false 打开拨号界面
         */
        private fun Context.callPhone(phoneNum: String, isDirect: Boolean = true) {
            if (phoneNum.isPhoneNum()) {
                // ACTION_CALL places the call immediately and needs the CALL_PHONE permission.
                // ACTION_DIAL only opens the dialer with the number filled in, so it works without
                // that permission.
                val intent = if (isDirect)
                    Intent(Intent.ACTION_CALL)
                else
                    Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phoneNum")
                intent.data = data
                //非Activity的Context启动时需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                this.showToast(this, "手机号码不正确!")
            }
        }

        /**
         * 拨打电话并判断授权
         * @param phoneNum
         */
        fun FragmentActivity.requestPermissionCallPhone(phoneNum: String) {
            // The request callback passes allGranted as isDirect. If the permission is granted,
            // the call is placed directly; if it is denied, the method falls back to the dialer
            // instead of failing. When PermissionX reports that the user should see a reason, a
            // dialog naming the app explains it.
            PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.app_name) + "需要拨打电话,以正常使用!",
                        "允许",
                        "拒绝"
                    )
                }
                .request { allGranted, _, _ ->
                    this.callPhone(phoneNum, allGranted)
                }
        }

        /**
         * 拨打电话并判断授权
         * @param phoneNum
         */
        fun Fragment.requestPermissionCallPhone(phoneNum: String) {
            // This is the Fragment form of the same flow. It uses the Fragment's own permission
            // scope and starts the call from the host Activity.
            PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.app_name) + "需要拨打电话,以正常使用!",
                        "允许",
                        "拒绝"
                    )
                }
                .request { allGranted, _, _ ->
                    this.requireActivity().callPhone(phoneNum, allGranted)
                }
        }

        /**
         * 文本放入剪贴板
         */
        fun Context.copyTextIntoClip(text: String = "") {
            (this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(
                    ClipData.newPlainText(
                        this.getString(R.string.app_name),
                        text
                    )
                )
        }

        /**
         * 读取剪贴板并打印其内容，返回空字符串
         */
        fun Context.getTextFromClip(): String {
            val clipboardManager = this.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager

            // With no primary clip, the method returns the empty string at once and logs nothing.
            val clipData = if (clipboardManager.hasPrimaryClip()) clipboardManager.primaryClip else return ""
            val description = clipboardManager.primaryClipDescription

            // The label is the clip description's label, which copyTextIntoClip sets to the app
            // name, not the copied text.
            log("getTextFromClip", "获取到粘贴板信息: -> ${description?.label}")

            if (clipData != null) {
                // Each item in the clip is logged in turn. An item whose content is not text logs
                // null.
                for (i in 0 until (clipData.itemCount)) {
                    val item = clipData.getItemAt(i)
                    log("getTextFromClip", "获取到粘贴板内容: -> ${item?.text}")
                }
            }

            // The clipboard content is only logged. Callers always get an empty string, whatever
            // the clipboard holds.
            return ""
        }
    }

}
