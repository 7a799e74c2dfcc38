/*
 * Binds item_scan_wifi_content, a LinearLayout row showing a device image and a device name. Both
 * inflate overloads build the view and call bind, which finds the image, reuses the root as the
 * field named parent, then finds the name. A missing child stops bind with a NullPointerException
 * naming its id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemScanWifiContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView deviceImg;

    /**
     * Holds the root LinearLayout itself, not the container passed to inflate, which shares the
     * name but is a separate parameter.
     */
    @NonNull
    public final LinearLayout parent;

    /**
     * Argument order is image, row, name, unlike the field order.
     */
    public ItemScanWifiContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView deviceImg, @NonNull LinearLayout parent,
            @NonNull TextView deviceName) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.deviceImg = deviceImg;
        this.parent = parent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScanWifiContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScanWifiContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent is the inflate parameter, giving layout params without attaching.
        View root = inflater.inflate(R.layout.item_scan_wifi_content, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScanWifiContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_device_img;
            ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
            if (deviceImg == null) {
                break missingId;
            }

            // The row is the root, so it cannot be missing and no id is set; a non-LinearLayout
            // root throws ClassCastException here.
            LinearLayout parent = (LinearLayout) rootView;

            id = R.id.tv_device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as parent.
            return new ItemScanWifiContentBinding((LinearLayout) rootView, deviceImg, parent,
                    deviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
