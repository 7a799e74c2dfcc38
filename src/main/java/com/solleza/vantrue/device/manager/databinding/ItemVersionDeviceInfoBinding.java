/*
 * Binds the device-info item of the version screen: a ConstraintLayout root with a device
 * ImageView and a device-name TextView. The inflate overloads build the layout resource and
 * delegate to bind. bind looks up the image and then the name by ID and throws a
 * NullPointerException naming the first one that is absent. The content field is the root cast
 * again, not a child, so root and content refer to the same ConstraintLayout.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemVersionDeviceInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView tvDeviceName;

    public ItemVersionDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeviceImg,
            @NonNull ConstraintLayout content, @NonNull TextView tvDeviceName) {
        this.root = rootView;
        this.ivDeviceImg = ivDeviceImg;
        this.content = content;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVersionDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the item root instead of the
        // parent.
        View root = inflater.inflate(AppResources.layout.item_version_device_info, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still naming the missing view, so one error path
        // serves both lookups.
        missingId: {
            id = AppResources.id.iv_device_img;
            ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            // No lookup is needed for content because it is the root itself; it can never be
            // reported as missing.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = AppResources.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemVersionDeviceInfoBinding((ConstraintLayout) rootView, ivDeviceImg, content, tvDeviceName);
        }
        // Converts the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
