/*
 * Binds item_setting_certification, a square constraint layout holding one logo image. inflate
 * builds the view and passes it to bind, which requires the logo child by id and otherwise throws
 * a NullPointerException naming it.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.ConstraintLayoutSquareView;

public final class ItemSettingCertificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayoutSquareView rootView;

    @NonNull
    public final ImageView certificationLogo;

    /**
     * No checks here; bind is what guarantees the logo belongs to this root.
     */
    public ItemSettingCertificationBinding(@NonNull ConstraintLayoutSquareView rootView,
            @NonNull ImageView certificationLogo) {
        this.rootView = rootView;
        this.certificationLogo = certificationLogo;
    }

    @Override
    @NonNull
    public ConstraintLayoutSquareView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the view unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is added below when requested.
        View root = inflater.inflate(R.layout.item_setting_certification, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingCertificationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Only one id is checked, so any missing-view message names iv_certification_logo.
            id = R.id.iv_certification_logo;
            ImageView certificationLogo = ViewBindings.findChildViewById(rootView, id);
            if (certificationLogo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayoutSquareView.
            return new ItemSettingCertificationBinding((ConstraintLayoutSquareView) rootView, certificationLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
