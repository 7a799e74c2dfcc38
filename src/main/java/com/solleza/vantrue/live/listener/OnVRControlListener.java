/*
 * Single-method callback carrying x and y deltas plus a scale factor.
 */
package com.solleza.vantrue.live.listener;

public interface OnVRControlListener {
    void onVideoGesture(float dx, float dy, float scale);
}
