/*
 * An abstract Application base that, on creation, stores itself in a static context and
 * initializes MMKV storage and the OkGo client. Subclasses may then call initTencentBugly to set
 * up Bugly crash reporting and upgrade checks. That method reads this process's name from /proc so
 * that reports are only enabled for the main process. The companion fields are app-wide flags
 * shared through the class.
 */
package com.xy.wbbase

import android.content.Context
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.multidex.MultiDexApplication
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.CrashReport.UserStrategy
import com.tencent.mmkv.MMKV
import com.xy.wbbase.okgo.OkGo
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

abstract class BaseApp : MultiDexApplication() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        /**
         * Here it only decides whether the MMKV root directory returned by initialize is logged.
         */
        var APP_DEBUG = false
        var cancelAllNetRequest = true
        /**
         * Passed to Bugly as the channel, so it must be set before initTencentBugly runs.
         */
        var appChannel = "public"
    }


    override fun onCreate() {
        super.onCreate()

        // Assigned first because initTencentBugly's crash report setup reads this field.
        context = this
        val mmkv = MMKV.initialize(context)

        if (APP_DEBUG) {
            Log.e("MMKV", mmkv)
        }

        OkGo.getInstance().init(this)
    }

    /**
     * 初始化腾讯的 Bugly 升级检测。
     * @param appId 在Bugly平台申请的appId
     * @param clazz 定义此检测对应的页面
     * **/
    fun initTencentBugly(appId: String, clazz: Class<out FragmentActivity>) {
        // 获取当前包名
        val packageName = applicationContext.packageName
        // 获取当前进程名
        val processName = getProcessName(Process.myPid())
        // 设置是否为上报进程
        val strategy = UserStrategy(applicationContext)
        strategy.appReportDelay = 1500     //bugly信息延迟上报。
        // Reports are enabled when the process name equals the package name, or when the name
        // could not be read.
        strategy.setUploadProcess(processName == null || processName == packageName)
        strategy.setAppChannel(appChannel)

        //bugly 初始化
        // 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
        // 调试时，将第三个参数改为true
        Beta.autoInit = true                    //自动初始化开关
        Beta.autoCheckUpgrade = true            //自动检查升级
        Beta.upgradeCheckPeriod = 5 * 1000L     //设置升级检查周期为5s
        Beta.initDelay = 3 * 1000L              //设置启动延时为3s，避免影响APP启动速度；
        Beta.largeIconId = R.mipmap.ic_launcher //设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.smallIconId = R.mipmap.ic_launcher //设置状态栏小图标，smallIconId为项目中的图片资源id;
        Beta.defaultBannerId = R.mipmap.ic_launcher//设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源id，
        // 当未设置更新信息或=服务器更新与新版本不同时，将展示：弹窗默认banner；
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Beta.showInterruptedStrategy = true     //设置开启显示打断策略
        // The upgrade dialog appears only on the given Activity class.
        Beta.canShowUpgradeActs.add(clazz)   //设置可以显示弹窗的Activity
        Beta.enableNotification = true                 //设置是否显示消息通知
        Beta.autoDownloadOnWifi = true
        Beta.canShowApkInfo = false            //关闭"查看页面"可隐藏更新页面中的"查看"
        Beta.enableHotfix = false               //为false表示不需要集成热更新功能代码

        CrashReport.initCrashReport(context)
        // Runs last, so the strategy and the Beta settings above are already in place; the third
        // argument turns debug mode off.
        Bugly.init(applicationContext, appId, false, strategy)
    }

    //获取进程号对应的进程名
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds the process name followed by NUL bytes and no newline, so readLine
            // returns all of it, and the trim removes every character at or below space, including
            // the NULs.
            reader =
                BufferedReader(FileReader("/proc/" + pid + "/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // Reached only when the read threw.
        return null
    }


}
