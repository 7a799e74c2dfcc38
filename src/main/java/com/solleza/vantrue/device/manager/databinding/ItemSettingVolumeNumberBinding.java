/*
 * Binds the volume-number item: a FrameLayout root containing a CardView content area and two
 * TextViews, one large and one small. The inflate overloads build the layout resource and delegate
 * to bind. bind looks up fl_item_content, tv_name_large and tv_name_small in that order, and it
 * stops at the first one that is absent, throwing a NullPointerException that names it. For
 * example, if both TextViews are absent, only tv_name_large is reported.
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

public final class ItemSettingVolumeNumberBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CardView flItemContent;

    @NonNull
    public final TextView tvNameLarge;

    @NonNull
    public final TextView tvNameSmall;

    public ItemSettingVolumeNumberBinding(@NonNull FrameLayout rootView, @NonNull CardView flItemContent,
            @NonNull TextView tvNameLarge, @NonNull TextView tvNameSmall) {
        this.root = rootView;
        this.flItemContent = flItemContent;
        this.tvNameLarge = tvNameLarge;
        this.tvNameSmall = tvNameSmall;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingVolumeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingVolumeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the item root rather than the
        // parent.
        View root = inflater.inflate(AppResources.layout.item_setting_volume_number, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingVolumeNumberBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the ID that failed.
        missingId: {
            id = AppResources.id.fl_item_content;
            CardView flItemContent = ViewBindings.findChildViewById(rootView, id);
            if (flItemContent == null) {
                break missingId;
            }

            id = AppResources.id.tv_name_large;
            TextView tvNameLarge = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLarge == null) {
                break missingId;
            }

            id = AppResources.id.tv_name_small;
            TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSmall == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a layout with another root type throws
            // ClassCastException.
            return new ItemSettingVolumeNumberBinding((FrameLayout) rootView, flItemContent, tvNameLarge,
                tvNameSmall);
        }
        // getResourceName turns the integer ID into a readable name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
