/*
 * Binds one swipeable device list row, built from the item_device_info_mifi layout, to typed final
 * fields. Callers either inflate a new row through inflate, which always ends in bind, or pass an
 * existing root view straight to bind. bind looks up eight child views by id in a fixed order and
 * casts the root, throwing at the first lookup that returns null, so a returned instance never
 * holds a null field. The rootView and swipeLayout fields refer to one and the same view object.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.swipe.SwipeHorizontalMenuLayout;

import appres.AppResources;
import widgetres.WidgetResources;

public final class ItemDeviceInfoMifiBinding implements ViewBinding {
  @NonNull
  public final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final AppCompatImageView bluetoothIcon;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatImageView tag4gIcon;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Its id comes from WidgetResources, while every other child here is found by an AppResources
   * id.
   */
  @NonNull
  public final LinearLayout menuView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root a second time, not by a
   * lookup.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  @NonNull
  public final AppCompatTextView bluetoothNameText;

  @NonNull
  public final AppCompatTextView deviceNameText;

  public ItemDeviceInfoMifiBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull AppCompatImageView bluetoothIcon,
      @NonNull AppCompatImageView deviceImage, @NonNull AppCompatImageView tag4gIcon,
      @NonNull LinearLayout contentView, @NonNull LinearLayout menuView,
      @NonNull SwipeHorizontalMenuLayout swipeLayout,
      @NonNull AppCompatTextView bluetoothNameText, @NonNull AppCompatTextView deviceNameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.bluetoothIcon = bluetoothIcon;
    this.deviceImage = deviceImage;
    this.tag4gIcon = tag4gIcon;
    this.contentView = contentView;
    this.menuView = menuView;
    this.swipeLayout = swipeLayout;
    this.bluetoothNameText = bluetoothNameText;
    this.deviceNameText = deviceNameText;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    // Returns the very SwipeHorizontalMenuLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoMifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoMifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is the
    // view bind needs; the parent is still used to build matching layout params.
    View root = inflater.inflate(AppResources.Layout.item_device_info_mifi, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoMifiBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    // For example, if only iv_device_tag_4g is absent, the three earlier lookups succeed, the
    // fourth breaks out, and id still names iv_device_tag_4g for the message.
    missingId: {
      id = AppResources.Id.ib_del;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = AppResources.Id.iv_device_bluetooth;
      AppCompatImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_device_img;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_device_tag_4g;
      AppCompatImageView tag4gIcon = ViewBindings.findChildViewById(rootView, id);
      if (tag4gIcon == null) {
        break missingId;
      }

      id = AppResources.Id.smContentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = WidgetResources.Id.smMenuViewRight;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // Runs only after six lookups succeed; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) rootView;

      id = AppResources.Id.tv_device_bluetooth_name;
      AppCompatTextView bluetoothNameText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothNameText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_device_name;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      return new ItemDeviceInfoMifiBinding((SwipeHorizontalMenuLayout) rootView, deleteButton,
          bluetoothIcon, deviceImage, tag4gIcon, contentView, menuView, swipeLayout,
          bluetoothNameText, deviceNameText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this method catches the exception, so the caller gets it instead of a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
