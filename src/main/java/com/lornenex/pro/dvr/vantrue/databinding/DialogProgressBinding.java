/*
 * Binds the progress dialog made of a cancel button, a completion image and a CircleProgress.
 * inflate builds R.layout.dialog_progress and sends the root to bind. bind resolves the three
 * children in order and keeps them in final fields for the dialog code to use. A missing child
 * stops bind with a NullPointerException naming its ID, and the root has to be a FrameLayout.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.progress.CircleProgress;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageView ivProgressOk;

  /**
   * Resolved by the same ID lookup as the standard widgets, so the layout must declare this view
   * with the CircleProgress class for the typed field to hold it.
   */
  @NonNull
  public final CircleProgress progress;

  public DialogProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull ImageView ivProgressOk, @NonNull CircleProgress progress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivProgressOk = ivProgressOk;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so addView below is the only attach. attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in declaration order and stop at the first null. With iv_progress_ok and
    // progress both absent, only iv_progress_ok is named.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_progress_ok;
      ImageView ivProgressOk = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressOk == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so it is reached only when every child
      // exists.
      return new DialogProgressBinding((FrameLayout) rootView, btnCancel, ivProgressOk, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
