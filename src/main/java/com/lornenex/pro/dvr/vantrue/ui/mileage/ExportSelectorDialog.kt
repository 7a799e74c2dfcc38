/*
 * Shows a full-width dialog with two export choices and reports the pick to an ExportListener.
 * Tapping tvJpg reports true, tapping tvPdf reports false, and tapping llParent only closes the
 * dialog. Each path dismisses the dialog before calling the listener. The listener is a plain
 * field that the caller sets after construction, so it is not saved with the fragment state.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lornenex.pro.dvr.vantrue.databinding.DialogExportSelectorBinding

class ExportSelectorDialog : DialogFragment() {

    private lateinit var exportSelectorBinding: DialogExportSelectorBinding
    /**
     * When this is null, the choice is dropped and the dialog still closes.
     */
    var listener: ExportListener? = null

    interface ExportListener {
        fun onExport(export: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        exportSelectorBinding = DialogExportSelectorBinding.inflate(inflater, container, false)
        // Back press closes the dialog without any onExport call.
        isCancelable = true
        return exportSelectorBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. The transparent
        // background plus full width and screen height let llParent fill the window and act as the
        // tap-to-close area.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = resources.displayMetrics
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exportSelectorBinding.run {
            tvJpg.setOnClickListener { onPositiveClick(it) }
            tvPdf.setOnClickListener { onNegativeClick(it) }
            llParent.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun onPositiveClick(view: View) {
        // The dialog is dismissed first, so whatever the listener starts runs with the dialog
        // already closing.
        dismiss()
        listener?.onExport(true)

    }

    private fun onNegativeClick(view: View) {
        dismiss()
        listener?.onExport(false)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
