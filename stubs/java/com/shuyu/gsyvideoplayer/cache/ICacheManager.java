/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the play-while-caching manager. The
 * stand-in caches nothing. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
    void release();
}
