/*
 * Binds a layout whose root is a ConstraintLayout holding two image buttons, exposing them as
 * typed fields. inflate passes the inflated root to bind, which looks each button up by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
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

public final class TimeLinePlayerRemoteControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFileDel;

  @NonNull
  public final AppCompatImageButton btnFileDownload;

  /**
   * Holds the same object as rootView, since bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout timeLineRemoteControl;

  private TimeLinePlayerRemoteControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnFileDel, @NonNull AppCompatImageButton btnFileDownload,
      @NonNull ConstraintLayout timeLineRemoteControl) {
    this.rootView = rootView;
    this.btnFileDel = btnFileDel;
    this.btnFileDownload = btnFileDownload;
    this.timeLineRemoteControl = timeLineRemoteControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLinePlayerRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLinePlayerRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.time_line_player_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLinePlayerRemoteControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // If btn_file_del is found but btn_file_download is not, id holds R.id.btn_file_download at
      // the break and that name is reported.
      id = R.id.btn_file_del;
      AppCompatImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_file_download;
      AppCompatImageButton btnFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDownload == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout timeLineRemoteControl = (ConstraintLayout) rootView;

      return new TimeLinePlayerRemoteControlBinding((ConstraintLayout) rootView, btnFileDel,
          btnFileDownload, timeLineRemoteControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
