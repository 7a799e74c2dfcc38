/*
 * Holds the views of an add-device item from item_device_add: a plus icon, three wave images and a
 * label under a FrameLayout root. inflate builds the tree and calls bind. bind checks the five
 * children in a fixed order and throws, naming the first one that is absent. The three wave images
 * are kept as separate fields matching iv_wave_1 to iv_wave_3.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemDeviceAddBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView plusIcon;

    @NonNull
    public final ImageView wave1;

    @NonNull
    public final ImageView wave2;

    @NonNull
    public final ImageView wave3;

    @NonNull
    public final TextView addDeviceText;

    public ItemDeviceAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView plusIcon,
                                 @NonNull ImageView wave1, @NonNull ImageView wave2,
                                 @NonNull ImageView wave3, @NonNull TextView addDeviceText) {
        this.rootView = rootView;
        this.plusIcon = plusIcon;
        this.wave1 = wave1;
        this.wave2 = wave2;
        this.wave3 = wave3;
        this.addDeviceText = addDeviceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root. The explicit addView below
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.item_device_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceAddBinding bind(@NonNull View rootView) {
        int id;
        // Each of the five lookups records its ID in id first, so the error path names exactly the
        // child that failed. For instance, if iv_wave_2 is missing, wave3 and the label are never
        // searched for.
        missingId: {
            id = AppResources.Id.iv_plus;
            ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusIcon == null) {
                break missingId;
            }

            id = AppResources.Id.iv_wave_1;
            ImageView wave1 = ViewBindings.findChildViewById(rootView, id);
            if (wave1 == null) {
                break missingId;
            }

            id = AppResources.Id.iv_wave_2;
            ImageView wave2 = ViewBindings.findChildViewById(rootView, id);
            if (wave2 == null) {
                break missingId;
            }

            id = AppResources.Id.iv_wave_3;
            ImageView wave3 = ViewBindings.findChildViewById(rootView, id);
            if (wave3 == null) {
                break missingId;
            }

            // The label's ID is tvAddDevice in camel case, unlike the other IDs in this method.
            // The layout must declare it with that exact spelling for the lookup to succeed.
            id = AppResources.Id.tvAddDevice;
            TextView addDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceText == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all five children are found. A root of
            // another type then throws ClassCastException.
            return new ItemDeviceAddBinding((FrameLayout) rootView, plusIcon, wave1, wave2, wave3,
                    addDeviceText);
        }
        // Reached only through a break. id still holds the ID of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
