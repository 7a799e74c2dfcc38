/*
 * Holds the views of a password entry layout: an ImageButton, an EditText, a device ImageView and
 * TextView, a nested LinearLayout and an AppToolbar under a LinearLayout root. inflate builds the
 * tree from the layout resource and passes it to bind. bind resolves the six children in a fixed
 * order and throws on the first one that is absent. The class stores view references only; reading
 * the entered text or reacting to the button is left to whoever holds the binding.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class FragWifiPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton btnOk;

  /**
   * Only the EditText view is kept; the password text is never copied into this class, so it must
   * be read from the view when needed.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivDeviceImg;

  /**
   * Nested LinearLayout found by its own id, separate from root, which is the outer LinearLayout
   * passed to the constructor.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Takes resolved views directly; unlike bind, it performs no null checks.
   */
  public FragWifiPasswordBinding(@NonNull LinearLayout root, @NonNull ImageButton btnOk,
      @NonNull EditText etPassword, @NonNull ImageView ivDeviceImg, @NonNull LinearLayout llParent,
      @NonNull AppToolbar toolbar, @NonNull TextView tvDeviceName) {
    this.root = root;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.ivDeviceImg = ivDeviceImg;
    this.llParent = llParent;
    this.toolbar = toolbar;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root layout attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root passed to bind.
    View root = inflater.inflate(R.layout.frag_wifi_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWifiPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves id naming the failed view.
      // With et_password and tv_device_name both missing, only et_password is reported.
      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragWifiPasswordBinding((LinearLayout) rootView, btnOk, etPassword, ivDeviceImg,
          llParent, toolbar, tvDeviceName);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
