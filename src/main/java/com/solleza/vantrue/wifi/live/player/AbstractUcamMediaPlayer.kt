/*
 * Base player with one OnLivePlayListener slot: subclasses fire events into it, and resetListeners
 * clears it.
 */
package com.solleza.vantrue.wifi.live.player

import com.solleza.vantrue.wifi.live.listener.OnLivePlayListener

abstract class AbstractUcamMediaPlayer : IUcamMediaPlayer {

    var onLivePlayListener: OnLivePlayListener? = null



    open fun resetListeners() {
        onLivePlayListener = null
    }
}
