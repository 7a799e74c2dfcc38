/*
 * A FrameLayout that inflates its own content and hands out the title, message, large-message and
 * card views for callers to fill. As a Material ContentViewCallback, it is told when a snackbar
 * shows or hides it, and it answers with an alpha fade.
 */
package com.lornenex.pro.dvr.vantrue.widget.notify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.ContentViewCallback;
import com.solleza.vantrue.R;

/**
 * Content for the notify factories: a title with a message, or one large message alone. Inflates
 * layout_snack_notify into itself.
 */
public class SnackNotifyLayout extends FrameLayout implements ContentViewCallback {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView largeMessageView;
    private final android.view.View cardView;

    public SnackNotifyLayout(@NonNull Context context) {
        this(context, null);
    }

    public SnackNotifyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views as children, which lets the
        // findViewById calls below find them; an id missing from the layout leaves its field null.
        inflate(context, R.layout.layout_snack_notify, this);
        titleView = findViewById(R.id.tv_msg_title);
        messageView = findViewById(R.id.tv_msg_content);
        largeMessageView = findViewById(R.id.tv_large_msg_content);
        cardView = findViewById(R.id.card_view);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Alpha is set to 0 first, so the fade always starts from fully transparent whatever a
        // previous animation left behind.
        setAlpha(0f);
        animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // This is the mirror of animateContentIn: it starts fully opaque and fades to transparent
        // after the given delay.
        setAlpha(1f);
        animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getLargeMessageView() {
        return largeMessageView;
    }

    public android.view.View getCardView() {
        return cardView;
    }
}
