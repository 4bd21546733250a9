package com.xy.wbbase.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The lucky-wheel screen's scroll container; it scrolls as a ScrollView. */
class MyScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs)
