/*
 * Gives typed access to the activation_recorder_layout layout, whose root is a LinearLayout. Three
 * children are bound: a ConstraintLayout, a TopControlView and a TextView. The inflate overloads
 * load the layout without attaching it and hand it to bind. bind finds each child by ID, stops at
 * the first one missing and throws with its name, or builds the binding once all three are found.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordenor.lib.widget.TopControlView;

import resources.AppResources;

public final class ActivationRecorderLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clActivationChangeNetwork;

    /**
     * A TopControlView from an external widget library. The generic lookup returns it already cast
     * to the field's type.
     */
    @NonNull
    public final TopControlView tcvActivationRecorderTop;

    @NonNull
    public final TextView tvActivationDevice;

    public ActivationRecorderLayoutBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            ConstraintLayout clActivationChangeNetwork,
            @NonNull
            TopControlView tcvActivationRecorderTop,
            @NonNull
            TextView tvActivationDevice) {
        this.rootView = rootView;
        this.clActivationChangeNetwork = clActivationChangeNetwork;
        this.tcvActivationRecorderTop = tcvActivationRecorderTop;
        this.tvActivationDevice = tvActivationDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivationRecorderLayoutBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivationRecorderLayoutBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always the layout root. A
        // non-null parent only provides layout params.
        View root = inflater.inflate(AppResources.Layout.activation_recorder_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivationRecorderLayoutBinding bind(
            @NonNull
            View rootView) {
        int id;
        // Any break leaves the block without returning, so control reaches the throw with id set
        // to the lookup that failed.
        missingId: {
            id = AppResources.Id.cl_activation_change_network;
            ConstraintLayout clActivationChangeNetwork = ViewBindings.findChildViewById(rootView, id);
            if (clActivationChangeNetwork == null) {
                break missingId;
            }

            id = AppResources.Id.tcv_activation_recorder_top;
            TopControlView tcvActivationRecorderTop = ViewBindings.findChildViewById(rootView, id);
            if (tcvActivationRecorderTop == null) {
                break missingId;
            }

            // Example: if the first two children are found but tv_activation_device is missing,
            // the exception names tv_activation_device.
            id = AppResources.Id.tv_activation_device;
            TextView tvActivationDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationDevice == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a non-LinearLayout root
            // throws ClassCastException here.
            return new ActivationRecorderLayoutBinding((LinearLayout) rootView,
                    clActivationChangeNetwork, tcvActivationRecorderTop, tvActivationDevice);
        }
        // Converts the failed ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
