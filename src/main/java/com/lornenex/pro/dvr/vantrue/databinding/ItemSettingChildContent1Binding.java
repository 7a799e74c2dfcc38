/*
 * Binds item_setting_child_content_1, a settings row under a CardView root with a right arrow, a
 * title and a value. Either inflate overload creates the view and passes it to bind. bind checks
 * arrow, title and value in that order, stopping at the first absent one and reporting its id in a
 * NullPointerException. A root that is not a CardView fails with ClassCastException once the arrow
 * has been found.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

/**
 * llSettingItem is the root CardView itself. Only the arrow, title and value are looked up as
 * children.
 */
public final class ItemSettingChildContent1Binding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView tvItemValue;

    @NonNull
    public final CardView llSettingItem;

    /**
     * Argument order is arrow, llSettingItem, title, value. The two TextViews can be swapped
     * without a compile error.
     */
    public ItemSettingChildContent1Binding(@NonNull CardView rootView,
            @NonNull ImageView arrowRight, @NonNull CardView llSettingItem,
            @NonNull TextView itemTitle, @NonNull TextView tvItemValue) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.llSettingItem = llSettingItem;
        this.itemTitle = itemTitle;
        this.tvItemValue = tvItemValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingChildContent1Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row with no container, so it is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingChildContent1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; adding to it happens in the next step.
        View root = inflater.inflate(R.layout.item_setting_child_content_1, parent, false);
        // With attachToParent true a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingChildContent1Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_arrow_right;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            // The row is the root itself, so it needs no lookup and no id for the error message.
            CardView llSettingItem = (CardView) rootView;

            id = R.id.tv_item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The same id as the value view in ItemResolutionParentBinding, stored here as
            // tvItemValue.
            id = R.id.tv_item_value;
            TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as llSettingItem, following the
            // constructor's argument order.
            return new ItemSettingChildContent1Binding((CardView) rootView, arrowRight,
                    llSettingItem, itemTitle, tvItemValue);
        }
        // Converts the id checked last into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
