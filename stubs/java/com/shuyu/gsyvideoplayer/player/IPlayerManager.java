/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player-manager type that
 * PlayerFactory selects. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    /** The stand-in managers hold no decoder, so there is nothing to free. */
    default void release() {
    }
}
