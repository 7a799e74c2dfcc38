/*
 * Stand-in for the GLTextureView that MD360Player4Android bundles (not served by the registry):
 * the view the 360-degree picture is drawn on; the stand-in draws nothing on it.
 */
package com.google.android.apps.muzei.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
