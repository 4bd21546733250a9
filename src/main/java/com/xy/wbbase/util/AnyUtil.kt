/*
 * Kotlin extension helpers: toasts and logs gated on BaseApp.APP_DEBUG, View visibility setters
 * and checks, and regex validators for strings.
 */
package com.xy.wbbase.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.xy.wbbase.BaseApp
import java.util.regex.Pattern

class AnyUtil{

}

fun Any.showToast(context: Context?, mes: String){
    if (context != null) {
        Toast.makeText(context, mes,Toast.LENGTH_SHORT).show();
    }
}

/**
 * When APP_DEBUG is false, no toast appears; only an error-level reminder is logged under tag
 * "tag".
 */
fun Any.showDeBugToast(context: Context?, mes: String){
    if (BaseApp.APP_DEBUG) {
        if (context != null) {
            Toast.makeText(context, mes,Toast.LENGTH_SHORT).show();
        }
    }else{
        Log.e("tag","请在Application中设置 APP_DEBUG 值 以使用!")
    }
}
fun Any.log(mes: String= ""){
    if (BaseApp.APP_DEBUG) {
        Log.e("content",mes)
    }else{
        Log.e("tag","请在Application中设置 APP_DEBUG 值 以使用!")
    }

}
fun Any.log(tag :String= "LOGE",mes: String= ""){
    if (BaseApp.APP_DEBUG) {
        Log.e(tag,mes)
    }else{
        Log.e(tag,"请在Application中设置 APP_DEBUG 值 以使用!")
    }
}
fun View.showx() {
    visibility = View.VISIBLE
}


fun View.unShow() {
    visibility = View.INVISIBLE
}


fun View.gone() {
    visibility = View.GONE
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

fun View.isShow(): Boolean {
    return visibility == View.VISIBLE
}

fun View.isUnVisible(): Boolean {
    return visibility == View.INVISIBLE
}

/**
 * True for both INVISIBLE and GONE, while isUnVisible matches INVISIBLE only.
 */
fun View.isUnShow(): Boolean {
    return visibility != View.VISIBLE
}

/**
 * 判断是否为数字类型
 * return true or false
 */
fun String.isNum(): Boolean {
    // Leading zeros are rejected: "0" and "120" match, but "012", "" and "-1" do not.
    return Pattern.compile("^(0|[1-9][0-9]*)$").matcher(this).matches()
}

/**
 * 判断是否为价格类型
 * return true or false
 */
fun String?.isPrice(): Boolean {
    if (this.isNullOrEmpty()) return false
    // A trailing dot is padded with 0 before matching, so "12." passes as "12.0", while "12.345"
    // fails because at most two decimals are allowed.
    val last = get(length - 1).toString()
    val newPrice = if (TextUtils.equals(last, ".")) {
        "${this}0"
    } else this

    return Pattern.compile("^[0-9]+(\\.[0-9]{1,2})?$").matcher(newPrice).matches()
}

/**
 * 是否为汉字
 */
fun String.isHan(): Boolean {
    // The {0,} quantifier lets the empty string match, so "" counts as valid.
    return Pattern.compile("^[\u4e00-\u9fa5]{0,}\$").matcher(this).matches()
}

/**
 * 判断是否为手机号 11位
 * return true or false
 */
fun String.isPhoneNum(): Boolean {
    // Needs exactly 11 digits: one of the listed three-digit prefixes plus 8 more, with no country
    // code or separators.
    return Pattern.compile("^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$").matcher(this).matches()
}

/**
 * 判断是否只含汉字、字母、数字、下划线和点（不含特殊字符）
 */
fun String.isSpecialChar(): Boolean {
    return Pattern.compile("^[\u4e00-\u9fa5A-Za-z0-9_.]+$").matcher(this).matches()
}
