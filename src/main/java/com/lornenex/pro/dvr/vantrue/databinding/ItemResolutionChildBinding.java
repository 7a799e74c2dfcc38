/*
 * Binds item_resolution_child, a LinearLayout row with a state image and a content TextView.
 * inflate passes the new view to bind, which finds the image, then takes the root as the row, then
 * finds the text. The first child not found stops the method and its id is reported in a
 * NullPointerException. A layout whose root is not a LinearLayout fails with ClassCastException
 * once the image has been found.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

/**
 * llSettingItem is the root LinearLayout itself, not a child, so it and rootView are the same
 * object.
 */
public final class ItemResolutionChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView resolutionContent;

    @NonNull
    public final AppCompatImageView resolutionState;

    @NonNull
    public final LinearLayout llSettingItem;

    /**
     * Arguments run state image, then llSettingItem, then text, unlike the field order.
     */
    public ItemResolutionChildBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView resolutionState, @NonNull LinearLayout llSettingItem,
            @NonNull TextView resolutionContent) {
        this.rootView = rootView;
        this.resolutionContent = resolutionContent;
        this.resolutionState = resolutionState;
        this.llSettingItem = llSettingItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResolutionChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a container, so it has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResolutionChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach false yields layout params from the parent without adding the
        // view yet.
        View root = inflater.inflate(R.layout.item_resolution_child, parent, false);
        // addView on a null parent throws NullPointerException when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResolutionChildBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_resolution_state;
            // findChildViewById is generic, so a view with this id that is not an
            // AppCompatImageView fails with ClassCastException at this assignment.
            AppCompatImageView resolutionState = ViewBindings.findChildViewById(rootView, id);
            if (resolutionState == null) {
                break missingId;
            }

            // No lookup or id change for the row: it is the root, so it cannot be missing, and a
            // later failure still reports tv_resolution_content.
            LinearLayout llSettingItem = (LinearLayout) rootView;

            id = R.id.tv_resolution_content;
            TextView resolutionContent = ViewBindings.findChildViewById(rootView, id);
            if (resolutionContent == null) {
                break missingId;
            }

            // Arguments follow the constructor's order of state image, row, text.
            return new ItemResolutionChildBinding((LinearLayout) rootView, resolutionState,
                    llSettingItem, resolutionContent);
        }
        // Resolves the last assigned id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
