/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player that may go full screen.
 * Full screen is a second player of the same class (made with its full-screen flag, so it inflates
 * its full-screen layout) laid over the activity's content; it takes over the url, play state,
 * clock and callbacks, and hands them back when it closes. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    /** Id of the full-screen player in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mFullscreenButton != null) {
            int image = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (image != 0) {
                mFullscreenButton.setImageResource(image);
            }
        }
    }

    /**
     * This stub returns 0 here and in getShrinkImageRes, so init puts no image on the full-screen
     * button, while the library gives its own enlarge and shrink drawables by default.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    private ViewGroup getContentView(Context context) {
        Activity activity = CommonUtil.getActivityContext(context);
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    /** Opens the full-screen player over the activity's content and returns it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores the actionBar and statusBar flags, while the library hides the action
        // bar and status bar as they ask; it also plays no animation on the way in, whatever
        // mShowFullAnimation holds.
        ViewGroup vp = getContentView(context);
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old != null) {
            vp.removeView((View) old.getParent());
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(getContext(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULLSCREEN_ID);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int state = mCurrentState;
        cancelProgressTimer();
        cloneParams(this, full);
        stopClock();
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setOnClickListener(v -> clearFullscreenLayout());
        }
        GSYVideoManager.instance().setCurrentVideo(full);
        full.addTextureView();
        full.setStateAndUi(state);
        full.initCover();
        resolveFullVideoShow(context, full, frame);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        gsyVideoPlayer.setVisibility(VISIBLE);
    }

    /** Closes the full-screen player and plays on here. */
    protected void clearFullscreenLayout() {
        ViewGroup vp = getContentView(getContext());
        if (vp == null) {
            return;
        }
        View full = vp.findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYVideoPlayer)) {
            return;
        }
        ((GSYVideoPlayer) full).cancelProgressTimer();
        resolveNormalVideoShow((View) full.getParent(), vp, (GSYVideoPlayer) full);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        int state = mCurrentState;
        if (gsyVideoPlayer != null) {
            state = gsyVideoPlayer.mCurrentState;
            cloneParams(gsyVideoPlayer, this);
            gsyVideoPlayer.stopClock();
        }
        mIfCurrentIsFullscreen = false;
        GSYVideoManager.instance().setCurrentVideo(this);
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        addTextureView();
        setStateAndUi(state);
        initCover();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Hands the url, play state, clock and settings of one player to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        from.mCurrentPosition = from.getCurrentPositionWhenPlaying();
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mDuration = from.mDuration;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mPlayPosition = from.mPlayPosition;
        to.mPlayTag = from.mPlayTag;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mShowDragProgressTextOnSeekBar = from.mShowDragProgressTextOnSeekBar;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        if (to.mTitleTextView != null && from.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    /** Called after a player took over from another; the stand-in's cover needs nothing. */
    protected void initCover() {
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getContentView(getContext());
        View full = vp != null ? vp.findViewById(FULLSCREEN_ID) : null;
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (GSYVideoPlayer) this;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
    }

    /** Turned to landscape: full screen; turned back to portrait: out of it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
            boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (getFullWindowPlayer() != null) {
                clearFullscreenLayout();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }
}
