package com.xy.wbbase.util

import android.text.InputFilter
import android.text.Spanned

/** Drops every character but Chinese, letters, digits, '_' and '.' (the rule of isSpecialChar). */
class SpecialInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).toString()
        // Only the typed range is filtered, and text already in the field is left alone.
        val kept = typed.filter { it.toString().isSpecialChar() }
        // null keeps the input unchanged, while kept removes just the refused characters.
        return if (kept == typed) null else kept
    }
}
