/*
 * Keeps a progress value and compares it with the maximum stored in the arguments. setProgress
 * stores the value and redraws, and onViewCreated redraws once, so a value set before the view
 * exists still shows. The binding lives from onCreateView to onDestroyView, and calls outside that
 * span only store.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lornenex.pro.dvr.vantrue.databinding.DialogProgressBinding

/**
 * The trim progress: the OK mark shows once the progress reaches the maximum given to
 * newInstance. Cancel stops the trim, OK hands the result on; both close the dialog.
 */
class ProgressDialog : DialogFragment() {
    /**
     * Nulled in onDestroyView; every use is null-safe, so calls without a view do nothing visible.
     */
    private var binding: DialogProgressBinding? = null
    private var cancelListener: OnCancelListener? = null
    private var resultListener: OnResultListener? = null
    private var progress = 0

    fun setOnCancelListener(listener: OnCancelListener?) {
        cancelListener = listener
    }

    fun setOnResultListener(listener: OnResultListener?) {
        resultListener = listener
    }

    /**
     * Works before the view exists; the value is applied in onViewCreated.
     */
    fun setProgress(value: Int) {
        progress = value
        showState()
    }

    private fun showState() {
        // E.g. max 100: progress 99 hides the OK mark and 100 shows it. Without arguments the
        // maximum is 0, so any progress of 0 or more shows it.
        val done = progress >= (arguments?.getInt(ARG_MAX) ?: 0)
        binding?.ivProgressOk?.visibility = if (done) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back and outside touches cannot close it; only cancel or OK does.
        isCancelable = false
        return DialogProgressBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showState()
        binding?.btnCancel?.setOnClickListener {
            // The listener runs before dismiss; when none is set, the button only closes the
            // dialog.
            cancelListener?.onTrimCancel()
            dismiss()
        }
        binding?.ivProgressOk?.setOnClickListener {
            resultListener?.onComplete()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface OnCancelListener {
        fun onTrimCancel()
    }

    interface OnResultListener {
        fun onComplete()
    }

    companion object {
        /**
         * Key of the maximum in the arguments; newInstance writes it and showState reads it.
         */
        private const val ARG_MAX = "max"

        @JvmStatic
        fun newInstance(max: Int): ProgressDialog = ProgressDialog().apply {
            arguments = Bundle().apply { putInt(ARG_MAX, max) }
        }
    }
}
