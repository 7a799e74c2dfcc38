/*
 * Binding for item_device_detection_desc_title, whose whole layout is one AppCompatTextView. bind
 * wraps it with no child lookups and exposes it both as rootView and as titleText.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import appres.AppResources;

public final class ItemDeviceDetectionDescTitleBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemDeviceDetectionDescTitleBinding(@NonNull AppCompatTextView rootView,
                                                @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceDetectionDescTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceDetectionDescTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the title itself. It is attached to parent
        // only on request.
        View root = inflater.inflate(AppResources.Layout.item_device_detection_desc_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceDetectionDescTitleBinding bind(@NonNull View rootView) {
        // A null root gets a named NullPointerException here instead of failing inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an AppCompatTextView, because it serves as the title. Any other view
        // type throws ClassCastException.
        AppCompatTextView titleText = (AppCompatTextView) rootView;

        return new ItemDeviceDetectionDescTitleBinding(titleText, titleText);
    }
}
