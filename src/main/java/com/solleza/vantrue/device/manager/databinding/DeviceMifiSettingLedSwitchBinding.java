/*
 * Binds the LED switch setting screen: a toolbar, a row layout holding a switch icon and title, a
 * hint text and a divider view. Both inflate overloads pass their root to bind. bind checks six
 * ids in declaration order and builds the binding only when every one is present; otherwise it
 * throws with the resource name of the first absent view.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceMifiSettingLedSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView switchIcon;

  /**
   * A nested LinearLayout distinct from rootView; rootView is the whole screen, while this field
   * is only the inner switch row.
   */
  @NonNull
  public final LinearLayout ledSwitchLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView itemTitleView;

  /**
   * Typed as plain View, so no subclass is required for view_line and any view with that id
   * satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  public DeviceMifiSettingLedSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView switchIcon, @NonNull LinearLayout ledSwitchLayout,
      @NonNull AppToolbar toolbar, @NonNull TextView hintView, @NonNull TextView itemTitleView,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.switchIcon = switchIcon;
    this.ledSwitchLayout = ledSwitchLayout;
    this.toolbar = toolbar;
    this.hintView = hintView;
    this.itemTitleView = itemTitleView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMifiSettingLedSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMifiSettingLedSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind needs
    // before any addView below.
    View root = inflater.inflate(AppResources.Layout.device_mifi_setting_led_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMifiSettingLedSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Six ids are checked in sequence: iv_switch, ll_led_switch, toolbar, tv_hint, tv_item_title,
    // view_line. For example, if only tv_hint and view_line were missing, the error names tv_hint,
    // since the block exits there.
    missingId: {
      id = AppResources.Id.iv_switch;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = AppResources.Id.ll_led_switch;
      LinearLayout ledSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledSwitchLayout == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_hint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_item_title;
      TextView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; this cast is checked only after every child has
      // been found.
      return new DeviceMifiSettingLedSwitchBinding((LinearLayout) rootView, switchIcon,
          ledSwitchLayout, toolbar, hintView, itemTitleView, lineView);
    }
    // Converts id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
