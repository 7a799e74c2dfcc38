/*
 * Wraps a divider row whose whole layout is a single AppCompatImageView with no children to look
 * up. bind only checks for null and casts, so its one failure besides a null argument is a root of
 * the wrong type.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_divider}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingDividerBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView rootView;

    public ItemSettingDividerBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the divider is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToRoot false returns the image view itself for bind. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(AppResources.Layout.item_setting_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingDividerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null argument into a
        // NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AppCompatImageView.
        return new ItemSettingDividerBinding((AppCompatImageView) rootView);
    }
}
