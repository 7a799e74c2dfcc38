/*
 * Binds the item_setting_gps_info layout to a GPSChartView child and a frame child under a
 * CardView root. inflate builds the tree and passes the root to bind. bind resolves chart_view and
 * then fl_item_content, and throws naming the first one missing.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.GPSChartView;

public final class ItemSettingGpsInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as GPSChartView, so the child with ID chart_view must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final GPSChartView chartView;

  @NonNull
  public final FrameLayout itemContent;

  public ItemSettingGpsInfoBinding(@NonNull CardView rootView, @NonNull GPSChartView chartView,
      @NonNull FrameLayout flItemContent) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.itemContent = flItemContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingGpsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params. The following addView runs only
    // when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_gps_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingGpsInfoBinding bind(@NonNull View rootView) {
    int id;
    // If chart_view and fl_item_content are both missing, id still holds chart_view when the break
    // fires, so that is the name reported.
    missingId: {
      id = R.id.chart_view;
      GPSChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.fl_item_content;
      FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-CardView root throws
      // ClassCastException here.
      return new ItemSettingGpsInfoBinding((CardView) rootView, chartView, flItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
