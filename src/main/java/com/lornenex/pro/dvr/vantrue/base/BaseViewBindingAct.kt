/*
 * Base MVP activity that builds its view binding before the parent onCreate runs, so binding and
 * createContentView are already usable inside that call. Reading binding before createBinding has
 * run throws, because _binding is lateinit. Subclasses set up views in onViewBindingReady, which
 * runs only after super.onCreate returns.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lordenor.lib.mvp.MvpPresenter
import com.lordenor.lib.mvp.MvpView

abstract class BaseViewBindingAct<V : MvpView, P : MvpPresenter<V>, B : ViewBinding> :
    BaseMVPActivity<V, P>() {

    lateinit var _binding: B

    /**
     * 这里声明成延迟初始化，在Activity类中可以使用binding访问到通过createBinding对象
     */
    val binding: B
        get() = _binding

    override fun createContentView(): View {
        return binding.root
    }

    abstract fun createBinding(): B
    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * 在Activity的onCreate方法执行super.onCreate(savedInstanceState)之前初始化binding
         */
        _binding = createBinding()
        super.onCreate(savedInstanceState)
        onViewBindingReady(savedInstanceState)
    }

    /**
     * 在BaseActivity的onCreate方法执行完成后，在这里可以对binding的控件进行监听回调，提交联网，初始化界面等操作
     */
    open fun onViewBindingReady(savedInstanceState: Bundle?) {}
}
