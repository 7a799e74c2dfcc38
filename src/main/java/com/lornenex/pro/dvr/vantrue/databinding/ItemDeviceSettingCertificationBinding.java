/*
 * Wraps the item_device_setting_certification layout, a ConstraintLayoutSquareView root holding
 * one certification image. inflate builds the tree and hands it to bind, which finds the image
 * under the root by id and fails if it is absent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.ConstraintLayoutSquareView;

public final class ItemDeviceSettingCertificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayoutSquareView rootView;

  @NonNull
  public final ImageView ivCertification;

  public ItemDeviceSettingCertificationBinding(@NonNull ConstraintLayoutSquareView rootView,
      @NonNull ImageView ivCertification) {
    this.rootView = rootView;
    this.ivCertification = ivCertification;
  }

  @Override
  @NonNull
  public ConstraintLayoutSquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSettingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, while the parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_device_setting_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSettingCertificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // With one lookup, id can only be R.id.iv_certification_logo when the block is left, so the
    // message always names that view.
    missingId: {
      id = R.id.iv_certification_logo;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayoutSquareView.
      return new ItemDeviceSettingCertificationBinding((ConstraintLayoutSquareView) rootView,
          ivCertification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
