/*
 * Robolectric tests of the shared utility layer: input filters and string checks, BigDecimal
 * arithmetic, the double-click guard, JSON errors and the shared request map, device helpers, and
 * view helpers. Most checks call the helper directly and compare the result. Helpers that need an
 * activity get an HWaterActivity. The intents those helpers start are read back from the shadow of
 * the activity or of the application.
 */
package com.xy.wbbase

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.xy.wbbase.adapter.FragmentPagerAdapter
import com.xy.wbbase.http.MyException
import com.xy.wbbase.http.SingleMap
import com.xy.wbbase.http.callback.Convert
import com.xy.wbbase.util.ButtonSubmit
import com.xy.wbbase.util.ShapeDrawableUtils
import com.xy.wbbase.util.StatusBarUtil
import com.xy.wbbase.util.UtilsBigDecimal
import com.xy.wbbase.util.XYUtil
import com.xy.wbbase.util.XYUtil.Companion.copyTextIntoClip
import com.xy.wbbase.util.XYUtil.Companion.isOpenGps
import com.xy.wbbase.util.XYUtil.Companion.requestPermissionCallPhone
import com.xy.wbbase.util.isNum
import com.xy.wbbase.util.isPhoneNum
import com.xy.wbbase.util.isPrice
import com.xy.wbbase.util.isSpecialChar
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.wbbase.widget.CenterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zz.ggai.ydzs.HWaterActivity
import zz.ggai.ydzs.idle

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun priceAndSpecialCharacterFilters() {
        // Traced: "12.3" accepts "4" to give "12.34" but refuses the next "5", so at most two
        // decimals are allowed; "1234567" is cut to its first six digits.
        val price = EditText(app).apply { filters = XYUtil.getPriceFilters() }
        price.setText("12.3")
        price.text.append("4")
        price.text.append("5")
        assertEquals("12.34", price.text.toString())
        price.setText("1234567")
        assertEquals("123456", price.text.toString())

        val name = EditText(app).apply { filters = XYUtil.getSpecialFilter() }
        // The filter drops "@", the space and "!" while keeping letters, digits, "_", "." and
        // Chinese characters, so the input becomes "abc_1.中".
        name.setText("ab@c _1.中!")
        assertEquals("abc_1.中", name.text.toString())
    }

    @Test
    fun checksAndNumbers() {
        // isNum rejects a leading zero and the empty string, isPrice allows a trailing dot but not
        // a third decimal, and isPhoneNum accepts the 13… number but not the 12… one.
        assertEquals(listOf(true, false, false), listOf("12", "012", "").map { it.isNum() })
        assertEquals(listOf(true, true, false), listOf("3.14", "12.", "3.141").map { it.isPrice() })
        assertEquals(listOf(true, false), listOf("13812345678", "12812345678").map { it.isPhoneNum() })
        // isSpecialChar is true for a string made only of the characters the special filter keeps,
        // and false once a space appears.
        assertEquals(listOf(true, false), listOf("中a_1.", "a b").map { it.isSpecialChar() })
        // 2.5 × 1.33 = 3.325, kept to two decimals, comes out as 3.32, so this half is not rounded
        // up.
        assertEquals(3.32, UtilsBigDecimal.mul(2.5, 1.33, 2), 0.0)
        assertEquals(70.0, UtilsBigDecimal.mul(0.7, 100.0, 2), 0.0)
        assertEquals(0.7, UtilsBigDecimal.div(0.7, 1.0, 2), 0.0)
        // Going through BigDecimal gives exactly 0.3, where plain double addition gives
        // 0.30000000000000004.
        assertEquals(0.3, UtilsBigDecimal.add(0.1, 0.2), 0.0)
        // 100 / 3 = 33.333… is cut to the requested two decimals.
        assertEquals(33.33, UtilsBigDecimal.div(100.0, 3.0, 2), 0.0)
        // The guard remembers the time of the last call: the first call passes, and a call 2 ms
        // later is reported as a fast double click.
        assertFalse(ButtonSubmit.isFastDoubleClick())
        Thread.sleep(2)
        assertTrue(ButtonSubmit.isFastDoubleClick())
    }

    @Test
    fun jsonErrorsAndSharedRequestMaps() {
        // MyException parses its message as JSON into an error bean with Code and Msg.
        val error = MyException("""{"Code":107,"Msg":"expired"}""")
        assertEquals(107, error.getErrorBean().Code)
        assertEquals("expired", error.getErrorBean().Msg)
        // Read into an untyped Map, the JSON number 1 comes back as the Double 1.0.
        assertEquals(mapOf("a" to 1.0), Convert.fromJson<Map<*, *>>("""{"a":1}""", Map::class.java))
        // A second get returns the same instance, now empty, so get clears the shared map before
        // handing it out.
        val first = SingleMap.get().apply { put("k", "v") }
        assertSame(first, SingleMap.get())
        assertTrue(first.isEmpty())
    }

    @Test
    fun deviceHelpers() {
        assertEquals(8, XYUtil.getVersionCode(app))
        assertEquals("1.2.5", XYUtil.getVersionName(app))
        assertFalse(XYUtil.isDebuggable(app))

        // The text becomes the first item of the primary clip.
        app.copyTextIntoClip("步数")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("步数", clip.getItemAt(0).text.toString())

        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        // With the GPS provider off, isOpenGps returns false and, because tsGo is true, opens the
        // location settings, whether called on an activity or on the application.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertFalse(activity.isOpenGps(tsGo = true))
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(app.isOpenGps(tsGo = true))
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The permission is already granted, so after the looper runs the call intent is started.
        // The sequence drains started intents until the first ACTION_CALL and throws if there is
        // none.
        activity.requestPermissionCallPhone("13812345678")
        idle()
        val call = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CALL }
        assertEquals("tel:13812345678", call.dataString)
    }

    @Test
    fun viewsDialogsAndPages() {
        val activity = Robolectric.buildActivity(HWaterActivity::class.java).setup().get()
        val view = View(activity)
        // The GradientDrawable's fill colour is the colour resource passed last.
        ShapeDrawableUtils.setShapeDrawable(view, 1f, 8f, zz.ggai.ydzs.R.color.b333, zz.ggai.ydzs.R.color.mColor)
        assertEquals(app.getColor(zz.ggai.ydzs.R.color.mColor), (view.background as GradientDrawable).color!!.defaultColor)
        ShapeDrawableUtils.setGradientDrawable(view, 1f, 8f, zz.ggai.ydzs.R.color.b333, intArrayOf(Color.WHITE, Color.BLUE), GradientDrawable.Orientation.TL_BR, 128)
        assertEquals(128, view.background.alpha)
        // The status view adds padding equal to the status bar height to the content view.
        StatusBarUtil.addStatusViewWithColor(activity, zz.ggai.ydzs.R.color.mColor)
        assertEquals(QMUIStatusBarHelper.getStatusbarHeight(activity), activity.findViewById<View>(android.R.id.content).paddingTop)

        // The anonymous subclass supplies only its body view; the close layout with
        // linearlayout_close is expected to come from CenterDialog.
        val dialog = object : CenterDialog(activity) {
            override fun onCreateView(context: Context) = TextView(context).apply { text = "内容" }
        }
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.dialog.findViewById<View>(com.xy.wbbase.R.id.linearlayout_close).performClick()
        assertFalse(dialog.isShowing)
        var dismissed = false
        dialog.setOnDismissListener { dismissed = true }
        // Shown through the fragment manager, the dialog needs idle before it can be found and
        // before its dismiss listener runs.
        dialog.showWithFragment(activity.supportFragmentManager, "center")
        idle()
        dialog.dialog.findViewById<View>(com.xy.wbbase.R.id.linearlayout_close).performClick()
        idle()
        assertTrue(dismissed)

        val pages = listOf(Fragment(), Fragment())
        val adapter = FragmentPagerAdapter(activity, pages)
        assertEquals(2, adapter.itemCount)
        // createFragment returns the same Fragment instance from the list rather than a new one.
        assertSame(pages[1], adapter.createFragment(1))
    }
}
