/*
 * Binds the Wi-Fi info setting card: it inflates the layout, looks up a title card and three text
 * views, and hands them to the constructor as final fields. inflate always goes through bind, so
 * every binding it returns has all four children present.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemSettingWifiInfoBinding implements ViewBinding {
  /**
   * The card at the top of the layout; bind casts to CardView only after all four lookups succeed.
   */
  @NonNull
  public final CardView rootView;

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
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.tvNameSmall = tvNameSmall;
    this.tvPwd = tvPwd;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_wifi_info, parent, false);
    // Attaching is done separately so that the root, not the parent, is what gets bound below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingWifiInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flTitle, tvNameSmall, tvPwd, tvSsid; if tvPwd is missing the block exits there
    // and tvSsid is never searched, so only the first gap is reported.
    missingId: {
      id = R.id.fl_title;
      CardView flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      return new ItemSettingWifiInfoBinding((CardView) rootView, flTitle, tvNameSmall, tvPwd,
          tvSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
