/*
 * Binds the voice row layout, whose root is a FrameLayout wrapping a CardView and a small name
 * label, to typed fields. inflate builds the tree from item_setting_voice_content and passes it to
 * bind. bind looks up fl_item_content, then tv_name_small, and throws a NullPointerException
 * naming the first missing id. Here the card is a child found by id, not the root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemSettingVoiceContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A child found under id fl_item_content, distinct from rootView.
   */
  @NonNull
  public final CardView itemContent;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingVoiceContentBinding(@NonNull FrameLayout rootView,
      @NonNull CardView flItemContent, @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.itemContent = flItemContent;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingVoiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingVoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching happens next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_voice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingVoiceContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.fl_item_content;
      CardView flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last. A root of another type therefore fails with
      // ClassCastException only after both children are found.
      return new ItemSettingVoiceContentBinding((FrameLayout) rootView, flItemContent, tvNameSmall);
    }
    // Reached only by a break, so id names the lookup that failed. For example, a missing card
    // gives fl_item_content, and tv_name_small is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
