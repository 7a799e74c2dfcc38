/*
 * Stand-in for MD360Player4Android (not served by the registry): the lens distortion of the
 * glasses display mode. Only what the app calls.
 */
package com.asha.vrlib.model;

public class BarrelDistortionConfig {
    private boolean defaultEnabled;
    private float scale = 1f;

    public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
        return this;
    }

    public BarrelDistortionConfig setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public float getScale() {
        return scale;
    }
}
