/*
 * Binds an item layout with a LinearLayout root, a nested LinearLayout found under the
 * rg_day_night id, and two TextViews under tv_dark and tv_light. inflate builds the view tree and
 * passes its root to bind. bind resolves the three children in order and throws on the first one
 * that is missing.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemAboutAppearanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Declared as LinearLayout, so the view under rg_day_night must be a LinearLayout or one of its
   * subclasses, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rgDayNight;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvLight;

  public ItemAboutAppearanceBinding(@NonNull LinearLayout root, @NonNull LinearLayout rgDayNight,
      @NonNull TextView tvDark, @NonNull TextView tvLight) {
    this.root = root;
    this.rgDayNight = rgDayNight;
    this.tvDark = tvDark;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAboutAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item view whose root layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_about_appearance, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutAppearanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only on a failing branch, and it is read only after a break has set it.
      // With tv_dark and tv_light both missing, tv_dark is reported.
      LinearLayout rgDayNight = ViewBindings.findChildViewById(rootView, R.id.rg_day_night);
      if (rgDayNight == null) {
        id = R.id.rg_day_night;
        break missingId;
      }

      TextView tvDark = ViewBindings.findChildViewById(rootView, R.id.tv_dark);
      if (tvDark == null) {
        id = R.id.tv_dark;
        break missingId;
      }

      TextView tvLight = ViewBindings.findChildViewById(rootView, R.id.tv_light);
      if (tvLight == null) {
        id = R.id.tv_light;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAboutAppearanceBinding((LinearLayout) rootView, rgDayNight, tvDark, tvLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
