/*
 * Binds a layout whose root is also its only bound view: rootView and liveControl refer to the
 * same LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * performs no child lookups and only casts the root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class WifiLiveParentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveControl;

  public WifiLiveParentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveControl) {
    this.rootView = rootView;
    this.liveControl = liveControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLiveParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLiveParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added afterwards, so the value handed to bind is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.wifi_live_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLiveParentViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // liveControl is the root itself, not a child found by id, so no lookup can fail here; a root
    // that is not a LinearLayout throws ClassCastException instead.
    LinearLayout liveControl = (LinearLayout) rootView;

    return new WifiLiveParentViewBinding((LinearLayout) rootView, liveControl);
  }
}
