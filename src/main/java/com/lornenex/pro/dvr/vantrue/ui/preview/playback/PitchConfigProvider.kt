/*
 * Director factory that builds every director with a pitch of 90, whatever index is asked for.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import com.asha.vrlib.MD360Director
import com.asha.vrlib.MD360DirectorFactory

class PitchConfigProvider : MD360DirectorFactory() {
    override fun createDirector(index: Int): MD360Director {
        return MD360Director.builder().setPitch(90f).build()
    }
}
