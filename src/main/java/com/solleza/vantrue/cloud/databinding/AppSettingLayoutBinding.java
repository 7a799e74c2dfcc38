/*
 * Holds typed references to the views of the app settings layout. inflate loads
 * R.layout.app_setting_layout and passes the new tree to bind. bind finds the account container,
 * the top control header and the sign-out text by id and wraps them together with the LinearLayout
 * root. All three children are required: bind stops at the first one it cannot find and throws. A
 * caller either inflates fresh views or binds a tree inflated elsewhere, then uses getRoot as the
 * screen's content.
 */
package com.solleza.vantrue.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.TopControlView;

public final class AppSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fcvAccountContainer;

  @NonNull
  public final TopControlView tcvAppSettingHead;

  @NonNull
  public final TextView tvAboutSignOut;

  public AppSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fcvAccountContainer, @NonNull TopControlView tcvAppSettingHead,
      @NonNull TextView tvAboutSignOut) {
    this.rootView = rootView;
    this.fcvAccountContainer = fcvAccountContainer;
    this.tcvAppSettingHead = tcvAppSettingHead;
    this.tvAboutSignOut = tvAboutSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is done in the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.app_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump past the return to the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.fcv_account_container;
      RelativeLayout fcvAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvAccountContainer == null) {
        break missingId;
      }

      id = R.id.tcv_app_setting_head;
      TopControlView tcvAppSettingHead = ViewBindings.findChildViewById(rootView, id);
      if (tcvAppSettingHead == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_out;
      TextView tvAboutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSignOut == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new AppSettingLayoutBinding((LinearLayout) rootView, fcvAccountContainer,
          tcvAppSettingHead, tvAboutSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
