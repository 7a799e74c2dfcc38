/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player manager singleton. It keeps
 * the ijk option list, the mute flag and the player that plays now; it decodes and renders nothing.
 * Only what the app calls.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private boolean needMute;
    private GSYVideoView current;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setCurrentVideo(GSYVideoView view) {
        current = view;
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.current != null) {
            manager.current.release();
            manager.current = null;
        }
    }

    /** No full-window player is ever opened by the stand-in, so there is nothing to go back from. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
