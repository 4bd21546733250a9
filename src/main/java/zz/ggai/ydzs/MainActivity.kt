/*
 * Hosts two bottom-navigation tabs and counts steps from the device's step sensors. initData
 * styles the bar and selects the first tab, whose listener goes through checkFrg to changeFrg,
 * which hides the previous fragment and adds or shows the next. On first resume it asks for the
 * activity-recognition permission; once it is granted, initCgq registers one shared listener for
 * the step detector and the step counter. That listener keeps both counts in companion fields,
 * turns the counter total into today's steps, posts it on the LiveDataBus and saves it as history.
 * Back must be pressed twice within 1.8 seconds to leave.
 */
package zz.ggai.ydzs

import android.Manifest
import android.content.res.ColorStateList
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.permissionx.guolindev.PermissionX
import com.xy.aotaiyd.utils.Util
import com.xy.wbbase.base.BaseActivity2
import com.xy.wbbase.util.LiveDataBus
import zz.ggai.ydzs.bean.HistoryBean
import zz.ggai.ydzs.databinding.ActivityMainBinding
import zz.ggai.ydzs.fragment.HomeFragment
import zz.ggai.ydzs.fragment.MeFragment
import zz.ggai.ydzs.util.KeyBus
import zz.ggai.ydzs.util.SpUtil
import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseActivity2<ActivityMainBinding>() {
    /**
     * Written by the Timer thread as well as the main thread, hence volatile; true means a first
     * back press happened within the last 1800 ms.
     */
    @Volatile
    private var isExit = false

    override fun initView() {
        // Fetched here so initCgq normally finds it ready; initCgq fetches it again if it is still
        // null.
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?
    }

    private var mCurrentFragment: Fragment? = null
    private var mFragmentManger: FragmentManager? = null

    override fun initData() {

        // State index 0 matches unchecked items and index 1 checked ones, so unselected tabs use
        // txt_gray and the selected tab uses mColor.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.txt_gray),
            ContextCompat.getColor(this, R.color.mColor)
        )
        viewBinding?.let {
            it.mBottomNav.itemTextColor = ColorStateList(states, colors)
            // A null tint list leaves the icons in their drawables' own colours.
            it.mBottomNav.itemIconTintList = null
            it.mBottomNav.setOnNavigationItemSelectedListener(navigationItemSelectedListener)
            // The listener must be set first: assigning selectedItemId fires it, which calls
            // checkFrg(0) and shows the home fragment at launch.
            it.mBottomNav.selectedItemId = navItemList[0]
            clearToast()
        }

    }

    private val homeFragment: HomeFragment by lazy {
        HomeFragment()
    }

    private val meFragment: MeFragment by lazy {
        MeFragment()
    }


    /**
     * Always returns true, so the tapped item is marked selected; an id not in navItemList changes
     * no fragment.
     */
    private val navigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                navItemList[0] -> {
                    checkFrg(0)
                }
                navItemList[1] -> {
                    checkFrg(1)
                }
            }
            true
        }

    // Swallows long clicks on the bottom navigation items
    private fun clearToast() {
        // Needs a non-null binding and a ViewGroup as the bar's first child, or the cast throws;
        // child i is taken to hold the item whose id is navItemList[i].
        val top =
            viewBinding?.mBottomNav?.getChildAt(0) as ViewGroup
        for (i in 0 until navItemList.size) {
            val c = top.getChildAt(i)
            c.findViewById<View>((navItemList[i])).setOnLongClickListener { true }
        }

    }

    /**
     * Any index other than 0 or 1 does nothing.
     */
    private fun checkFrg(index: Int = 0) {
        when (index) {
            0 -> {
                changeFrg(homeFragment)
            }
            1 -> {
                changeFrg(meFragment)
            }
        }
    }

    /**
     * Uses hide and show rather than replace, so each fragment is added once and keeps its views
     * and state across tab switches.
     */
    private fun changeFrg(f: Fragment) {
        if (mFragmentManger == null) {
            mFragmentManger = supportFragmentManager
        }
        val transaction = mFragmentManger?.beginTransaction()
        mCurrentFragment?.let { c ->
            if (c == f) {
                // Reselecting the current tab returns before commit, so the begun transaction is
                // dropped.
                return
            } else {
                // Hiding leaves the fragment's lifecycle state unchanged, so onPause is called
                // directly on the outgoing fragment.
                c.onPause()
                transaction?.hide(c)
            }
        }
        if (!f.isAdded) {
            transaction?.add(R.id.mContainerView, f)
        } else {
            transaction?.show(f)
        }
        // Recorded before commit, which applies the transaction later on the main thread.
        mCurrentFragment = f
        transaction?.commit()
    }

    override fun layoutId(): Int = R.layout.activity_main

    override fun onClick(v: View) {

    }

    override fun onBackPressed() {
        if (!isExit) {
            isExit = true
            showToast("再次操作即可退出!")
            // A new Timer thread clears the flag after 1800 ms, so only a second press inside that
            // window reaches super.onBackPressed.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 1800)
        } else {
            super.onBackPressed()
        }
    }

    private var requested = false
    override fun onResume() {
        super.onResume()
        // requested turns true only inside the PermissionX callback, whatever the result, so a
        // denial is not asked again on later resumes of this instance.
        if (!requested) {
            requestPermissionX()
        }
    }

    private val Before29_ACTG = "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    private fun requestPermissionX() {
        val list = mutableListOf<String>()
        // API 29 and above use the runtime ACTIVITY_RECOGNITION permission; older versions request
        // the Play services permission in Before29_ACTG.
        if (Build.VERSION.SDK_INT >= 29) {
            list.add(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            list.add(Before29_ACTG)
        }
        PermissionX.init(this)
            .permissions(list)
            .request { allGranted, grantedList, deniedList ->
                requested = true
                Log.e("requestPermissionX", "--- $allGranted  $grantedList  $deniedList")
                // Sensors are registered only when every requested permission was granted;
                // otherwise no step events arrive.
                if (allGranted) {
                    Log.e("requestPermissionX", "Gx")
                    initCgq()
                }
            }
    }

    private fun initCgq() {
        if (mSensorManager == null) mSensorManager =
            getSystemService(SENSOR_SERVICE) as SensorManager?
        mSensorManager?.apply {
            // The same listener receives both sensor types and tells them apart by
            // event.sensor.type; getDefaultSensor returns null on devices lacking that sensor.
            registerListener(
                sensorListener,
                getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        mSensorManager?.apply {
            registerListener(
                sensorListener,
                getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    private var mSensorManager: SensorManager? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removes the shared listener from every sensor it was registered for.
        mSensorManager?.unregisterListener(sensorListener)
    }

    companion object {
        /**
         * Companion fields, so the counts outlive any one activity instance and are reachable from
         * the nested listener class.
         */
        private var mStepCounter = 0
        private var mStepDetector = 0
        /**
         * Order defines the tab index: index 0 is home and is selected at launch, index 1 is
         * main3.
         */
        private val navItemList = arrayListOf<Int>(
            R.id.home, R.id.main3
        )
    }

    /**
     * A nested, not inner, class, so it updates only the companion counters and shared singletons,
     * never the activity.
     */
    class MySensorEventListener : SensorEventListener {
        private var todayStep = 0
        override fun onSensorChanged(event: SensorEvent?) {
            Log.e("MainActivity", "@@@:${event?.sensor?.type}--18--19")
            if (event != null && event.sensor?.type == Sensor.TYPE_STEP_DETECTOR) {
                // A step detector event carries 1.0 for each detected step, so each such event
                // adds one.
                if (event.values[0] == 1.0f) {
                    mStepDetector++
                    Log.e("mainActivity", "更新步数:$mStepDetector")
                }
            } else if (event != null && event.sensor?.type == Sensor.TYPE_STEP_COUNTER) {
                // The step counter reports a running total since the last reboot; for example
                // 5230.0 becomes 5230.
                mStepCounter = event.values[0].toInt()
                Log.e("mainActivity", "历史步数:$mStepCounter")
                // Util.getTodayStep gets the stored refresh date and the total as a Long; on every
                // counter event its result is posted under KeyBus.REFRESH_STEP and saved as a
                // HistoryBean.
                todayStep = Util.getTodayStep(SpUtil.get().getRefreshStepDate(), mStepCounter.toLong())
                LiveDataBus.get().with(KeyBus.REFRESH_STEP).value = todayStep
                SpUtil.get().addHistoryStep(HistoryBean(stepNum = todayStep))
            } else {
                Log.e("tagMain","${event?.sensor?.type}   ---- ${event?.values?.get(0)?.toInt()}")
            }
            val s = String.format(
                "设备检测到您当前走了%d步，自开机以来总数为%d步",
                mStepDetector, mStepCounter
            )
            Log.e("mainActivity", s)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

    }

    /**
     * Lazy, so one instance serves both registration and onDestroy, where unregistering needs the
     * same object.
     */
    private val sensorListener by lazy {
        MySensorEventListener()
    }
}
