/*
 * Holds typed references to the views of a switch-style settings row: a LinearLayout root, an
 * icon, a switch ImageView and a title TextView. The inflate overloads build the layout and
 * delegate to bind, which looks up the icon, the switch and the title by ID, in that order, and
 * throws for the first one that is absent. The content field is not a separate child but the root
 * cast once more, so root and content always point to the same LinearLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSettingSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView tvItemTitle;

    public ItemSettingSwitchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull ImageView ivSwitch, @NonNull LinearLayout content, @NonNull TextView tvItemTitle) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.ivSwitch = ivSwitch;
        this.content = content;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row detached; the caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the row's own root; attaching, if
        // requested, is done by the next step.
        View root = inflater.inflate(AppResources.layout.item_setting_switch, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the ID that failed, so the error path after the block can
        // name that view.
        missingId: {
            id = AppResources.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            // content needs no lookup because it is the root view itself, so it can never send
            // control to the missing-ID path.
            LinearLayout content = (LinearLayout) rootView;

            id = AppResources.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type fails this cast with
            // ClassCastException.
            return new ItemSettingSwitchBinding((LinearLayout) rootView, ivIcon, ivSwitch, content, tvItemTitle);
        }
        // Turns the failed ID into its resource name so the exception message says which view is
        // missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
