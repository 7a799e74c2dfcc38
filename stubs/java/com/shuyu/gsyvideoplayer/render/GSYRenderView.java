/*
 * Stand-in for GSYVideoPlayer (not served by the registry): puts the view a player draws on into
 * the player's surface container and reports its surface. The stand-in decodes nothing, so the
 * GL effect, matrix and renderer arguments are only kept. Only what the app calls.
 */
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

public class GSYRenderView {
    protected View mShowView;

    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
            IGSYSurfaceListener surfaceListener, Object videoParamsListener, Object effectFilter,
            float[] transform, Object customRender, int mode) {
        // This stub always builds a plain TextureView and ignores videoParamsListener,
        // effectFilter, transform, customRender and mode, while the library picks a TextureView,
        // SurfaceView or GL view by GSYVideoType's render type and passes those arguments on.
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                surfaceListener.onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                surfaceListener.onSurfaceSizeChanged(surface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return surfaceListener.onSurfaceDestroyed(surface);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                surfaceListener.onSurfaceUpdated(surface);
            }
        });
        textureView.setRotation(rotate);
        addToParent(textureViewContainer, textureView);
    }

    protected void addToParent(ViewGroup textureViewContainer, View view) {
        mShowView = view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textureViewContainer.addView(view, params);
    }

    public View getShowView() {
        return mShowView;
    }

    public int getWidth() {
        return mShowView != null ? mShowView.getWidth() : 0;
    }

    public int getHeight() {
        return mShowView != null ? mShowView.getHeight() : 0;
    }
}
