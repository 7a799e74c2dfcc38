/*
 * Hosts ExportPreviewFrag in fl_content and keeps the base timer on. The fragment is added only
 * when no instance is found, so a recreated activity does not stack a second copy.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage

import android.os.Bundle
import com.lornenex.pro.dvr.vantrue.base.BaseTimerActivity
import com.solleza.vantrue.R

class MileageExportPreviewAct : BaseTimerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        if (findFragment(ExportPreviewFrag::class.java) == null) {
            loadRootFragment(R.id.fl_content, ExportPreviewFrag())
        }
    }

    override fun needsTimer(): Boolean {
        return true
    }
}
