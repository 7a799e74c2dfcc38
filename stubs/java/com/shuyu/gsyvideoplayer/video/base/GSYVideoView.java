/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the player view. It decodes and
 * renders nothing: it keeps the url, the play state and a play clock (the position runs on while
 * playing and playback completes at the duration read from the file), moves through the states
 * the calls ask for and reports them to the callbacks. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public abstract class GSYVideoView extends GSYTextureRenderView {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected long mDuration;
    protected long mSaveChangeViewTIme;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected AudioManager mAudioManager;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    /** Uptime at which mCurrentPosition was last taken while playing. */
    long mClockBase;
    private final Handler mClockHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletion = this::onAutoCompletion;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title, true);
    }

    /**
     * The cachePath argument is ignored and nothing is cached, even when cacheWithPlay is true,
     * whereas the library caches the stream while it plays if asked to; this stub also always
     * returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentVideo() != null && manager.getCurrentVideo() != this) {
            manager.getCurrentVideo().onCompletion();
        }
        manager.setCurrentVideo(this);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        // No media player is prepared. onPrepared is posted straight to the main looper, so
        // playback "starts" on the next loop turn, while the library waits for the player's own
        // prepared callback.
        mClockHandler.post(this::onPrepared);
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPlay = true;
        mDuration = readDuration(mUrl);
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (mSeekOnStart > 0) {
            seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
    }

    /**
     * A null url, a source the retriever rejects, or a file without a duration tag gives 0. With a
     * duration of 0, scheduleCompletion posts nothing, so playback never auto-completes and the
     * position keeps growing until a pause, seek or release.
     */
    private static long readDuration(String url) {
        if (url == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url.startsWith("file://") ? url.substring(7) : url);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void onAutoCompletion() {
        mCurrentPosition = getCurrentPositionWhenPlaying();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** The player of this view was released (another one took over, or all were released). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        releaseNetWorkState();
        if (GSYVideoManager.instance().getCurrentVideo() == this) {
            GSYVideoManager.instance().setCurrentVideo(null);
        }
    }

    /** The stand-in listens to no network changes. */
    protected void releaseNetWorkState() {
    }

    protected void setStateAndUi(int state) {
        if (mCurrentState == CURRENT_STATE_PLAYING && state != CURRENT_STATE_PLAYING) {
            mCurrentPosition = getCurrentPositionWhenPlaying();
            mClockHandler.removeCallbacks(mCompletion);
        }
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING) {
            mClockBase = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    /** Another player of the same video took over: this one stops its clock and stands still. */
    void stopClock() {
        mCurrentPosition = getCurrentPositionWhenPlaying();
        mClockHandler.removeCallbacks(mCompletion);
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    private void scheduleCompletion() {
        mClockHandler.removeCallbacks(mCompletion);
        if (mDuration > 0) {
            mClockHandler.postDelayed(mCompletion, Math.max(0, mDuration - mCurrentPosition));
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        mCurrentPosition = Math.max(0, mDuration > 0 ? Math.min(position, mDuration) : position);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mClockBase = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void release() {
        mClockHandler.removeCallbacks(mCompletion);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (GSYVideoManager.instance().getCurrentVideo() == this) {
            GSYVideoManager.instance().setCurrentVideo(null);
        }
    }

    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return mCurrentPosition;
        }
        long position = mCurrentPosition + SystemClock.uptimeMillis() - mClockBase;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public long getSeekOnStart() {
        return mSeekOnStart;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * The looping flag is only stored and never read. When the clock reaches the duration,
     * playback always ends in CURRENT_STATE_AUTO_COMPLETE, whereas the library restarts the media
     * when looping is set.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
