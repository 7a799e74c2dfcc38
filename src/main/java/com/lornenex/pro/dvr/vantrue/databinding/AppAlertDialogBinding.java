package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.solleza.vantrue.R.ViewId;

/**
 * Binding for R.layout.app_alert_dialog; the root must be a LinearLayout, and both text views and
 * all four ViewStubs must be present when bind runs.
 */
public final class AppAlertDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Once a stub is inflated it is removed from the tree, so these fields keep pointing at the
   * detached stub; calling inflate() on the same stub again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsCancelControl;

  @NonNull
  public final ViewStub vsCancelOk;

  @NonNull
  public final ViewStub vsCancelPositiveControl;

  @NonNull
  public final ViewStub vsCancelPositiveControlText;

  public AppAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDialogContent, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull ViewStub vsCancelControl, @NonNull ViewStub vsCancelOk,
      @NonNull ViewStub vsCancelPositiveControl,
      @NonNull ViewStub vsCancelPositiveControlText) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.vsCancelControl = vsCancelControl;
    this.vsCancelOk = vsCancelOk;
    this.vsCancelPositiveControl = vsCancelPositiveControl;
    this.vsCancelPositiveControlText = vsCancelPositiveControlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static AppAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Call bind before any stub is inflated: an inflated stub is no longer in the tree, so its id
    // stops resolving to a ViewStub.
    missingId: {
      id = ViewId.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ViewId.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = ViewId.vs_cancel_control;
      ViewStub vsCancelControl = ViewBindings.findChildViewById(rootView, id);
      if (vsCancelControl == null) {
        break missingId;
      }

      id = ViewId.vs_cancel_ok;
      ViewStub vsCancelOk = ViewBindings.findChildViewById(rootView, id);
      if (vsCancelOk == null) {
        break missingId;
      }

      id = ViewId.vs_cancel_positive_control;
      ViewStub vsCancelPositiveControl = ViewBindings.findChildViewById(rootView, id);
      if (vsCancelPositiveControl == null) {
        break missingId;
      }

      id = ViewId.vs_cancel_positive_control_text;
      ViewStub vsCancelPositiveControlText = ViewBindings.findChildViewById(rootView, id);
      if (vsCancelPositiveControlText == null) {
        break missingId;
      }

      return new AppAlertDialogBinding((LinearLayout) rootView, tvDialogContent, tvDialogTitle,
          vsCancelControl, vsCancelOk, vsCancelPositiveControl, vsCancelPositiveControlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
