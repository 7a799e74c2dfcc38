/*
 * Holds typed references to a LinearLayout row with a title TextView and a value TextView, built
 * from the item_mileage_content layout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks the two children up by id and throws, naming the id, if either is absent, so a binding
 * returned from bind never carries a null view.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemMileageContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemValue;

    /**
     * Stores the views as given with no lookup or check, so a caller that skips bind must pass
     * matching views itself.
     */
    public ItemMileageContentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
            @NonNull TextView itemValue) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMileageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMileageContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent, while adding it is left to the step below and done only when asked.
        View root = inflater.inflate(R.layout.item_mileage_content, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMileageContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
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

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemMileageContentBinding((LinearLayout) rootView, itemTitle, itemValue);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing title
        // gives a message ending in id/tv_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
