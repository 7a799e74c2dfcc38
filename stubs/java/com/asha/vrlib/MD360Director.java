/*
 * Stand-in for MD360Player4Android (not served by the registry): the camera of the 360-degree
 * view; the stand-in keeps its pitch. Only what the app calls.
 */
package com.asha.vrlib;

public class MD360Director {
    private final float pitch;

    private MD360Director(Builder builder) {
        this.pitch = builder.pitch;
    }

    public static Builder builder() {
        return new Builder();
    }

    public float getPitch() {
        return pitch;
    }

    public static class Builder {
        private float pitch;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public MD360Director build() {
            return new MD360Director(this);
        }
    }
}
