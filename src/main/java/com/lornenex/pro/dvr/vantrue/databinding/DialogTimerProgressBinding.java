/*
 * Binds the timer progress dialog: a cancel button, a CircleProgress and a timer text. inflate
 * creates R.layout.dialog_timer_progress and hands the root to bind, which looks up the three
 * children in order and keeps them in final fields. Callers update the ring and the text through
 * those fields. bind throws a NullPointerException naming the first missing ID, and it needs a
 * FrameLayout root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.progress.CircleProgress;

public final class DialogTimerProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  /**
   * Typed as CircleProgress, so the view under R.id.progress_timer must be of that class for the
   * field to hold it.
   */
  @NonNull
  public final CircleProgress progressTimer;

  @NonNull
  public final TextView tvTimer;

  public DialogTimerProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull CircleProgress progressTimer,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progressTimer = progressTimer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below performs the single attach and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_timer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerProgressBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // Checks run btn_cancel, progress_timer, then tv_timer. With both progress_timer and tv_timer
    // missing, the message names progress_timer.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progress_timer;
      CircleProgress progressTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The FrameLayout cast then throws
      // ClassCastException for any other root type.
      return new DialogTimerProgressBinding((FrameLayout) rootView, btnCancel, progressTimer,
          tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
