/*
 * Hosts the mileage screen and keeps the inherited timer running. It reuses a MileageInfoFrag
 * already found in the fragment manager, or loads a new one into fl_content.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage

import android.os.Bundle
import com.lornenex.pro.dvr.vantrue.base.BaseTimerActivity
import com.solleza.vantrue.R

class MileageMangerAct : BaseTimerActivity() {

    private var infoFragment: MileageInfoFrag? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        infoFragment = findFragment(MileageInfoFrag::class.java)
        if (infoFragment == null) {
            infoFragment = MileageInfoFrag().also {
                loadRootFragment(R.id.fl_content, it)
            }
        }
    }

    override fun needsTimer(): Boolean {
        return true
    }

    /**
     * A timer resume does nothing on this screen.
     */
    override fun onTimerResumed() {

    }
}
