/*
 * Stand-in for MD360Player4Android (not served by the registry; a GL renderer, not rebuilt): the
 * 360-degree view a panorama photo or video is shown in. It keeps the modes and configuration the
 * app sets, asks a bitmap source for its picture when the view is built and keeps it; it draws
 * nothing. Only what the app calls.
 */
package com.asha.vrlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.google.android.apps.muzei.render.GLTextureView;

public class MDVRLibrary {
    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    private final Builder config;
    private final View view;
    private int interactiveMode;
    private boolean resumed;
    private boolean destroyed;
    private Bitmap bitmap;
    private float textureWidth;
    private float textureHeight;

    private MDVRLibrary(Builder config, View view) {
        this.config = config;
        this.view = view;
        this.interactiveMode = config.interactiveMode;
        if (config.bitmapProvider != null) {
            // The provider is asked once, synchronously, while the library is built, and the
            // bitmap it hands back is only kept; the real library asks for it when its GL texture
            // is set up and then draws it.
            config.bitmapProvider.onProvideBitmap(texture -> bitmap = texture);
        }
        if (config.gestureListener != null) {
            // Here any touch ending with ACTION_UP counts as a click, drags included, and every
            // event is consumed; the real library picks out taps with its own gesture handling.
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    config.gestureListener.onClick(event);
                }
                return true;
            });
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Only a flag is set here; the real library also resumes its rendering and motion sensors.
     */
    public void onResume(Context context) {
        resumed = true;
    }

    public void onPause(Context context) {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    public void onOrientationChanged(Context context) {
    }

    public void switchInteractiveMode(Context context, int mode) {
        interactiveMode = mode;
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    public int getDisplayMode() {
        return config.displayMode;
    }

    public void onTextureResize(float width, float height) {
        textureWidth = width;
        textureHeight = height;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Context context;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IOnSurfaceReadyCallback surfaceReadyCallback;
        private IBitmapProvider bitmapProvider;
        private MDPinchConfig pinchConfig;
        private boolean pinchEnabled;
        private float touchSensitivity = 1f;
        private MD360DirectorFactory directorFactory;
        private IGestureListener gestureListener;
        private IMDProjectionFactory projectionFactory;
        private BarrelDistortionConfig barrelDistortionConfig;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            this.surfaceReadyCallback = callback;
            return this;
        }

        public Builder asBitmap(IBitmapProvider provider) {
            this.bitmapProvider = provider;
            return this;
        }

        public Builder pinchConfig(MDPinchConfig pinchConfig) {
            this.pinchConfig = pinchConfig;
            return this;
        }

        public Builder pinchEnabled(boolean pinchEnabled) {
            this.pinchEnabled = pinchEnabled;
            return this;
        }

        public Builder touchSensitivity(float touchSensitivity) {
            this.touchSensitivity = touchSensitivity;
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory directorFactory) {
            this.directorFactory = directorFactory;
            return this;
        }

        public Builder listenGesture(IGestureListener listener) {
            this.gestureListener = listener;
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory projectionFactory) {
            this.projectionFactory = projectionFactory;
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            this.barrelDistortionConfig = config;
            return this;
        }

        public MDVRLibrary build(GLSurfaceView glSurfaceView) {
            return new MDVRLibrary(this, glSurfaceView);
        }

        public MDVRLibrary build(GLTextureView glTextureView) {
            return new MDVRLibrary(this, glTextureView);
        }
    }
}
