/*
 * Builds a frame layout that creates its single back image in code rather than from XML. Both
 * constructors end in the two-argument one, so a bar inflated from a layout and a bar built in
 * code come out the same.
 */
package com.lordenor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.vantrue.R;

/**
 * 页面顶部控制栏
 * A top bar with the back image on its left (id top_control_left_img); the screen hears its
 * clicks through setOnViewClickListener.
 */
public class TopControlView extends FrameLayout {

    private final ImageView leftImg;

    public TopControlView(@NonNull Context context) {
        this(context, null);
    }

    public TopControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The fixed id lets a layout or lookup find the image. The square side comes from a
        // dimension resource, and the icon is centred inside that square.
        leftImg = new ImageView(context);
        leftImg.setId(R.id.top_control_left_img);
        leftImg.setImageResource(R.drawable.ic_back);
        leftImg.setScaleType(ImageView.ScaleType.CENTER);
        int size = getResources().getDimensionPixelSize(R.dimen.top_control_left_img_size);
        addView(leftImg, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setOnViewClickListener(@Nullable OnClickListener listener) {
        // Passing null removes an earlier listener from the image; the bar itself never gets a
        // listener.
        leftImg.setOnClickListener(listener);
    }
}
