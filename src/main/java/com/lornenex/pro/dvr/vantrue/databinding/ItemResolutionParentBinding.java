/*
 * Binds item_resolution_parent, a LinearLayout row with a title, a value and a right arrow, and
 * exposes the root a second time as settingItem. bind finds the arrow, takes the root as
 * settingItem, then finds title and value. The first absent child ends the lookups and its id goes
 * into the NullPointerException message. Both inflate overloads create the view from the layout
 * and finish in bind.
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

public final class ItemResolutionParentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemValue;

    @NonNull
    public final LinearLayout settingItem;

    /**
     * Order is arrow, settingItem, title, value; the two TextViews share a type, so swapping
     * itemTitle and itemValue compiles silently, and settingItem has the same type as rootView.
     */
    public ItemResolutionParentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowRight, @NonNull LinearLayout settingItem,
            @NonNull TextView itemTitle, @NonNull TextView itemValue) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.settingItem = settingItem;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResolutionParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResolutionParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to get matching layout params; attaching is a separate step.
        View root = inflater.inflate(R.layout.item_resolution_parent, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResolutionParentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_arrow_right;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            // The row is the root itself, so it needs no lookup and cannot cause the error; a
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout settingItem = (LinearLayout) rootView;

            // With the arrow present but title and value both missing, the message names
            // tv_item_title because it is checked first.
            id = R.id.tv_item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_value;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            // Arguments match the constructor's order, with the root passed both as rootView and
            // as settingItem.
            return new ItemResolutionParentBinding((LinearLayout) rootView, arrowRight,
                    settingItem, itemTitle, itemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
