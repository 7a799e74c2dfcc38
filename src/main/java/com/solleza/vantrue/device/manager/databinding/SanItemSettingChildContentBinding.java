/*
 * Binds a settings card item. The root itself must be a CardView, and bind finds the state
 * container and the large and small title texts inside it by id. inflate creates the card from its
 * layout and passes it to bind. The resulting object holds the card twice, once as rootView and
 * once as cardContent, plus the three child views.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class SanItemSettingChildContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same instance as rootView. bind takes it from the root cast rather than from an id lookup, so
   * no missing-id error can arise for it.
   */
  @NonNull
  public final CardView cardContent;

  /**
   * Found by the fl_item_state_content id.
   */
  @NonNull
  public final FrameLayout stateContent;

  /**
   * 大标题
   */
  @NonNull
  public final TextView nameLarge;

  /**
   * 小标题
   */
  @NonNull
  public final TextView nameSmall;

  public SanItemSettingChildContentBinding(@NonNull CardView rootView,
      @NonNull CardView cardContent, @NonNull FrameLayout stateContent,
      @NonNull TextView nameLarge, @NonNull TextView nameSmall) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.stateContent = stateContent;
    this.nameLarge = nameLarge;
    this.nameSmall = nameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SanItemSettingChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SanItemSettingChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. With attachToParent true, addView is then called
    // on parent, which must be non-null.
    View root = inflater.inflate(AppResources.Layout.san_item_setting_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SanItemSettingChildContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException and never reaches the missing-id message.
      CardView cardContent = (CardView) rootView;

      // Lookups go state container, large title, small title, and the first absent one decides
      // which id the exception reports.
      id = AppResources.Id.fl_item_state_content;
      FrameLayout stateContent = ViewBindings.findChildViewById(rootView, id);
      if (stateContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name_large;
      TextView nameLarge = ViewBindings.findChildViewById(rootView, id);
      if (nameLarge == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name_small;
      TextView nameSmall = ViewBindings.findChildViewById(rootView, id);
      if (nameSmall == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both fields end up as the
      // same card.
      return new SanItemSettingChildContentBinding((CardView) rootView, cardContent, stateContent,
          nameLarge, nameSmall);
    }
    // Builds the full resource name of the failing id, for example one ending in tv_name_small
    // when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
