/*
 * Shows OTAVersionDetailsFrag in fl_content of act_content. It reuses an instance that
 * findFragment already finds; otherwise it creates one and loads it as the root fragment.
 * detailsFrag keeps the fragment in both cases.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota

import android.os.Bundle
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSupportAct

internal class OTAVersionDetailsAct : BaseSupportAct() {

    var detailsFrag: OTAVersionDetailsFrag? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        val delegate = findFragment(OTAVersionDetailsFrag::class.java)
        detailsFrag = if (delegate == null) {
            OTAVersionDetailsFrag().also {
                detailsFrag = it
            }
                .apply { loadRootFragment(R.id.fl_content, this) }
        } else {
            delegate
        }
    }

}
