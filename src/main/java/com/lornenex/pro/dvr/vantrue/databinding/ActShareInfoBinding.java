/*
 * Binds the act_share_info layout to typed fields: a LinearLayout root holding a Button, a
 * RecyclerView, an AppToolbar and a TrimVideoView. Inflation goes through inflate and then bind.
 * bind checks the four ids in a fixed order and stops at the first one missing, so its exception
 * names only that id even if later ones are absent too.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.video.TrimVideoView;
import com.lordenor.lib.widget.AppToolbar;

public final class ActShareInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTrimCancel;

  @NonNull
  public final RecyclerView recyclerAppList;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TrimVideoView videoPlayer;

  public ActShareInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnTrimCancel,
      @NonNull RecyclerView recyclerAppList, @NonNull AppToolbar toolbar,
      @NonNull TrimVideoView videoPlayer) {
    this.rootView = rootView;
    this.btnTrimCancel = btnTrimCancel;
    this.recyclerAppList = recyclerAppList;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.act_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the failed view; for
    // example, if btn_trim_cancel and recycler_app_list resolve but toolbar does not, the message
    // names toolbar.
    missingId: {
      id = R.id.btn_trim_cancel;
      Button btnTrimCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTrimCancel == null) {
        break missingId;
      }

      id = R.id.recycler_app_list;
      RecyclerView recyclerAppList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_player;
      TrimVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All four views were found; the cast requires a LinearLayout root.
      return new ActShareInfoBinding((LinearLayout) rootView, btnTrimCancel, recyclerAppList,
          toolbar, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
