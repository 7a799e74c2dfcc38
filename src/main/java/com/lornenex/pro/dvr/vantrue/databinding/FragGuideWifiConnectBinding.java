/*
 * Binds the layout for the Wi-Fi connect step, exposing a next button and an image as typed
 * fields. inflate produces the root and bind looks up btn_next then iv_open_wifi, returning an
 * instance only if both exist and otherwise throwing with the first absent id's name.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class FragGuideWifiConnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivOpenWifi;

  public FragGuideWifiConnectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView ivOpenWifi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivOpenWifi = ivOpenWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGuideWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGuideWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; when attachToParent is true it is added
    // to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.frag_guide_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGuideWifiConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_open_wifi;
      ImageView ivOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenWifi == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new FragGuideWifiConnectBinding((LinearLayout) rootView, btnNext, ivOpenWifi);
    }
    // If btn_next is absent, iv_open_wifi is never searched and the message names btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
