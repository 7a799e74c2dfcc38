/*
 * Inflates the version-hint layout into itself and exposes its text views, the version switch and
 * the card around that switch, which MessageNotifySnack wires up for taps and selection. As the
 * bar's ContentViewCallback, it fades the three text views together, while the switch and its card
 * keep full opacity during both animations.
 */
package com.lornenex.pro.dvr.vantrue.widget.notify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.ContentViewCallback;
import com.solleza.vantrue.R;

public class SnackbarContentLayout extends FrameLayout implements ContentViewCallback {
    /**
     * All five fields are looked up by id once in the constructor, so the inflated layout must
     * contain each id, or that field holds null.
     */
    public final TextView messageView;

    public final TextView titleView;
    public final TextView contentView;
    public final CardView versionSwitchParent;
    public final ImageView versionSwitch;

    public SnackbarContentLayout(@NonNull Context context) {
        this(context, null);
    }

    public SnackbarContentLayout(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnackbarContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SnackbarContentLayout(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation must come before the lookups below, since they search the views it adds to
        // this frame.
        inflate(context, R.layout.layout_app_version_hint, this);
        messageView = findViewById(R.id.snackbar_text);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        versionSwitchParent = findViewById(R.id.version_switch_parent);
        versionSwitch = findViewById(R.id.version_switch);
    }

    /**
     * Each text view starts transparent and reaches full opacity after delay plus duration
     * milliseconds; all three share the same timing.
     */
    @Override
    public void animateContentIn(int delay, int duration) {
        messageView.setAlpha(0f);
        messageView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        titleView.setAlpha(0f);
        titleView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        contentView.setAlpha(0f);
        contentView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // Alpha is reset to 1 first, so the fade starts from full opacity even if a fade-in was
        // still running.
        messageView.setAlpha(1f);
        messageView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        titleView.setAlpha(1f);
        titleView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        contentView.setAlpha(1f);
        contentView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getVersionSwitch() {
        return versionSwitch;
    }

    public CardView getVersionSwitchParent() {
        return versionSwitchParent;
    }
}
