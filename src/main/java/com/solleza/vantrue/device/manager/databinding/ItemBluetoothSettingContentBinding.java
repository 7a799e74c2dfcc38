/*
 * Typed holder for a settings row from item_bluetooth_setting_content, which has a leading icon, a
 * title, a value text and a right arrow under a LinearLayout root. inflate creates the tree and
 * calls bind. bind finds the four children in a fixed order, stops at the first one that is absent
 * and throws an exception naming it. rootView and contentLayout hold the same root object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemBluetoothSettingContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowRightIcon;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final AppCompatTextView itemValue;

    public ItemBluetoothSettingContentBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView arrowRightIcon,
                                               @NonNull AppCompatImageView icon, @NonNull LinearLayout contentLayout,
                                               @NonNull TextView itemTitle, @NonNull AppCompatTextView itemValue) {
        this.rootView = rootView;
        this.arrowRightIcon = arrowRightIcon;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBluetoothSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBluetoothSettingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens separately so that the
        // returned View stays the row root.
        View root = inflater.inflate(AppResources.Layout.item_bluetooth_setting_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBluetoothSettingContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order arrow, icon, title, value, and id is updated before each one.
        // If the icon is missing, for example, the break leaves id at iv_icon and the error below
        // names it. The title and value are then never looked up.
        missingId: {
            id = AppResources.Id.iv_arrow_right;
            ImageView arrowRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowRightIcon == null) {
                break missingId;
            }

            id = AppResources.Id.iv_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The content layout is the root itself rather than a child. A root that is not a
            // LinearLayout throws ClassCastException here, after the first two lookups have
            // succeeded.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = AppResources.Id.tv_item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = AppResources.Id.tv_item_value;
            AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            // The same root object goes in as both rootView and contentLayout.
            return new ItemBluetoothSettingContentBinding((LinearLayout) rootView, arrowRightIcon,
                    icon, contentLayout, itemTitle, itemValue);
        }
        // The readable resource name is fetched only on this failure path, through the root's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
