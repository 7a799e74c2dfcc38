/*
 * Binds a layout whose root is a ConstraintLayout holding three image buttons, exposing each as a
 * typed field. Both inflate overloads inflate the layout and hand its root to bind, which looks up
 * every child by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.file.manager.R;

public final class TimeLinePlayerLocalControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFileDel;

  @NonNull
  public final AppCompatImageButton btnFileSync;

  @NonNull
  public final AppCompatImageButton btnFileTrim;

  /**
   * Holds the same object as rootView, since bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout timeLineLocalControl;

  private TimeLinePlayerLocalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnFileDel, @NonNull AppCompatImageButton btnFileSync,
      @NonNull AppCompatImageButton btnFileTrim, @NonNull ConstraintLayout timeLineLocalControl) {
    this.rootView = rootView;
    this.btnFileDel = btnFileDel;
    this.btnFileSync = btnFileSync;
    this.btnFileTrim = btnFileTrim;
    this.timeLineLocalControl = timeLineLocalControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLinePlayerLocalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLinePlayerLocalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.time_line_player_local_control, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLinePlayerLocalControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if btn_file_del is found but btn_file_sync is not, id still
      // holds R.id.btn_file_sync at the break and that name is reported.
      id = R.id.btn_file_del;
      AppCompatImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_file_sync;
      AppCompatImageButton btnFileSync = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSync == null) {
        break missingId;
      }

      id = R.id.btn_file_trim;
      AppCompatImageButton btnFileTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnFileTrim == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout timeLineLocalControl = (ConstraintLayout) rootView;

      return new TimeLinePlayerLocalControlBinding((ConstraintLayout) rootView, btnFileDel,
          btnFileSync, btnFileTrim, timeLineLocalControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
