/*
 * Holds the views of the loading dialog: two images and a title text. inflate builds
 * R.layout.dialog_loading and passes the root to bind, which resolves the three children in a
 * fixed order and keeps them in final fields for callers to update. A LinearLayout root is
 * required because bind casts it. A missing child ends in a NullPointerException that names its
 * ID.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate view: bind sets it to the root itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLoadingState;

  @NonNull
  public final TextView tvLoadingTitle;

  public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogParent,
      @NonNull ImageView ivLoading, @NonNull ImageView ivLoadingState,
      @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.dialogParent = dialogParent;
    this.ivLoading = ivLoading;
    this.ivLoadingState = ivLoadingState;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back here and done by addView below, so the root is added at most once. A
    // null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup, so the code after
    // the block can name the first missing view. The root cast runs before any lookup, so a root
    // of another type gives a ClassCastException instead of this message.
    missingId: {
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading_state;
      ImageView ivLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingState == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, dialogParent, ivLoading,
          ivLoadingState, tvLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
