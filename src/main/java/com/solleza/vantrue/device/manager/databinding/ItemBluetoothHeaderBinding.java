/*
 * Binding for the item_bluetooth_header layout. Its only exposed view is the FrameLayout root, so
 * bind does no child lookups. inflate builds the tree and hands it to bind, which just wraps the
 * root.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import appres.AppResources;

public final class ItemBluetoothHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemBluetoothHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBluetoothHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBluetoothHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the header itself and not the parent. When
        // attachToParent is true, the header is added to parent explicitly.
        View root = inflater.inflate(AppResources.Layout.item_bluetooth_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBluetoothHeaderBinding bind(@NonNull View rootView) {
        // A null root gets this named NullPointerException. A non-null root that is not a
        // FrameLayout fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBluetoothHeaderBinding((FrameLayout) rootView);
    }
}
