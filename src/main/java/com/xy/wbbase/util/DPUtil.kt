package com.xy.wbbase.util

import android.util.TypedValue
import com.xy.wbbase.BaseApp

/** dp to px with the app's display density (ShapeDrawableUtils). */
object DPUtil {
    @JvmStatic
    fun dp2pxByFloat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApp.context.resources.displayMetrics)

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp2pxByFloat(dp) + 0.5f).toInt()
}
