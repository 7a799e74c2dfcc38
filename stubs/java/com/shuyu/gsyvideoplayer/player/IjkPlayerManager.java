/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the ijk (software decoding) player
 * manager, as a type PlayerFactory can select. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {

    /** The stand-in logs nothing. */
    public static void setLogLevel(int logLevel) {
    }
}
