/*
 * Wraps a parent-level settings card that ends in a switch image instead of an arrow and value. It
 * holds an item image, the switch icon, a title and the root again as cardView. Both inflate
 * overloads call bind, which finds the two images and the title by id and throws on the first one
 * missing. rootView and cardView are the same object.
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
 * A view binding class for the layout file {@code R.layout.item_setting_parent_switch}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingParentSwitchBinding implements ViewBinding {

    /**
     * Returned by getRoot. A root that is not a CardView makes bind throw ClassCastException.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView itemImage;

    /**
     * Found by id iv_switch. The switch is an ImageView here, so any on or off look is set through
     * its image rather than a checked state.
     */
    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    public ItemSettingParentSwitchBinding(@NonNull CardView rootView, @NonNull ImageView itemImage,
                                          @NonNull ImageView switchIcon, @NonNull CardView cardView,
                                          @NonNull TextView titleText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.switchIcon = switchIcon;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingParentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingParentSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing false returns the card itself for binding, and addView attaches it afterwards
        // when asked. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(AppResources.Layout.item_setting_parent_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingParentSwitchBinding bind(@NonNull View rootView) {
        // Changed before each lookup so the error after a break names the id that failed.
        int id;
        missingId:
        {
            id = AppResources.Id.iv_item_img;
            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = AppResources.Id.iv_switch;
            ImageView switchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }

            // Runs after both image lookups, so a missing image is reported before a wrong root
            // type.
            CardView cardView = (CardView) rootView;

            id = AppResources.Id.tv_item_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemSettingParentSwitchBinding((CardView) rootView, itemImage, switchIcon, cardView,
                    titleText);
        }
        // For example, if iv_item_img is found but iv_switch is not, id is the switch id and the
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
