/*
 * Wraps a settings row with a LinearLayout root that has only an arrow image and a title text,
 * with no icon or value text. Both inflate overloads end in bind, which looks up the two children
 * by id and throws on the first one it cannot find. The container field is the root view cast a
 * second time, so it is the same object as rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_content_no_icon}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingContentNoIconBinding implements ViewBinding {

    /**
     * Returned by getRoot. A root that is not a LinearLayout makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    public ItemSettingContentNoIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
                                           @NonNull LinearLayout container, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingContentNoIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingContentNoIconBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by addView, so bind
        // receives the row itself. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(AppResources.Layout.item_setting_content_no_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingContentNoIconBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error after a break can name the missing view.
        int id;
        missingId:
        {
            id = AppResources.Id.iv_arrow_right;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.Id.tv_item_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemSettingContentNoIconBinding((LinearLayout) rootView, arrowRight, container, titleText);
        }
        // For example, if the arrow exists but tv_item_title does not, id is the title id and its
        // full resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
