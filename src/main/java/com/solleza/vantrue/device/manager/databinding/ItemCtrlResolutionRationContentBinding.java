/*
 * Binding for item_ctrl_resolution_ration_content, a layout made of a single TextView. bind wraps
 * that view with no child lookups, and the same TextView fills both rootView and rationText.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import appres.AppResources;

public final class ItemCtrlResolutionRationContentBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView rationText;

    public ItemCtrlResolutionRationContentBinding(@NonNull TextView rootView,
                                                   @NonNull TextView rationText) {
        this.rootView = rootView;
        this.rationText = rationText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCtrlResolutionRationContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCtrlResolutionRationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the result is the TextView itself. It is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.item_ctrl_resolution_ration_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCtrlResolutionRationContentBinding bind(@NonNull View rootView) {
        // A null root is reported here by name before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the text view itself, so this cast is the only check on the layout's shape.
        // Any other view type throws ClassCastException.
        TextView rationText = (TextView) rootView;

        return new ItemCtrlResolutionRationContentBinding(rationText, rationText);
    }
}
