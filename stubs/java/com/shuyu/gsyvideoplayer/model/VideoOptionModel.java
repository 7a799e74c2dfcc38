/*
 * Stand-in for GSYVideoPlayer (not served by the registry): one ijk player option
 * (category, name, value), which no decoder reads here. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    public VideoOptionModel(int category, String name, long value) {
    }

    public VideoOptionModel(int category, String name, String value) {
    }
}
