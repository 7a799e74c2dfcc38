package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import vrlib.Director
import vrlib.DirectorFactory

class PitchConfigProvider : DirectorFactory() {
    override fun createDirector(index: Int): Director {
        // Every director starts at pitch 90, whatever the index.
        return Director.builder().setPitch(90f).build()
    }
}
