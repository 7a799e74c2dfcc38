/*
 * Binds a Wi-Fi info card: a CardView root with a nested CardView title area and TextViews for a
 * small name, the SSID and the password. The inflate overloads build the layout resource and pass
 * its root to bind. bind resolves fl_title, tv_name_small, tv_pwd and tv_ssid, in that order, and
 * returns a holder only when all four are found. Otherwise it throws a NullPointerException naming
 * the first one that is absent.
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

public final class ItemSettingWifiInfoBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final CardView flTitle;

    @NonNull
    public final TextView tvNameSmall;

    @NonNull
    public final TextView tvPwd;

    @NonNull
    public final TextView tvSsid;

    public ItemSettingWifiInfoBinding(@NonNull CardView rootView, @NonNull CardView flTitle,
            @NonNull TextView tvNameSmall, @NonNull TextView tvPwd, @NonNull TextView tvSsid) {
        this.root = rootView;
        this.flTitle = flTitle;
        this.tvNameSmall = tvNameSmall;
        this.tvPwd = tvPwd;
        this.tvSsid = tvSsid;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the card detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the card itself, which bind
        // requires.
        View root = inflater.inflate(AppResources.layout.item_setting_wifi_info, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingWifiInfoBinding bind(@NonNull View rootView) {
        int id;
        // On each failed lookup, the break leaves id set to that ID, and the code after the block
        // reports it.
        missingId: {
            id = AppResources.id.fl_title;
            // The child found under fl_title must be a CardView, because the generic lookup is
            // cast to the type of this assignment.
            CardView flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_name_small;
            TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSmall == null) {
                break missingId;
            }

            id = AppResources.id.tv_pwd;
            TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvPwd == null) {
                break missingId;
            }

            id = AppResources.id.tv_ssid;
            TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid == null) {
                break missingId;
            }

            // Casts the root to CardView; a layout with another root type throws
            // ClassCastException.
            return new ItemSettingWifiInfoBinding((CardView) rootView, flTitle, tvNameSmall, tvPwd, tvSsid);
        }
        // Reports the missing view by its resource name. For example, a layout without tv_pwd
        // fails here after fl_title and tv_name_small were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
