/*
 * Binds the volume-mute item: a FrameLayout root wrapping the view with ID fl_item_content, typed
 * here as a CardView, and an ImageView for the volume state. The inflate overloads build the
 * layout resource and hand its root to bind. bind finds the content card and then the state image,
 * and it returns a holder or throws a NullPointerException naming the first ID that is absent.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSettingVolumeMuteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CardView flItemContent;

    @NonNull
    public final ImageView volumeState;

    public ItemSettingVolumeMuteBinding(@NonNull FrameLayout rootView, @NonNull CardView flItemContent,
            @NonNull ImageView volumeState) {
        this.root = rootView;
        this.flItemContent = flItemContent;
        this.volumeState = volumeState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingVolumeMuteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the item detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingVolumeMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the item's own root comes back; attaching, if
        // requested, follows separately.
        View root = inflater.inflate(AppResources.layout.item_setting_volume_mute, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingVolumeMuteBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id holding the ID that failed, so the single error path below can
        // report it.
        missingId: {
            id = AppResources.id.fl_item_content;
            // findChildViewById is generic, so the assignment target decides the type; if the view
            // with this ID is not a CardView, a ClassCastException is thrown here instead of the
            // missing-ID error.
            CardView flItemContent = ViewBindings.findChildViewById(rootView, id);
            if (flItemContent == null) {
                break missingId;
            }

            id = AppResources.id.volume_state;
            ImageView volumeState = ViewBindings.findChildViewById(rootView, id);
            if (volumeState == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemSettingVolumeMuteBinding((FrameLayout) rootView, flItemContent, volumeState);
        }
        // Converts the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
