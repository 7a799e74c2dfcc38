/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player manager singleton. It keeps
 * the player that plays now; it decodes, renders and sounds nothing, so the ijk options and the mute
 * flag go nowhere.
 * Releasing tells the playing view that its player is gone (onCompletion).
 * Only what the app calls.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private GSYVideoView current;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    public void setNeedMute(boolean needMute) {
    }

    public void setCurrentVideo(GSYVideoView view) {
        current = view;
    }

    public GSYVideoView getCurrentVideo() {
        return current;
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView playing = manager.current;
        manager.current = null;
        if (playing != null) {
            playing.onCompletion();
        }
    }

    /** Leaves the full-window player through its fullscreen button; false when none is open. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.getActivityContext(context);
        if (activity == null) {
            return false;
        }
        View full = activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        View button = ((GSYBaseVideoPlayer) full).getFullscreenButton();
        if (button != null) {
            button.performClick();
        }
        return true;
    }
}
