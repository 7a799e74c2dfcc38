/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it. Equality and
 * hash come from the wrapped function, so two wrappers around the same function match.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T : Any>(
    private val function: Function1<T?, Unit> // 泛型函数处理变更
) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(
            value
        )
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
