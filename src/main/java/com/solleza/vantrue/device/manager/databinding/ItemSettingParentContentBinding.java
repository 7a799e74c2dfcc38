/*
 * Wraps a parent-level settings card with a CardView root, holding an arrow, an item image, a
 * title and a value text. Both inflate overloads end in bind, which looks up the four children in
 * a fixed order and throws on the first missing one. Every field of a returned binding is
 * non-null. cardView and rootView refer to the same CardView.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_parent_content}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingParentContentBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to CardView, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView arrowRight;

    /**
     * Looked up with id iv_item_img. The same id is used for the image in the switch row binding.
     */
    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public ItemSettingParentContentBinding(@NonNull CardView rootView, @NonNull ImageView arrowRight,
                                           @NonNull ImageView itemImage, @NonNull CardView cardView,
                                           @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.itemImage = itemImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingParentContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the card comes back unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingParentContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot false keeps the card as the object that bind receives, and addView attaches
        // it afterwards when asked. A null parent then throws NullPointerException.
        View root = inflater.inflate(AppResources.Layout.item_setting_parent_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingParentContentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so it names the first failing child after a break.
        int id;
        missingId:
        {
            id = AppResources.Id.iv_arrow_right;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = AppResources.Id.iv_item_img;
            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // Cast after the two image lookups, so missing images are reported before a wrong root
            // type.
            CardView cardView = (CardView) rootView;

            id = AppResources.Id.tv_item_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_item_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ItemSettingParentContentBinding((CardView) rootView, arrowRight, itemImage, cardView, titleText,
                    valueText);
        }
        // For example, if the arrow, image and title are found but tv_item_value is not, id is the
        // value id and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
