package com.xy.wbbase.util

import android.text.InputFilter
import android.text.Spanned

/** Refuses input that would leave more than [digits] digits after the decimal point. */
class DecimalDigitsInputFilter(private val digits: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // This checks the text as it would be after the edit, so pastes and edits in the middle
        // are covered too.
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val point = result.indexOf('.')
        // "" rejects the whole edit and null accepts it. With digits = 2, "1.234" is refused.
        return if (point >= 0 && result.length - point - 1 > digits) "" else null
    }
}
