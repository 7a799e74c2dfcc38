/*
 * Starts playback on the player, then enables its auto play, in that order.
 */
package com.solleza.vantrue.cloud.file.manager.widget

class BaseTimeLinePlayerStartPlayTask(private val player: BaseTimeLinePlayer) {

    fun run() {
        player.startPlayLogic()
        player.setAutoPlayEnable()
    }

}
