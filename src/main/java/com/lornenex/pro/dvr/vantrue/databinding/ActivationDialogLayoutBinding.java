package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.solleza.vantrue.R.ViewId;

/**
 * Holds one non-null reference to each view with an id in R.layout.activation_dialog_layout; the
 * root must be a LinearLayout. Every listed view is required at bind time, whatever its
 * visibility, since lookup by id also finds hidden views.
 */
public final class ActivationDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls1;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls2;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel1;

  @NonNull
  public final AppCompatImageButton dialogBtnOk;

  @NonNull
  public final AppCompatImageButton dialogBtnOk2;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llActivationDialogContent;

  @NonNull
  public final LinearLayout llActivationDialogLoading;

  @NonNull
  public final TextView tvActivationDialogContent;

  @NonNull
  public final TextView tvActivationDialogTitle;

  public ActivationDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bottomButtonControls,
      @NonNull LinearLayoutCompat bottomButtonControls1,
      @NonNull LinearLayoutCompat bottomButtonControls2,
      @NonNull AppCompatImageButton dialogBtnCancel,
      @NonNull AppCompatImageButton dialogBtnCancel1,
      @NonNull AppCompatImageButton dialogBtnOk, @NonNull AppCompatImageButton dialogBtnOk2,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llActivationDialogContent,
      @NonNull LinearLayout llActivationDialogLoading,
      @NonNull TextView tvActivationDialogContent,
      @NonNull TextView tvActivationDialogTitle) {
    this.rootView = rootView;
    this.bottomButtonControls = bottomButtonControls;
    this.bottomButtonControls1 = bottomButtonControls1;
    this.bottomButtonControls2 = bottomButtonControls2;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnCancel1 = dialogBtnCancel1;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogBtnOk2 = dialogBtnOk2;
    this.ivLoading = ivLoading;
    this.llActivationDialogContent = llActivationDialogContent;
    this.llActivationDialogLoading = llActivationDialogLoading;
    this.tvActivationDialogContent = tvActivationDialogContent;
    this.tvActivationDialogTitle = tvActivationDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so layout_ attributes on the root element are dropped.
   */
  @NonNull
  public static ActivationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets matching LayoutParams, then attaches separately.
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static ActivationDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks below only decides which id is named when several are missing; any
    // missing view still fails the bind.
    missingId: {
      id = ViewId.bottom_button_controls;
      LinearLayoutCompat bottomButtonControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls == null) {
        break missingId;
      }

      id = ViewId.bottom_button_controls1;
      LinearLayoutCompat bottomButtonControls1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls1 == null) {
        break missingId;
      }

      id = ViewId.bottom_button_controls2;
      LinearLayoutCompat bottomButtonControls2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls2 == null) {
        break missingId;
      }

      id = ViewId.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = ViewId.dialog_btn_cancel1;
      AppCompatImageButton dialogBtnCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel1 == null) {
        break missingId;
      }

      id = ViewId.dialog_btn_ok;
      AppCompatImageButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = ViewId.dialog_btn_ok2;
      AppCompatImageButton dialogBtnOk2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk2 == null) {
        break missingId;
      }

      id = ViewId.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = ViewId.ll_activation_dialog_content;
      LinearLayout llActivationDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llActivationDialogContent == null) {
        break missingId;
      }

      id = ViewId.ll_activation_dialog_loading;
      LinearLayout llActivationDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (llActivationDialogLoading == null) {
        break missingId;
      }

      id = ViewId.tv_activation_dialog_content;
      TextView tvActivationDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDialogContent == null) {
        break missingId;
      }

      id = ViewId.tv_activation_dialog_title;
      TextView tvActivationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDialogTitle == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have found their views.
      return new ActivationDialogLayoutBinding((LinearLayout) rootView, bottomButtonControls,
          bottomButtonControls1, bottomButtonControls2, dialogBtnCancel, dialogBtnCancel1,
          dialogBtnOk, dialogBtnOk2, ivLoading, llActivationDialogContent,
          llActivationDialogLoading, tvActivationDialogContent, tvActivationDialogTitle);
    }
    // getResourceName yields "package:type/entry"; it throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
