/*
 * Binds the square item of item_mileage_export_content: a thumbnail, a download-state icon, a
 * selection icon and a file name, all found under a ConstraintLayoutSquareView root. inflate
 * creates the view and hands it to bind; bind checks the four children in a fixed order and stops
 * at the first one absent, so the exception names that view rather than a later one. The resulting
 * object only keeps references; what the views show is set by whoever holds the binding.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.ConstraintLayoutSquareView;

public final class ItemMileageExportContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayoutSquareView rootView;

    @NonNull
    public final ImageView albumThumbnail;

    @NonNull
    public final ImageView fileDownloadState;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView selectState;

    /**
     * Parameters run thumbnail, download state, select state, file name, which differs from the
     * field order; the three ImageViews share a type, so swapping them compiles without error.
     */
    public ItemMileageExportContentBinding(@NonNull ConstraintLayoutSquareView rootView,
            @NonNull ImageView albumThumbnail, @NonNull ImageView fileDownloadState,
            @NonNull ImageView selectState, @NonNull TextView fileName) {
        this.rootView = rootView;
        this.albumThumbnail = albumThumbnail;
        this.fileDownloadState = fileDownloadState;
        this.selectState = selectState;
        this.fileName = fileName;
    }

    @Override
    @NonNull
    public ConstraintLayoutSquareView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMileageExportContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a container and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMileageExportContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_mileage_export_content, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMileageExportContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // The lookup order fixes which id is reported when several are missing: with the select
        // icon and the name both absent, the message names iv_select_state.
        missingId: {
            id = R.id.iv_album_thumbnail;
            ImageView albumThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (albumThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_file_download_state;
            ImageView fileDownloadState = ViewBindings.findChildViewById(rootView, id);
            if (fileDownloadState == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            ImageView selectState = ViewBindings.findChildViewById(rootView, id);
            if (selectState == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayoutSquareView; arguments
            // follow the constructor's order, not the field order.
            return new ItemMileageExportContentBinding((ConstraintLayoutSquareView) rootView,
                    albumThumbnail, fileDownloadState, selectState, fileName);
        }
        // Builds the package:type/entry name of whichever id was set last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
