/*
 * Binds the new-version info block: a LinearLayout root with four TextViews, a file-size label, a
 * new file-size value, a new title and a new value. The inflate overloads build the layout
 * resource and pass its root to bind. bind looks up tv_file_size, tv_new_file_size_value,
 * tv_new_title and tv_new_value in that order, and it returns a holder only when all four are
 * present. Otherwise it throws a NullPointerException naming the first one that is absent.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemVersionNewInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvNewFileSizeValue;

    @NonNull
    public final TextView tvNewTitle;

    @NonNull
    public final TextView tvNewValue;

    public ItemVersionNewInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileSize,
            @NonNull TextView tvNewFileSizeValue, @NonNull TextView tvNewTitle, @NonNull TextView tvNewValue) {
        this.root = rootView;
        this.tvFileSize = tvFileSize;
        this.tvNewFileSizeValue = tvNewFileSizeValue;
        this.tvNewTitle = tvNewTitle;
        this.tvNewValue = tvNewValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVersionNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionNewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns this item's root rather than the
        // parent.
        View root = inflater.inflate(AppResources.layout.item_version_new_info, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionNewInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id holding the failed ID. For example, if tv_new_title is missing, the
        // two size views were already found and that title ID is reported.
        missingId: {
            id = AppResources.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = AppResources.id.tv_new_file_size_value;
            TextView tvNewFileSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFileSizeValue == null) {
                break missingId;
            }

            id = AppResources.id.tv_new_title;
            TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_new_value;
            TextView tvNewValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemVersionNewInfoBinding((LinearLayout) rootView, tvFileSize, tvNewFileSizeValue, tvNewTitle,
                tvNewValue);
        }
        // getResourceName turns the failed integer ID into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
