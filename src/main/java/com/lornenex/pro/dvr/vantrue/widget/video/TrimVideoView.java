/*
 * Video player built on GSYVideoPlayer's standard player with its own layout. Its main change is
 * how the start button is shown and which image it uses. The button stays visible while paused, a
 * tap toggles it while playing, and swipe gestures for seek, volume and brightness are turned off.
 * The flag mHadSeekTouch, set from outside through setHadSeekTouch, skips showing the button on
 * the next pause or play UI change, and that UI change then clears the flag.
 */
package com.lornenex.pro.dvr.vantrue.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.solleza.vantrue.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TrimVideoView extends StandardGSYVideoPlayer {

    public TrimVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TrimVideoView(Context context) {
        super(context);
    }

    public TrimVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_trim_video;
    }

    @Override
    public void changeUiToPauseShow() {
        // The flag acts once: after a seek touch it is cleared and the button's visibility is left
        // alone; otherwise the button is shown.
        if (mHadSeekTouch) {
            mHadSeekTouch = false;
        }else {
            setViewShowState(mStartButton, VISIBLE);
        }
        updateStartImage();
        updatePauseCover();
    }

    @Override
    public void changeUiToPlayingShow() {
        if (mHadSeekTouch) {
            mHadSeekTouch = false;
        } else {
            setViewShowState(mStartButton, VISIBLE);
        }
        updateStartImage();
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        // The parent hides every control, and a paused player gets its start button back so
        // playback can be resumed.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setViewShowState(mStartButton, VISIBLE);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);

    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
        // After the parent's default toggle, a tap during playback flips only the start button
        // between visible and invisible.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mStartButton.getVisibility() == INVISIBLE) {
                setViewShowState(mStartButton, VISIBLE);
            } else {
                setViewShowState(mStartButton, INVISIBLE);
            }
        }
    }

    /**
     * Setting this before a seek stops the next play or pause UI change from showing the start
     * button.
     */
    public void setHadSeekTouch(boolean hadSeekTouch) {
        mHadSeekTouch = hadSeekTouch;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();

    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent first picks a gesture from the move deltas, and the flags cleared afterwards
        // override that choice.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public void updateStartImage() {
        // Only an ImageView start button gets images, and states other than playing, error and
        // pause keep whatever image it already shows.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_trim_playing);
            } else if (CURRENT_STATE_ERROR == mCurrentState) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else if (mCurrentState == CURRENT_STATE_PAUSE){
                imageView.setImageResource(R.drawable.video_trim_play);
            }
        }
    }
}
