/*
 * Gives every panorama director, whatever its index, a starting pitch of 90.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import com.asha.vrlib.MD360Director
import com.asha.vrlib.MD360DirectorFactory

internal class TopDownCameraProvider : MD360DirectorFactory() {
    override fun createDirector(index: Int): MD360Director {
        return MD360Director.builder().setPitch(90f).build()
    }
}
