/*
 * Binds the device_info_list layout, a LinearLayout root, to an image button, a text button, a
 * SwipeMenuRecyclerView and a toolbar. inflate creates the tree and passes it to bind, which
 * resolves the four children by id and constructs the instance only after all are found. The first
 * missing id stops binding with a NullPointerException naming that resource.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;
import com.solleza.vantrue.widget.swipe.SwipeMenuRecyclerView;

import resources.AppResources;

public final class DeviceInfoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * addButton is an AppCompatImageButton while connectButton is an AppCompatButton. The two types
   * are unrelated, so the XML elements must keep these classes.
   */
  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final AppCompatButton connectButton;

  /**
   * Typed as SwipeMenuRecyclerView rather than RecyclerView, so the element with id
   * recycler_device_list must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerList;

  @NonNull
  public final AppToolbar toolbar;

  public DeviceInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton addButton, @NonNull AppCompatButton connectButton,
      @NonNull SwipeMenuRecyclerView recyclerList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.connectButton = connectButton;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater leaves attaching to this method; with attachToParent true,
    // parent has to be non-null.
    View root = inflater.inflate(AppResources.layout.device_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    
      id = AppResources.id.btn_device_add;
      AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_device_connect;
      AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = AppResources.id.recycler_device_list;
      SwipeMenuRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast raises ClassCastException if the top element of device_info_list is not a
      // LinearLayout.
      return new DeviceInfoListBinding((LinearLayout) rootView, addButton, connectButton,
          recyclerList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
