/*
 * Wraps the device_add_menu layout, a LinearLayoutCompat root holding two AppCompatButton
 * children, in typed fields. Both inflate overloads end in bind, and bind can also be called on a
 * tree inflated elsewhere. bind either returns an instance with every field set or throws, so
 * callers never get a partly bound object.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class DeviceAddMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton button4g;

  @NonNull
  public final AppCompatButton buttonDvr;

  public DeviceAddMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton button4g, @NonNull AppCompatButton buttonDvr) {
    this.rootView = rootView;
    this.button4g = button4g;
    this.buttonDvr = buttonDvr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params. Attaching is done
    // separately, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.device_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddMenuBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id on the view that was not found. For
    // example, if only the 4g button exists, id ends on device_add_dvr.
    missingId: {
    
      id = AppResources.id.device_add_4g;
      AppCompatButton button4g = ViewBindings.findChildViewById(rootView, id);
      if (button4g == null) {
        break missingId;
      }

      id = AppResources.id.device_add_dvr;
      AppCompatButton buttonDvr = ViewBindings.findChildViewById(rootView, id);
      if (buttonDvr == null) {
        break missingId;
      }

      return new DeviceAddMenuBinding((LinearLayoutCompat) rootView, button4g, buttonDvr
              );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
