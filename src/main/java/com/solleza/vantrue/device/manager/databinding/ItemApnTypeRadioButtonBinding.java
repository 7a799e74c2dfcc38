/*
 * Wraps the views of a radio-style list row from item_apn_type_radio_button and gives typed access
 * to its state icon and name text. inflate creates the view tree and passes it to bind, which
 * finds each child by ID and builds the binding. bind can also be called on its own for a view
 * inflated elsewhere. The root LinearLayout fills both rootView and itemLayout, so those two
 * fields point at the same object.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemApnTypeRadioButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView radioStateIcon;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final AppCompatTextView itemName;

    public ItemApnTypeRadioButtonBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppCompatImageView radioStateIcon,
                                          @NonNull LinearLayout itemLayout,
                                          @NonNull AppCompatTextView itemName) {
        this.rootView = rootView;
        this.radioStateIcon = radioStateIcon;
        this.itemLayout = itemLayout;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApnTypeRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApnTypeRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. With
        // attachToRoot set to false, the returned View is the row itself rather than the parent.
        // Attaching, when asked for, is done by hand on the next lines.
        View root = inflater.inflate(AppResources.Layout.item_apn_type_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApnTypeRadioButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before the null check. A break out of this block
        // therefore leaves id naming the first missing child, and the code after the block turns
        // that ID into the error message.
        missingId: {
            id = AppResources.Id.iv_radio_state;
            AppCompatImageView radioStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (radioStateIcon == null) {
                break missingId;
            }

            // The item layout is the root itself, so no lookup is needed. If the layout's root is
            // not a LinearLayout, this cast throws ClassCastException.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = AppResources.Id.tv_item_name;
            AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new ItemApnTypeRadioButtonBinding(itemLayout, radioStateIcon, itemLayout,
                    itemName);
        }
        // getResourceName turns the numeric ID into its readable name, for example
        // package:id/tv_item_name. The resulting NullPointerException then says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
