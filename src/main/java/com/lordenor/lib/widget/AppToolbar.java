/*
 * Toolbar subclass that inflates a title text view into itself and then sets the navigation icon,
 * title text, background, title color and size, and elevation from the AppToolbar styled
 * attributes, all inside the three-argument constructor. The other constructors chain into it, and
 * the title view can later be read or replaced through the getter and setter.
 */
package com.lordenor.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.solleza.vantrue.R;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义Toolbar
 */
public class AppToolbar extends Toolbar {

    /**
     * Set from the inflated layout; it stays null if the id lookup finds nothing, which is why
     * every use below checks it first.
     */
    @Nullable
    private AppCompatTextView toolbarTitle;

    @Nullable
    public final AppCompatTextView getToolbarTitle() {
        return this.toolbarTitle;
    }

    /**
     * Only swaps the reference, so later calls act on the given view; it does not add that view to
     * the toolbar.
     */
    public final void setToolbarTitle(@Nullable AppCompatTextView textView) {
        this.toolbarTitle = textView;
    }

    public AppToolbar(@NotNull Context context) {
        this(context, null);
    }

    public AppToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passing the theme's toolbarStyle as the default style lets theme-level toolbar settings
        // apply when the XML leaves them out.
        this(context, attrs, R.attr.toolbarStyle);
    }

    @SuppressLint("RestrictedApi")
    public AppToolbar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this toolbar itself, so the lookup below
        // searches the toolbar's whole subtree.
        View titleView = inflater.inflate(R.layout.toolbar_title, this, true);
        toolbarTitle = (AppCompatTextView) titleView.findViewById(R.id.tv_toolbar_title);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.AppToolbar, defStyleAttr, 0);
        // The attribute defaults to true, so a back icon appears unless the XML sets showBack to
        // false.
        if (a.getBoolean(R.styleable.AppToolbar_showBack, true)) {
            setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back));
        }
        CharSequence title = a.getText(R.styleable.AppToolbar_toolbar_title);
        // A missing or empty title leaves whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(title)) {
            if (toolbarTitle != null) {
                toolbarTitle.setText(title);
            }
        }
        if (a.hasValue(R.styleable.AppToolbar_toolbar_background)) {
            ViewCompat.setBackground(this, a.getDrawable(R.styleable.AppToolbar_toolbar_background));
        } else {
            // Without a background attribute the toolbar is filled with the white color resource.
            ViewCompat.setBackground(this, ContextCompat.getDrawable(context, R.color.white));
        }

        if (a.hasValue(R.styleable.AppToolbar_toolbar_title_text_color)) {
            if (toolbarTitle != null) {
                toolbarTitle.setTextColor(a.getColor(R.styleable.AppToolbar_toolbar_title_text_color, 0));
            }
        }

        if (a.hasValue(R.styleable.AppToolbar_toolbar_title_text_size)) {
            if (toolbarTitle != null) {
                // The dimension is already in pixels, so it is applied with the pixel unit to
                // avoid being scaled a second time by density or font scale.
                toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelOffset(R.styleable.AppToolbar_toolbar_title_text_size, 0));
            }
        }

        if (a.getBoolean(R.styleable.AppToolbar_toolbar_show_elevation, true)) {
            // Elevation is 10 pixels unless show_elevation is false.
            ViewCompat.setElevation(this, 10.0f);
        }

        // Recycled only after every attribute read above, since the array cannot be used
        // afterwards.
        a.recycle();
    }
}
