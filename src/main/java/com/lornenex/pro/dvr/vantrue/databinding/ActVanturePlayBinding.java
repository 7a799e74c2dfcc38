/*
 * Binds the act_vanture_play layout, a FrameLayout root holding one VantrueVideoView, to typed
 * fields. Either inflate method produces the tree and hands it to bind. bind looks up
 * vantrue_video_view and, when it is absent, throws a NullPointerException naming that id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.video.VantrueVideoView;

public final class ActVanturePlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VantrueVideoView vantrueVideoView;

  public ActVanturePlayBinding(@NonNull FrameLayout rootView,
      @NonNull VantrueVideoView vantrueVideoView) {
    this.rootView = rootView;
    this.vantrueVideoView = vantrueVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVanturePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVanturePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment gives the root layout params from parent; addView
    // then attaches only if asked, and needs parent non-null.
    View root = inflater.inflate(R.layout.act_vanture_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVanturePlayBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its id.
    int id;
    // With a single lookup, id can only be R.id.vantrue_video_view when the block is left by
    // break.
    missingId: {
      id = R.id.vantrue_video_view;
      VantrueVideoView vantrueVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vantrueVideoView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new ActVanturePlayBinding((FrameLayout) rootView, vantrueVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
