/*
 * Binds the dialog_connect_prompt layout to its LinearLayout root, an AppCompatButton and a
 * TextView, built either from a fresh inflate or from an existing root passed to bind.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class DialogConnectPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetStart;

  @NonNull
  public final TextView tvConnectTip;

  public DialogConnectPromptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetStart, @NonNull TextView tvConnectTip) {
    this.rootView = rootView;
    this.btnGetStart = btnGetStart;
    this.tvConnectTip = tvConnectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectPromptBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // There are only two lookups: a layout missing btn_get_start fails on the first and never
    // checks tv_connect_tip.
    missingId: {
      id = R.id.btn_get_start;
      AppCompatButton btnGetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStart == null) {
        break missingId;
      }

      id = R.id.tv_connect_tip;
      TextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTip == null) {
        break missingId;
      }

      // rootView is stored as the same object that was searched, so getRoot() returns exactly the
      // view passed to bind, cast to LinearLayout.
      return new DialogConnectPromptBinding((LinearLayout) rootView, btnGetStart, tvConnectTip);
    }
    // Resolves the integer id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
