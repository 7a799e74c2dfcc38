/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the global decoding and render
 * choices the app sets before a player starts; the stand-in only keeps them. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Render type of a TextureView (the default). */
    public static final int TEXTURE = 0;

    private static int sShowType;
    private static boolean sMediaCodec;
    private static boolean sMediaCodecTexture;
    private static int sRenderType;

    public static void enableMediaCodec() {
        sMediaCodec = true;
    }

    public static void disableMediaCodec() {
        sMediaCodec = false;
    }

    public static void enableMediaCodecTexture() {
        sMediaCodecTexture = true;
    }

    public static boolean isMediaCodec() {
        return sMediaCodec;
    }

    public static boolean isMediaCodecTexture() {
        return sMediaCodecTexture;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }

    public static int getRenderType() {
        return sRenderType;
    }

    /** How the picture fits the view (default, 16:9, full, ...). */
    public static void setShowType(int showType) {
        sShowType = showType;
    }
}
