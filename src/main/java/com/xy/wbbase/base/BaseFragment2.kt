/*
 * Extends BaseFragment so that a fragment's view comes from a view binding. The binding class is
 * the subclass's type argument, found by reflection and built through its static
 * inflate(LayoutInflater). If that type cannot be read, the layoutId() layout is inflated instead.
 */
package com.xy.wbbase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseFragment2<V: ViewBinding> : BaseFragment() {

    var viewBinding: V? = null
    private val typeVB: Type? = javaClass.genericSuperclass
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        if (typeVB is ParameterizedType) {
            val type = typeVB.actualTypeArguments[0]
            val vbM = (type as Class<V>).getMethod("inflate", LayoutInflater::class.java)
            // Uses the fragment's own layoutInflater rather than the passed one, and the
            // single-argument inflate attaches to no container.
            viewBinding = vbM.invoke(null, layoutInflater) as V
            view = viewBinding!!.root
        }
        return view ?: inflater.inflate(layoutId(), container, false)
    }

    /**
     * Only delegates, so BaseFragment still calls initView and then initData once the binding's
     * root exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
