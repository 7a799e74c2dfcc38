/*
 * Binds item_resolution_group, a layout whose only view is a TextView, and exposes that view as
 * both rootView and resolutionGroup. The inflate overloads create it and call bind, which checks
 * for null and casts without searching by id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class ItemResolutionGroupBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView resolutionGroup;

    /**
     * The constructor accepts any two TextViews; bind is what makes them one and the same view.
     */
    public ItemResolutionGroupBinding(@NonNull TextView rootView,
            @NonNull TextView resolutionGroup) {
        this.rootView = rootView;
        this.resolutionGroup = resolutionGroup;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResolutionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResolutionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the view is added only in the step below.
        View root = inflater.inflate(R.layout.item_resolution_group, parent, false);
        // With attachToParent true, a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResolutionGroupBinding bind(@NonNull View rootView) {
        // A null root would otherwise go through the cast unchanged and be stored as both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the group label, so a non-TextView root throws ClassCastException.
        TextView resolutionGroup = (TextView) rootView;

        return new ItemResolutionGroupBinding((TextView) rootView, resolutionGroup);
    }
}
