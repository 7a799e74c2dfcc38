/*
 * Binds the version-screen divider, whose only view is its FrameLayout root. inflate builds the
 * layout resource and passes the root to bind. bind does no child lookups, so it cannot fail on a
 * missing ID, only on a null or wrongly typed root.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.AppResources;

public final class ItemVersionDividerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ItemVersionDividerBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVersionDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the divider's own root comes back; attaching, if asked,
        // is done next.
        View root = inflater.inflate(AppResources.layout.item_version_divider, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionDividerBinding bind(@NonNull View rootView) {
        // Without this check, a null argument would pass the cast below and give a binding whose
        // root is null; instead it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemVersionDividerBinding((FrameLayout) rootView);
    }
}
