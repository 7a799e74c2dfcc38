/*
 * Holds typed references to the views of the speed-unit selector item: a CardView root, a
 * FrameLayout content container, an ImageView and a small-name TextView. Callers get an instance
 * from one of the inflate overloads, which build the view tree from the layout resource and pass
 * its root to bind, or they call bind directly on a view they already have. bind finds each child
 * by ID and either returns a holder whose fields are all final and non-null or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSettingSpeedUnitSelectorBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final FrameLayout flItemContent;

    @NonNull
    public final ImageView ivParkingMode;

    @NonNull
    public final TextView tvNameSmall;

    public ItemSettingSpeedUnitSelectorBinding(@NonNull CardView rootView, @NonNull FrameLayout flItemContent,
            @NonNull ImageView ivParkingMode, @NonNull TextView tvNameSmall) {
        this.root = rootView;
        this.flItemContent = flItemContent;
        this.ivParkingMode = ivParkingMode;
        this.tvNameSmall = tvNameSmall;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingSpeedUnitSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingSpeedUnitSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the item's own root rather than
        // the parent, which is what bind needs; attaching is done separately below.
        View root = inflater.inflate(AppResources.layout.item_setting_speed_unit_selector, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingSpeedUnitSelectorBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the ID that was
        // not found, so the single error path after the block can report it; reaching the return
        // means all three children were present.
        missingId: {
            id = AppResources.id.fl_item_content;
            FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
            if (flItemContent == null) {
                break missingId;
            }

            id = AppResources.id.iv_parking_mode;
            ImageView ivParkingMode = ViewBindings.findChildViewById(rootView, id);
            if (ivParkingMode == null) {
                break missingId;
            }

            id = AppResources.id.tv_name_small;
            TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSmall == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CardView; any other root type throws
            // ClassCastException here.
            return new ItemSettingSpeedUnitSelectorBinding((CardView) rootView, flItemContent, ivParkingMode,
                tvNameSmall);
        }
        // getResourceName gives the ID's full package:type/entry name, so a missing
        // iv_parking_mode shows up by that name in the message rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
