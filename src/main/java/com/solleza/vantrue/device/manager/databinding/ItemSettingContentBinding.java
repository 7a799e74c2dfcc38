/*
 * Wraps one inflated settings row with a LinearLayout root, holding its arrow, its icon, its title
 * and value texts, and the root again as container. Both inflate overloads funnel into bind, which
 * finds each child by id in a fixed order and stops at the first missing one, so every field of a
 * returned binding is non-null. container and rootView point to the same LinearLayout.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_content}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingContentBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowRight;

    /**
     * Typed as AppCompatImageView rather than ImageView, so the view with id iv_icon must be that
     * class or the cast in bind fails.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public ItemSettingContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
                                     @NonNull AppCompatImageView icon, @NonNull LinearLayout container,
                                     @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingContentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the inflated row, not the parent, comes back to be bound. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(AppResources.Layout.item_setting_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingContentBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on a break it holds the id that was not found.
        int id;
        missingId:
        {
            id = AppResources.Id.iv_arrow_right;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = AppResources.Id.iv_icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // This cast runs after the arrow and icon lookups, so a missing arrow or icon is
            // reported before a wrong root type is.
            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.Id.tv_item_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_item_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ItemSettingContentBinding((LinearLayout) rootView, arrowRight, icon, container, titleText,
                    valueText);
        }
        // For example, if only iv_icon is absent, id equals that id and the message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
