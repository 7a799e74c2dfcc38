/*
 * Wraps a LinearLayout row from item_region_content holding a selection-mark ImageView and a
 * TextView for the region text. Both inflate overloads lead to bind, which finds the two children
 * by id below the root and builds the binding only when both exist. Otherwise it raises a
 * NullPointerException carrying the missing id's resource name.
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

public final class ItemRegionContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView isSelected;

    @NonNull
    public final TextView regionContent;

    /**
     * Assigns the views with no checks; only bind guarantees they come from the same inflated row.
     */
    public ItemRegionContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView isSelected,
            @NonNull TextView regionContent) {
        this.rootView = rootView;
        this.isSelected = isSelected;
        this.regionContent = regionContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent's layout params without attaching; the attach step follows only on
        // request.
        View root = inflater.inflate(R.layout.item_region_content, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // The image is checked first, so if both children are missing the error names
            // iv_is_selected.
            id = R.id.iv_is_selected;
            ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
            if (isSelected == null) {
                break missingId;
            }

            id = R.id.tv_region_content;
            TextView regionContent = ViewBindings.findChildViewById(rootView, id);
            if (regionContent == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ItemRegionContentBinding((LinearLayout) rootView, isSelected, regionContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
