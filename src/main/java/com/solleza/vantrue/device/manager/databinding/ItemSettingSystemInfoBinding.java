/*
 * Binds a system-info card: a CardView root holding a title TextView and a value TextView. The
 * inflate overloads build the layout resource and pass its root to bind. bind finds the title
 * first and then the value by ID, and it either returns a holder with both set or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSettingSystemInfoBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView tvItemTitle;

    @NonNull
    public final TextView tvItemValue;

    public ItemSettingSystemInfoBinding(@NonNull CardView rootView, @NonNull TextView tvItemTitle,
            @NonNull TextView tvItemValue) {
        this.root = rootView;
        this.tvItemTitle = tvItemTitle;
        this.tvItemValue = tvItemValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so adding the card to a container is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the card itself rather than the parent,
        // which bind needs.
        View root = inflater.inflate(AppResources.layout.item_setting_system_info, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingSystemInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block while id still names the missing view, which
        // the error path reads.
        missingId: {
            id = AppResources.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_item_value;
            TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            // The root is cast to CardView; a layout whose root is another type throws
            // ClassCastException here.
            return new ItemSettingSystemInfoBinding((CardView) rootView, tvItemTitle, tvItemValue);
        }
        // Reports the missing view by its resource name. For example, if only tv_item_value is
        // absent, the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
