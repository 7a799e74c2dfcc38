/*
 * Shows ImageListPreviewFrag inside the fl_content container of the act_content layout.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.os.Bundle
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSupportAct

class ImagePreviewAct : BaseSupportAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        // After recreation the fragment is already restored, so loading it only when absent avoids
        // a duplicate.
        if (findFragment(ImageListPreviewFrag::class.java) == null) {
            loadRootFragment(R.id.fl_content, ImageListPreviewFrag())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
