/*
 * Binds the download item of the version screen: a FrameLayout root containing one
 * AppCompatButton. The inflate overloads build the layout resource and hand its root to bind. bind
 * finds the button by ID and returns a holder, or throws a NullPointerException naming that ID
 * when the button is absent.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemVersionDownloadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatButton btnFileDownload;

    public ItemVersionDownloadBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnFileDownload) {
        this.root = rootView;
        this.btnFileDownload = btnFileDownload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVersionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the item detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the item root that bind needs rather
        // than the parent.
        View root = inflater.inflate(AppResources.layout.item_version_download, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionDownloadBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the block still routes a missing button to the shared error path,
        // with id set to btn_file_download.
        missingId: {
            id = AppResources.id.btn_file_download;
            // The view found under btn_file_download must be an AppCompatButton, because the
            // generic lookup is cast to the type of this assignment.
            AppCompatButton btnFileDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnFileDownload == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; another root type throws ClassCastException.
            return new ItemVersionDownloadBinding((FrameLayout) rootView, btnFileDownload);
        }
        // Reports the missing button by its resource name rather than its integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
