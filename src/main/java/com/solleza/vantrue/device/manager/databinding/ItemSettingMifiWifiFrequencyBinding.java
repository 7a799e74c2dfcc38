/*
 * Wraps a row whose entire layout is one TextView. It exposes that view twice, as rootView and as
 * frequencyText. bind performs no child lookups, so its only failures are a null argument or a
 * root that is not a TextView.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_mifi_wifi_frequency}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingMifiWifiFrequencyBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    /**
     * Holds the same object as rootView, so text set through either field shows in the same view.
     */
    @NonNull
    public final TextView frequencyText;

    public ItemSettingMifiWifiFrequencyBinding(@NonNull TextView rootView, @NonNull TextView frequencyText) {
        this.rootView = rootView;
        this.frequencyText = frequencyText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingMifiWifiFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned text view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingMifiWifiFrequencyBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot false keeps the TextView as the value handed to bind. If attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(AppResources.Layout.item_setting_mifi_wifi_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingMifiWifiFrequencyBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime, so this test makes a null argument
        // throw NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSettingMifiWifiFrequencyBinding((TextView) rootView, (TextView) rootView);
    }
}
