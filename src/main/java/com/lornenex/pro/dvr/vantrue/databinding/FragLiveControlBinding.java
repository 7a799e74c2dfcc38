/*
 * Binds frag_live_control, whose root is itself the live_control view. bind does no child lookups
 * and stores the same LinearLayout as both rootView and liveControl, so the two fields always
 * refer to one object.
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

public final class FragLiveControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveControl;

  public FragLiveControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liveControl) {
    this.rootView = rootView;
    this.liveControl = liveControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLiveControlBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException. Nothing else is
    // validated.
    LinearLayout liveControl = (LinearLayout) rootView;

    return new FragLiveControlBinding((LinearLayout) rootView, liveControl);
  }
}
