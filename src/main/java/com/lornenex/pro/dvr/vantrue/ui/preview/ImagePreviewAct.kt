/*
 * Hosts the image preview screen: it inflates the shared content layout and, unless a restored
 * ImageListPreviewFrag already exists, loads one as the root fragment into fl_content.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.os.Bundle
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSupportAct

class ImagePreviewAct : BaseSupportAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        if (findFragment(ImageListPreviewFrag::class.java) == null) {
            loadRootFragment(
                R.id.fl_content,
                ImageListPreviewFrag()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
