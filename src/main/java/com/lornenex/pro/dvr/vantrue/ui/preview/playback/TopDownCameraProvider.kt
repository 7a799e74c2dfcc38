package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import panorama.ViewDirector
import panorama.ViewDirectorFactory

internal class TopDownCameraProvider : ViewDirectorFactory() {
    /**
     * Every index gets the same director with pitch 90; the index is ignored.
     */
    override fun createDirector(index: Int): ViewDirector {
        return ViewDirector.builder().setPitch(90f).build()
    }
}
