/*
 * Binds the frag_connecting layout, a LinearLayout with an ImageView, a WaveView and a TextView,
 * to typed fields. bind looks the three up by id in that order and passes them to the constructor
 * by position. The inflate overloads create the tree and hand its root to bind. Any absent child
 * stops binding with a NullPointerException naming its resource id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.wave.WaveView;

public final class FragConnectingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled in bind from the view whose id is textView.
   */
  @NonNull
  public final TextView connectText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WaveView waveView;

  /**
   * Parameter order is imageView, waveView, connectText, unlike the field order. Callers must pass
   * arguments in this order, as bind does.
   */
  public FragConnectingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull WaveView waveView, @NonNull TextView connectText) {
    this.rootView = rootView;
    this.connectText = connectText;
    this.imageView = imageView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragConnectingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The image view is found by id appCompatImageView2. The layout id and the field name
      // differ, so renaming either side means updating this line.
      id = R.id.appCompatImageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.my_wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      return new FragConnectingBinding((LinearLayout) rootView, imageView, waveView, connectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
