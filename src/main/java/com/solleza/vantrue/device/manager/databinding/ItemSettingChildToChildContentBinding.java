/*
 * Wraps one inflated settings row whose root is a CardView, holding its arrow image, title text
 * and value text as final fields. Both inflate overloads end in bind, and bind can also be called
 * on a view that already exists. bind looks up each child by id and throws if one is missing, so a
 * binding it returns never holds a null view. The cardView field is the root cast again, so
 * rootView and cardView are the same object.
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
 * A view binding class for the layout file {@code R.layout.item_setting_child_to_child_content}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingChildToChildContentBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to CardView, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public ItemSettingChildToChildContentBinding(@NonNull CardView rootView, @NonNull ImageView arrowRight,
                                                 @NonNull CardView cardView, @NonNull TextView titleText,
                                                 @NonNull TextView valueText) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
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
    public static ItemSettingChildToChildContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingChildToChildContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Passing false and then calling addView makes this method return the row itself, where
        // attaching inside inflate would return the parent. A non-null parent still supplies
        // layout params. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(AppResources.Layout.item_setting_child_to_child_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingChildToChildContentBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so after a break it names the first child that was not
        // found.
        int id;
        missingId:
        {
            id = AppResources.Id.iv_arrow_right;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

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

            return new ItemSettingChildToChildContentBinding((CardView) rootView, arrowRight, cardView, titleText,
                    valueText);
        }
        // For example, if the arrow and title are found but tv_item_value is not, id is the value
        // id here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
