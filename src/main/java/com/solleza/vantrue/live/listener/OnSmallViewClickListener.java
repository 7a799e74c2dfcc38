/*
 * Single-method callback that hands the implementer an int index.
 */
package com.solleza.vantrue.live.listener;

public interface OnSmallViewClickListener {
    void onClickSmallView(int index);
}
