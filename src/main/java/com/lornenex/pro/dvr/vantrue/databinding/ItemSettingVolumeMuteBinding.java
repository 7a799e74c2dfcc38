/*
 * Binds the volume mute row, a FrameLayout root around a CardView and an image under volume_state,
 * to typed fields. inflate builds the tree from item_setting_volume_mute and hands it to bind.
 * bind checks fl_item_content, then volume_state, and throws a NullPointerException naming the
 * first missing id. The binding exposes the card as itemContent and the image as volumeState.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemSettingVolumeMuteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under id fl_item_content. It is a child of the root, not the root itself.
   */
  @NonNull
  public final CardView itemContent;

  @NonNull
  public final ImageView volumeState;

  public ItemSettingVolumeMuteBinding(@NonNull FrameLayout rootView,
      @NonNull CardView flItemContent, @NonNull ImageView volumeState) {
    this.rootView = rootView;
    this.itemContent = flItemContent;
    this.volumeState = volumeState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingVolumeMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingVolumeMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. The row is added below when attachToParent is true,
    // which requires parent non-null.
    View root = inflater.inflate(R.layout.item_setting_volume_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingVolumeMuteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.fl_item_content;
      CardView flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.volume_state;
      ImageView volumeState = ViewBindings.findChildViewById(rootView, id);
      if (volumeState == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ItemSettingVolumeMuteBinding((FrameLayout) rootView, flItemContent, volumeState);
    }
    // id holds the lookup that broke out. For example, with the card present but no volume_state
    // view, the message ends in id/volume_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
