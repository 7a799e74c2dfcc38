/*
 * Stand-in for GSYVideoPlayer (not served by the registry): keeps the player manager class the
 * next player is created with (software ijk or hardware Exo2 decoding). Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (sPlayerManager == null) {
            sPlayerManager = IjkPlayerManager.class;
        }
        try {
            return sPlayerManager.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
