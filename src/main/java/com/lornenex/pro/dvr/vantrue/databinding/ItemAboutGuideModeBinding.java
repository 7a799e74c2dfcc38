/*
 * Gives typed access to the views of item_about_guide_mode: a root LinearLayout, the rg_guide_mode
 * container, the off and on labels and a title. Callers either inflate the layout through an
 * inflate overload or wrap an existing view with bind. Both paths resolve the four children in
 * bind, which fails fast with the resource name of the first one absent.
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

public final class ItemAboutGuideModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rgGuideMode;

  @NonNull
  public final TextView tvGuideOff;

  @NonNull
  public final TextView tvGuideOn;

  @NonNull
  public final TextView tvTitle;

  public ItemAboutGuideModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rgGuideMode, @NonNull TextView tvGuideOff, @NonNull TextView tvGuideOn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rgGuideMode = rgGuideMode;
    this.tvGuideOff = tvGuideOff;
    this.tvGuideOn = tvGuideOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutGuideModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutGuideModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied by the explicit addView, so the result is
    // always the inflated root itself. That root is what bind needs. A null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_about_guide_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutGuideModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rg_guide_mode, tv_guide_off, tv_guide_on, tv_title. If both labels are absent,
    // the message names tv_guide_off because it is checked first. findChildViewById searches below
    // rootView, not rootView itself.
    missingId: {
      id = R.id.rg_guide_mode;
      LinearLayout rgGuideMode = ViewBindings.findChildViewById(rootView, id);
      if (rgGuideMode == null) {
        break missingId;
      }

      id = R.id.tv_guide_off;
      TextView tvGuideOff = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOff == null) {
        break missingId;
      }

      id = R.id.tv_guide_on;
      TextView tvGuideOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAboutGuideModeBinding((LinearLayout) rootView, rgGuideMode, tvGuideOff,
          tvGuideOn, tvTitle);
    }
    // id still holds the ID whose lookup returned null, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
