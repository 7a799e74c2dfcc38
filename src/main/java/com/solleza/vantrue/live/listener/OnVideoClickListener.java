/*
 * Callback with no arguments, used only to signal a video click.
 */
package com.solleza.vantrue.live.listener;

public interface OnVideoClickListener {
    void onVideoClick();
}
