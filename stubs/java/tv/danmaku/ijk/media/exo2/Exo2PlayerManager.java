/*
 * Stand-in for GSYVideoPlayer's Exo2 module (not served by the registry): the ExoPlayer
 * (hardware decoding) player manager, as a type PlayerFactory can select. Only what the app calls.
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
