/*
 * Holds typed references to the act_ota_version_update_details layout: two ImageButtons, a
 * download button, a device image and name, a toolbar title, and eight TextViews named as title
 * and value pairs for old and new, front and rear. inflate builds the tree from the layout
 * resource and hands it to bind, which looks up all fourteen children by id in declaration order.
 * The holder is returned only when every lookup succeeds; otherwise a NullPointerException names
 * the first missing id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ActOtaVersionUpdateDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnDelFile;

    /**
     * bind's typed lookup requires the view with id btn_download to be an AppCompatButton
     * instance; a view of another class fails with ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * The eight title and value TextViews mirror each other as old and new, front and rear; this
     * holder only exposes them and sets no text.
     */
    @NonNull
    public final TextView tvNewFrontTitle;

    @NonNull
    public final TextView tvNewFrontValue;

    @NonNull
    public final TextView tvNewRearTitle;

    @NonNull
    public final TextView tvNewRearValue;

    @NonNull
    public final TextView tvOldFrontTitle;

    @NonNull
    public final TextView tvOldFrontValue;

    @NonNull
    public final TextView tvOldRearTitle;

    @NonNull
    public final TextView tvOldRearValue;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    /**
     * The constructor stores each argument unchecked, and its parameters are all views in a fixed
     * order, so swapping two TextView arguments compiles silently and puts views into the wrong
     * fields.
     */
    public ActOtaVersionUpdateDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnDelFile,
            @NonNull AppCompatButton btnDownload, @NonNull ImageView ivDeviceImg,
            @NonNull TextView tvDeviceName, @NonNull TextView tvNewFrontTitle,
            @NonNull TextView tvNewFrontValue, @NonNull TextView tvNewRearTitle,
            @NonNull TextView tvNewRearValue, @NonNull TextView tvOldFrontTitle,
            @NonNull TextView tvOldFrontValue, @NonNull TextView tvOldRearTitle,
            @NonNull TextView tvOldRearValue, @NonNull AppCompatTextView tvToolbarTitle) {
        this.root = rootView;
        this.btnBack = btnBack;
        this.btnDelFile = btnDelFile;
        this.btnDownload = btnDownload;
        this.ivDeviceImg = ivDeviceImg;
        this.tvDeviceName = tvDeviceName;
        this.tvNewFrontTitle = tvNewFrontTitle;
        this.tvNewFrontValue = tvNewFrontValue;
        this.tvNewRearTitle = tvNewRearTitle;
        this.tvNewRearValue = tvNewRearValue;
        this.tvOldFrontTitle = tvOldFrontTitle;
        this.tvOldFrontValue = tvOldFrontValue;
        this.tvOldRearTitle = tvOldRearTitle;
        this.tvOldRearValue = tvOldRearValue;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Returns the LinearLayout cast in bind, the same instance that inflate created.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, with no parent; the caller must place getRoot() into a window or
     * container.
     */
    @NonNull
    public static ActOtaVersionUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActOtaVersionUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root, which bind
        // needs; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.act_ota_version_update_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActOtaVersionUpdateDetailsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and read only after a break, so the exception names the
        // failing view; if btn_back and tv_toolbar_title are both missing, btn_back is reported
        // because it is checked first.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_del_file;
            ImageButton btnDelFile = ViewBindings.findChildViewById(rootView, id);
            if (btnDelFile == null) {
                break missingId;
            }

            id = R.id.btn_download;
            AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.iv_device_img;
            ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_new_front_title;
            TextView tvNewFrontTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFrontTitle == null) {
                break missingId;
            }

            id = R.id.tv_new_front_value;
            TextView tvNewFrontValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFrontValue == null) {
                break missingId;
            }

            id = R.id.tv_new_rear_title;
            TextView tvNewRearTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewRearTitle == null) {
                break missingId;
            }

            id = R.id.tv_new_rear_value;
            TextView tvNewRearValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewRearValue == null) {
                break missingId;
            }

            id = R.id.tv_old_front_title;
            TextView tvOldFrontTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOldFrontTitle == null) {
                break missingId;
            }

            id = R.id.tv_old_front_value;
            TextView tvOldFrontValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOldFrontValue == null) {
                break missingId;
            }

            id = R.id.tv_old_rear_title;
            TextView tvOldRearTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOldRearTitle == null) {
                break missingId;
            }

            id = R.id.tv_old_rear_value;
            TextView tvOldRearValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOldRearValue == null) {
                break missingId;
            }

            // tv_toolbar_title is checked last, so it is reported only when all thirteen earlier
            // views were found.
            id = R.id.tv_toolbar_title;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Reached once all fourteen lookups return non-null; the root cast throws
            // ClassCastException unless the layout root is a LinearLayout.
            return new ActOtaVersionUpdateDetailsBinding((LinearLayout) rootView, btnBack, btnDelFile,
                    btnDownload, ivDeviceImg, tvDeviceName, tvNewFrontTitle, tvNewFrontValue,
                    tvNewRearTitle, tvNewRearValue, tvOldFrontTitle, tvOldFrontValue, tvOldRearTitle,
                    tvOldRearValue, tvToolbarTitle);
        }
        // Resource names come back in the form package:id/entry, so the message reads "Missing
        // required view with ID: " followed by that full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
