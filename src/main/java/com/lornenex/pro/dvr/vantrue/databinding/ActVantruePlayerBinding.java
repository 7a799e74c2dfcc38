/*
 * Binds the act_vantrue_player layout, a FrameLayout root holding one VantruePlayer, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up video_player and throws
 * with that id's name if the tree has no such view.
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
import com.lornenex.pro.dvr.vantrue.widget.video.VantruePlayer;

public final class ActVantruePlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VantruePlayer videoPlayer;

  public ActVantruePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull VantruePlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVantruePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVantruePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens only on request; that branch needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.act_vantrue_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVantruePlayerBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.video_player;
      VantruePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new ActVantruePlayerBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
