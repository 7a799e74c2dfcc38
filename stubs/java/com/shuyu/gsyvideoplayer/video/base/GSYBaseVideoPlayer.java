/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player that may go full screen;
 * the stand-in never leaves its window, so it is always its own current player.
 * Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in plays on in its own window; the landscape switch is OrientationUtils' job. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    public View getFullscreenButton() {
        int id = getResources().getIdentifier("fullscreen", "id", getContext().getPackageName());
        return id != 0 ? findViewById(id) : null;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) this;
    }
}
