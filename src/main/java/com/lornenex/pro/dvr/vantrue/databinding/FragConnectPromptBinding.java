/*
 * Binds the frag_connect_prompt layout, a LinearLayout root with an AppCompatButton and a tip
 * TextView, to final fields. inflate creates the views and calls bind, which finds the button and
 * then the text view by id. It throws a NullPointerException naming whichever is first absent.
 * bind also works on an already inflated root.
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

public final class FragConnectPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetStart;

  @NonNull
  public final TextView tvConnectTip;

  public FragConnectPromptBinding(@NonNull LinearLayout rootView,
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
  public static FragConnectPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragConnectPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the layout
    // root, which bind needs. Attaching follows separately.
    View root = inflater.inflate(R.layout.frag_connect_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragConnectPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_get_start;
      AppCompatButton btnGetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStart == null) {
        break missingId;
      }

      // Checked only after the button lookup succeeded, so a missing tip view is reported as
      // tv_connect_tip.
      id = R.id.tv_connect_tip;
      TextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTip == null) {
        break missingId;
      }

      return new FragConnectPromptBinding((LinearLayout) rootView, btnGetStart, tvConnectTip);
    }
    // Turns the numeric id left by the break into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
