/*
 * Holds the views of a device row from item_device_4g_content: a LinearLayout root with an image
 * and a device-name text. inflate builds the tree and passes it to bind. bind finds the two
 * children by ID and throws if either is missing. The root fills both rootView and contentLayout.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemDevice4gContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView mifiImage;

    @NonNull
    public final TextView deviceName;

    public ItemDevice4gContentBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull AppCompatImageView mifiImage,
                                       @NonNull TextView deviceName) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.mifiImage = mifiImage;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevice4gContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevice4gContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The returned View stays the row root, and it
        // is attached separately when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.item_device_4g_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevice4gContentBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block with id still set to the ID just tried. The
        // lines after the block turn that ID into the exception message.
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before id is assigned. No break can happen before id is set, so
            // id is always assigned on every path that reaches the error code.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = AppResources.Id.iv_mifi_image;
            AppCompatImageView mifiImage = ViewBindings.findChildViewById(rootView, id);
            if (mifiImage == null) {
                break missingId;
            }

            id = AppResources.Id.tv_device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as contentLayout.
            return new ItemDevice4gContentBinding((LinearLayout) rootView, contentLayout, mifiImage,
                    deviceName);
        }
        // This runs only after a break. It resolves the failed ID, such as iv_mifi_image, into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
