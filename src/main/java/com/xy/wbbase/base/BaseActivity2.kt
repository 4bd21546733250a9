/*
 * Gives activities a view binding found by reflection: the subclass's type argument names the
 * binding class, and its static inflate(LayoutInflater) builds the view that is set as content
 * before BaseActivity's onCreate runs.
 */
package com.xy.wbbase.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * activity带viewbinding
 */
abstract class BaseActivity2<V:ViewBinding> : BaseActivity() {
    var viewBinding: V? = null

    /**
     * activity的泛型父类，用于取出V的类型
     */
    private val typeVB:Type? = javaClass.genericSuperclass
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a subclass that directly names a concrete binding type gets through; otherwise no
        // binding is made and viewBinding stays null.
        if (typeVB is ParameterizedType){
            val type = typeVB.actualTypeArguments[0]
            //反射V的inflate的方法
            val vbM = (type as Class<V>).getMethod("inflate", LayoutInflater::class.java)
            viewBinding = vbM.invoke(null,layoutInflater) as V
            if (viewBinding?.root != null){
                setContentView(viewBinding?.root)
                isSimple = true
            }
        }
        // Runs last, so the parent's onCreate sees the content view and isSimple already set.
        super.onCreate(savedInstanceState)
    }
}
