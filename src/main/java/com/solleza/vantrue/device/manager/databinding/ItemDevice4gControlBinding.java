/*
 * Typed access to a control tile from item_device_4g_control: a ConstraintLayout root holding a
 * flag image, an icon and a name text. inflate creates the tree and hands it to bind. bind finds
 * the three children in order and builds the binding only when all three are present. Unlike the
 * LinearLayout-rooted bindings here, this root is not also exposed under a second field.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemDevice4gControlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView controlFlag;

    @NonNull
    public final AppCompatImageView controlIcon;

    @NonNull
    public final AppCompatTextView controlName;

    public ItemDevice4gControlBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView controlFlag,
                                       @NonNull AppCompatImageView controlIcon,
                                       @NonNull AppCompatTextView controlName) {
        this.rootView = rootView;
        this.controlFlag = controlFlag;
        this.controlIcon = controlIcon;
        this.controlName = controlName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevice4gControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevice4gControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to the next lines so that the
        // returned View is the tile itself.
        View root = inflater.inflate(AppResources.Layout.item_device_4g_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevice4gControlBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order flag, icon, name. The first null breaks out with id set to that
        // child's ID. For example, if tv_control_name is missing and the other two are found, the
        // error names tv_control_name.
        missingId: {
            id = AppResources.Id.iv_control_flag;
            ImageView controlFlag = ViewBindings.findChildViewById(rootView, id);
            if (controlFlag == null) {
                break missingId;
            }

            id = AppResources.Id.iv_control_icon;
            AppCompatImageView controlIcon = ViewBindings.findChildViewById(rootView, id);
            if (controlIcon == null) {
                break missingId;
            }

            id = AppResources.Id.tv_control_name;
            AppCompatTextView controlName = ViewBindings.findChildViewById(rootView, id);
            if (controlName == null) {
                break missingId;
            }

            // The root is cast only after all three children are found. A missing child is
            // therefore reported before a wrong root type would throw ClassCastException.
            return new ItemDevice4gControlBinding((ConstraintLayout) rootView, controlFlag,
                    controlIcon, controlName);
        }
        // Converts the failed numeric ID into its resource name so the NullPointerException
        // message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
