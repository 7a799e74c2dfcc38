/*
 * Wraps an option card with a CardView root, a FrameLayout state area and two name texts, one
 * large and one small. Both inflate overloads call bind, which finds the frame, then the large
 * name, then the small name, and throws on the first one missing. cardView is the root cast again
 * and is the same object as rootView.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_option_content}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingOptionContentBinding implements ViewBinding {

    /**
     * Returned by getRoot. Any root other than a CardView makes bind throw ClassCastException.
     */
    @NonNull
    public final CardView rootView;

    /**
     * Found by id fl_item_state_content. That view must be a FrameLayout in this layout for the
     * cast to succeed.
     */
    @NonNull
    public final FrameLayout stateContent;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView nameLargeText;

    @NonNull
    public final TextView nameSmallText;

    public ItemSettingOptionContentBinding(@NonNull CardView rootView, @NonNull FrameLayout stateContent,
                                           @NonNull CardView cardView, @NonNull TextView nameLargeText,
                                           @NonNull TextView nameSmallText) {
        this.rootView = rootView;
        this.stateContent = stateContent;
        this.cardView = cardView;
        this.nameLargeText = nameLargeText;
        this.nameSmallText = nameSmallText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingOptionContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only provides layout params, and addView attaches the card, so bind gets the
        // card itself. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(AppResources.Layout.item_setting_option_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingOptionContentBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it identifies the view that was not found.
        int id;
        missingId:
        {
            id = AppResources.Id.fl_item_state_content;
            FrameLayout stateContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (stateContent == null) {
                break missingId;
            }

            // Runs after the frame lookup, so a missing state frame is reported before a wrong
            // root type.
            CardView cardView = (CardView) rootView;

            id = AppResources.Id.tv_name_large;
            TextView nameLargeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLargeText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_name_small;
            TextView nameSmallText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameSmallText == null) {
                break missingId;
            }

            return new ItemSettingOptionContentBinding((CardView) rootView, stateContent, cardView, nameLargeText,
                    nameSmallText);
        }
        // For example, if the frame and large name are present but tv_name_small is absent, id is
        // the small-name id and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
