/*
 * Binds the layout for the Wi-Fi open step to typed fields for its next button and image; it uses
 * the same ids as the connect step but inflates frag_guide_wifi_open. inflate hands the root to
 * bind, which finds btn_next and then iv_open_wifi and throws, naming the first id not found,
 * unless both exist.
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

public final class FragGuideWifiOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivOpenWifi;

  public FragGuideWifiOpenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull ImageView ivOpenWifi) {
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
  public static FragGuideWifiOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGuideWifiOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the root of this layout, not parent; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_guide_wifi_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGuideWifiOpenBinding bind(@NonNull View rootView) {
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

      // Reached only when both views were found; a root of a class other than LinearLayout fails
      // on this cast.
      return new FragGuideWifiOpenBinding((LinearLayout) rootView, btnNext, ivOpenWifi);
    }
    // id is whichever lookup broke out, for example iv_open_wifi when the button is present but
    // the image is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
