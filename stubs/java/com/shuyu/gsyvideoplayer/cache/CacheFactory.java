/*
 * Stand-in for GSYVideoPlayer (not served by the registry): hands out the cache manager, which
 * keeps no cache. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static final ICacheManager NO_CACHE = () -> { };

    public static ICacheManager getCacheManager() {
        return NO_CACHE;
    }
}
