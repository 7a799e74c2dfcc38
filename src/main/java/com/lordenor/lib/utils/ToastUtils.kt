package com.lordenor.lib.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts on the application context. A call from another thread is posted to the main
 * thread, where a toast must be shown. The other names are the forms the screens call.
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(@StringRes resId: Int) = show(BaseUtils.getContext().getString(resId))

    fun show(text: CharSequence?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseUtils.getContext(), text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(BaseUtils.getContext(), text, Toast.LENGTH_SHORT).show() }
        }
    }

    fun showToast(@StringRes resId: Int) = show(resId)

    fun showToast(text: CharSequence?) = show(text)

    fun showRes(@StringRes resId: Int) = show(resId)

    fun showToastRes(@StringRes resId: Int) = show(resId)

    fun showShort(@StringRes resId: Int) = show(resId)

    fun showText(text: CharSequence?) = show(text)

    fun showToastText(text: CharSequence?) = show(text)
}
