/*
 * Gives one place to reach the four children of a LinearLayout-rooted layout: an ImageButton, two
 * AppCompatTextViews whose ids mark them as selection buttons, and the toolbar. Inflate creates
 * the tree from its layout resource. Bind then checks each id in turn and builds the object only
 * when all four resolve. The two text views share a type, so their fields are told apart only by
 * the ids bind searched for.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceSimPlatformManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  /**
   * Although the name says button, this field is typed as AppCompatTextView, so it exposes text
   * view methods. It can still take a click listener like any View.
   */
  @NonNull
  public final AppCompatTextView btnSelectThirdSimCard;

  @NonNull
  public final AppCompatTextView btnSelectVantrueSimCard;

  @NonNull
  public final AppToolbar toolbar;

  public DeviceSimPlatformManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull AppCompatTextView btnSelectThirdSimCard,
      @NonNull AppCompatTextView btnSelectVantrueSimCard, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSelectThirdSimCard = btnSelectThirdSimCard;
    this.btnSelectVantrueSimCard = btnSelectVantrueSimCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSimPlatformManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSimPlatformManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Adding the view separately keeps attaching optional and makes
    // sure bind receives the layout's own root; inflating with attachment on would return the
    // parent instead.
    View root = inflater.inflate(AppResources.Layout.device_sim_platform_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSimPlatformManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The selection views are checked in the order written. If the first selection view is
    // missing, its id is reported before the second one is even looked up.
    missingId: {
      id = AppResources.Id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.Id.btn_select_third_sim_card;
      AppCompatTextView btnSelectThirdSimCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectThirdSimCard == null) {
        break missingId;
      }

      id = AppResources.Id.btn_select_vantrue_sim_card;
      AppCompatTextView btnSelectVantrueSimCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVantrueSimCard == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceSimPlatformManagerBinding((LinearLayout) rootView, btnOk,
          btnSelectThirdSimCard, btnSelectVantrueSimCard, toolbar);
    }
    // The root's Resources turn the failed id into its full entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
