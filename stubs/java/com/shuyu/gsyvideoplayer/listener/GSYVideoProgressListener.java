/*
 * Stand-in for GSYVideoPlayer (not served by the registry): play progress (percent, buffered
 * percent, position and duration in ms). Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
