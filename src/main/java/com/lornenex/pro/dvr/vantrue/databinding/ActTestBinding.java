/*
 * Binds the act_test layout to typed fields: a LinearLayout root with a Button named btnChang and
 * two FrameLayouts. inflate builds the tree and hands it to bind, which fetches btn_chang,
 * fl_water_scale_view and target_view in that order and throws for the first one absent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ActTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnChang;

  @NonNull
  public final FrameLayout flWaterScaleView;

  @NonNull
  public final FrameLayout targetView;

  public ActTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnChang,
      @NonNull FrameLayout flWaterScaleView, @NonNull FrameLayout targetView) {
    this.rootView = rootView;
    this.btnChang = btnChang;
    this.flWaterScaleView = flWaterScaleView;
    this.targetView = targetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Breaking out with id set lets one throw cover all three lookups; a missing target_view
    // leaves id equal to R.id.target_view.
    missingId: {
      id = R.id.btn_chang;
      Button btnChang = ViewBindings.findChildViewById(rootView, id);
      if (btnChang == null) {
        break missingId;
      }

      id = R.id.fl_water_scale_view;
      FrameLayout flWaterScaleView = ViewBindings.findChildViewById(rootView, id);
      if (flWaterScaleView == null) {
        break missingId;
      }

      id = R.id.target_view;
      FrameLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new ActTestBinding((LinearLayout) rootView, btnChang, flWaterScaleView, targetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
