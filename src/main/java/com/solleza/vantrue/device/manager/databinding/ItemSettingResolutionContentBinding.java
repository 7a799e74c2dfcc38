/*
 * Wraps a resolution settings card with a CardView root, a LinearLayout state area, an arrow, a
 * title and a value text. Both inflate overloads funnel into bind. bind first casts the root, then
 * looks up the four children in order, throwing on the first missing one. cardView is the same
 * object as rootView.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_resolution_content}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingResolutionContentBinding implements ViewBinding {

    /**
     * Returned by getRoot. Because bind casts before any lookup, a root of another type fails with
     * ClassCastException before any child is checked.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Found with id fl_item_state_content, the same id the option row uses for a FrameLayout. In
     * this layout that view must be a LinearLayout or the cast fails.
     */
    @NonNull
    public final LinearLayout stateContent;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public ItemSettingResolutionContentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                               @NonNull LinearLayout stateContent, @NonNull ImageView arrowRight,
                                               @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.stateContent = stateContent;
        this.arrowRight = arrowRight;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingResolutionContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingResolutionContentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot false makes the card, not the parent, the value passed to bind. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(AppResources.Layout.item_setting_resolution_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingResolutionContentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so the id left after a break names the
        // missing child.
        missingId:
        {
            // This is the first step here, unlike the other card rows, so a wrong root type is
            // reported ahead of any missing child.
            CardView cardView = (CardView) rootView;

            id = AppResources.Id.fl_item_state_content;
            LinearLayout stateContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stateContent == null) {
                break missingId;
            }

            id = AppResources.Id.iv_arrow_right;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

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

            return new ItemSettingResolutionContentBinding((CardView) rootView, cardView, stateContent, arrowRight,
                    titleText, valueText);
        }
        // For example, if the state area, arrow and title exist but tv_item_value does not, id is
        // the value id and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
