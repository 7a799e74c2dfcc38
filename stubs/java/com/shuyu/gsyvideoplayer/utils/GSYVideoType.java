/*
 * Stand-in for GSYVideoPlayer (not served by the registry): the global decoding and render
 * choices the app sets before a player starts; the stand-in decodes nothing and keeps only the
 * render type the players read back. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Render type of a TextureView (the default). */
    public static final int TEXTURE = 0;

    private static int sRenderType;

    public static void enableMediaCodec() {
    }

    public static void disableMediaCodec() {
    }

    public static void enableMediaCodecTexture() {
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }

    public static int getRenderType() {
        return sRenderType;
    }

    /** How the picture fits the view (default, 16:9, full, ...). */
    public static void setShowType(int showType) {
    }
}
