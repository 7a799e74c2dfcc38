/*
 * Exposes a store layout: a LinearLayout root with an AppToolbar, a region row made of a
 * FrameLayout and a TextView, and four shop entries, each backed by a CardView and an ImageView
 * field. inflate creates the views from the layout resource, and bind checks all eleven children
 * in declaration order. A missing or renamed id in the layout therefore shows up as a
 * NullPointerException at bind time rather than later, at first use. The resulting holder keeps
 * every reference in a final field and does no further lookup.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class FragStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The four CardView fields and the four ImageView fields are all looked up independently by
   * their own ids, so each one must have its own id in the layout.
   */
  @NonNull
  public final CardView cardShopAlixpress;

  @NonNull
  public final CardView cardShopAmazon;

  @NonNull
  public final CardView cardShopJd;

  @NonNull
  public final CardView cardShopVantrue;

  /**
   * Container of the region row; tvRegion is resolved separately, so both ids have to exist.
   */
  @NonNull
  public final FrameLayout flRegion;

  @NonNull
  public final ImageView ivShopAliexpress;

  @NonNull
  public final ImageView ivShopAmazon;

  @NonNull
  public final ImageView ivShopJd;

  @NonNull
  public final ImageView ivShopVantrue;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvRegion;

  /**
   * Takes every view already resolved; calling it directly skips the checks in bind, so the
   * non-null contract then rests on the caller.
   */
  public FragStoreBinding(@NonNull LinearLayout root, @NonNull CardView cardShopAlixpress,
      @NonNull CardView cardShopAmazon, @NonNull CardView cardShopJd,
      @NonNull CardView cardShopVantrue, @NonNull FrameLayout flRegion,
      @NonNull ImageView ivShopAliexpress, @NonNull ImageView ivShopAmazon,
      @NonNull ImageView ivShopJd, @NonNull ImageView ivShopVantrue, @NonNull AppToolbar toolbar,
      @NonNull TextView tvRegion) {
    this.root = root;
    this.cardShopAlixpress = cardShopAlixpress;
    this.cardShopAmazon = cardShopAmazon;
    this.cardShopJd = cardShopJd;
    this.cardShopVantrue = cardShopVantrue;
    this.flRegion = flRegion;
    this.ivShopAliexpress = ivShopAliexpress;
    this.ivShopAmazon = ivShopAmazon;
    this.ivShopJd = ivShopJd;
    this.ivShopVantrue = ivShopVantrue;
    this.toolbar = toolbar;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached, with its
    // layout attributes not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.frag_store, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStoreBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order. The first null leaves the block with id holding that
    // view's id, so views after it are never searched.
    missingId: {
      id = R.id.card_shop_alixpress;
      CardView cardShopAlixpress = ViewBindings.findChildViewById(rootView, id);
      if (cardShopAlixpress == null) {
        break missingId;
      }

      id = R.id.card_shop_amazon;
      CardView cardShopAmazon = ViewBindings.findChildViewById(rootView, id);
      if (cardShopAmazon == null) {
        break missingId;
      }

      id = R.id.card_shop_jd;
      CardView cardShopJd = ViewBindings.findChildViewById(rootView, id);
      if (cardShopJd == null) {
        break missingId;
      }

      id = R.id.card_shop_vantrue;
      CardView cardShopVantrue = ViewBindings.findChildViewById(rootView, id);
      if (cardShopVantrue == null) {
        break missingId;
      }

      id = R.id.fl_region;
      FrameLayout flRegion = ViewBindings.findChildViewById(rootView, id);
      if (flRegion == null) {
        break missingId;
      }

      id = R.id.iv_shop_aliexpress;
      ImageView ivShopAliexpress = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAliexpress == null) {
        break missingId;
      }

      id = R.id.iv_shop_amazon;
      ImageView ivShopAmazon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAmazon == null) {
        break missingId;
      }

      id = R.id.iv_shop_jd;
      ImageView ivShopJd = ViewBindings.findChildViewById(rootView, id);
      if (ivShopJd == null) {
        break missingId;
      }

      id = R.id.iv_shop_vantrue;
      ImageView ivShopVantrue = ViewBindings.findChildViewById(rootView, id);
      if (ivShopVantrue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is some other view type.
      return new FragStoreBinding((LinearLayout) rootView, cardShopAlixpress, cardShopAmazon,
          cardShopJd, cardShopVantrue, flRegion, ivShopAliexpress, ivShopAmazon, ivShopJd,
          ivShopVantrue, toolbar, tvRegion);
    }
    // Reached only by a break; getResourceName gives the package:id/entry form, so a missing
    // tv_region is reported under its own entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
