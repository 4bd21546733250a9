/*
 * Parses the exception message as a JSON BaseResponseBean at construction; getErrorBean returns it
 * and throws if parsing produced null.
 */
package com.xy.wbbase.http

import com.google.gson.Gson
import com.xy.wbbase.http.baseBean.BaseResponseBean

class MyException :  IllegalStateException {
    private val errorBeanOrNull :  BaseResponseBean<*>?

    constructor(s: String): super(s){
        errorBeanOrNull = Gson().fromJson(s, BaseResponseBean::class.java)
    }

    fun getErrorBean() :  BaseResponseBean<*>{
        return errorBeanOrNull!!
    }
}
