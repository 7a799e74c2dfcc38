/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player's controls. It inflates the
 * app's player layout, finds its start button and shows or hides it by play state; it draws no
 * progress or gestures of its own. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class GSYVideoControlView extends GSYVideoView {
    protected View mStartButton;
    protected boolean mHadSeekTouch;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    @Override
    protected void init(Context context) {
        super.init(context);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        int startId = getResources().getIdentifier("start", "id", context.getPackageName());
        mStartButton = startId != 0 ? findViewById(startId) : null;
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickStop(mUrl, this);
                    }
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickResume(mUrl, this);
                    }
                } else {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickStartIcon(mUrl, this);
                    }
                    startPlayLogic();
                }
            });
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
        } else if (state == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    protected void hideAllWidget() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void updateStartImage() {
    }

    protected void updatePauseCover() {
    }
}
