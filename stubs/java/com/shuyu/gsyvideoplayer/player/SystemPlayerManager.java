/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the Android MediaPlayer (hardware
 * decoding) player manager, as a type PlayerFactory can select. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
