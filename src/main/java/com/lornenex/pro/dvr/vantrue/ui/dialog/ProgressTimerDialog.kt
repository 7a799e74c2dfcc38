/*
 * Keeps the countdown in a field and writes it to the timer text. A value set before the view
 * exists is shown in onViewCreated, and later setCountdown calls write it straight away. The
 * binding is cleared in onDestroyView, after which setCountdown only stores.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lornenex.pro.dvr.vantrue.databinding.DialogTimerProgressBinding

/**
 * The countdown the player shows before it stops: the caller ticks it with setCountdown, and the
 * cancel button hands back to the caller and closes it.
 */
class ProgressTimerDialog : DialogFragment() {
    private var binding: DialogTimerProgressBinding? = null
    private var listener: CountdownCallback? = null
    /**
     * Starts at 0, so the timer shows "0" until the first setCountdown.
     */
    private var countdown = 0

    fun setListener(listener: CountdownCallback?) {
        this.listener = listener
    }

    fun setCountdown(value: Int) {
        countdown = value
        binding?.tvTimer?.text = value.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back and outside touches cannot close it; only the cancel button or the caller does.
        isCancelable = false
        return DialogTimerProgressBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTimer?.text = countdown.toString()
        binding?.btnCancel?.setOnClickListener {
            // The callback runs before dismiss; with no listener set, the button only closes the
            // dialog.
            listener?.onCancel()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface CountdownCallback {
        fun onCancel()
    }
}
