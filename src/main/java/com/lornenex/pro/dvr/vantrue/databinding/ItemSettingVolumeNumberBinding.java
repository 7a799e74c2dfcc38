/*
 * Inflates the volume-number setting row and resolves its card and two text views into final
 * fields in one pass, so callers hold direct references instead of repeating lookups. Both inflate
 * overloads funnel into bind, where a missing view fails at once rather than on first use.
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

public final class ItemSettingVolumeNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView flItemContent;

  @NonNull
  public final TextView tvNameLarge;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingVolumeNumberBinding(@NonNull FrameLayout rootView,
      @NonNull CardView flItemContent, @NonNull TextView tvNameLarge,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.tvNameLarge = tvNameLarge;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingVolumeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingVolumeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row's own root; passing the parent still
    // lets the root's layout params be built for it. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_setting_volume_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingVolumeNumberBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it holds the first id that was not
    // found, in lookup order.
    int id;
    missingId: {
      id = R.id.fl_item_content;
      CardView flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.tv_name_large;
      TextView tvNameLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLarge == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      return new ItemSettingVolumeNumberBinding((FrameLayout) rootView, flItemContent, tvNameLarge,
          tvNameSmall);
    }
    // Only reached by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
