package com.xy.wbbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view type that custom_date_picker's binding names for its year, month and day columns. */
class DatePickerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
