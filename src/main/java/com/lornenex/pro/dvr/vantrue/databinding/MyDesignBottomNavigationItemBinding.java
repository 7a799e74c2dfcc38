/*
 * Binds the my_design_bottom_navigation_item layout to a parent that becomes its root. Unlike the
 * usual pattern, inflate adds the layout's contents straight into the given container and then
 * binds that container, so getRoot returns the caller's parent rather than a newly created view.
 * bind then resolves an icon ImageView, a BaselineLayout labels group and two label TextViews in a
 * fixed order. It throws on the first child it cannot find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.solleza.vantrue.R;

/**
 * my_design_bottom_navigation_item
 */
public final class MyDesignBottomNavigationItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the layout was inflated into; bind
   * applies no cast to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView navigationBarItemIconView;

  @NonNull
  public final BaselineLayout navigationBarItemLabelsGroup;

  @NonNull
  public final TextView navigationBarItemLargeLabelView;

  @NonNull
  public final TextView navigationBarItemSmallLabelView;

  public MyDesignBottomNavigationItemBinding(@NonNull View rootView,
      @NonNull ImageView navigationBarItemIconView,
      @NonNull BaselineLayout navigationBarItemLabelsGroup,
      @NonNull TextView navigationBarItemLargeLabelView,
      @NonNull TextView navigationBarItemSmallLabelView) {
    this.rootView = rootView;
    this.navigationBarItemIconView = navigationBarItemIconView;
    this.navigationBarItemLabelsGroup = navigationBarItemLabelsGroup;
    this.navigationBarItemLargeLabelView = navigationBarItemLargeLabelView;
    this.navigationBarItemSmallLabelView = navigationBarItemSmallLabelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant, because the layout's contents can only be placed into an
   * existing container.
   */
  @NonNull
  public static MyDesignBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation takes place, so nothing is added
    // to a container when the argument is missing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent and returns it. The result is
    // ignored because the same parent is what gets bound next.
    inflater.inflate(R.layout.my_design_bottom_navigation_item, parent);
    // Passing the parent rather than an inflated child makes the container itself the binding's
    // root.
    return bind(parent);
  }

  @NonNull
  public static MyDesignBottomNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing child breaks out with id holding its resource id. For example, if the icon view is
    // found but navigation_bar_item_labels_group is not, the thrown message names that labels
    // group.
    missingId: {
      id = R.id.navigation_bar_item_icon_view;
      ImageView navigationBarItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_labels_group;
      // The generic lookup is typed as BaselineLayout, so a child with this id but of a different
      // view type throws ClassCastException here.
      BaselineLayout navigationBarItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLabelsGroup == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_large_label_view;
      TextView navigationBarItemLargeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLargeLabelView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_small_label_view;
      TextView navigationBarItemSmallLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemSmallLabelView == null) {
        break missingId;
      }

      // No cast is needed here because the constructor accepts any View as root.
      return new MyDesignBottomNavigationItemBinding(rootView, navigationBarItemIconView,
          navigationBarItemLabelsGroup, navigationBarItemLargeLabelView,
          navigationBarItemSmallLabelView);
    }
    // Converts the failed id to its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
