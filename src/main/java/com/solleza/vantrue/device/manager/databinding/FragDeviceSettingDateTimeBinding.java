/*
 * Binds the frag_device_setting_date_time layout. It exposes the LinearLayout root, an OK button,
 * a commit frame, date and time ConstraintLayouts, six RecyclerViews for year, month, day, hour,
 * minute and seconds, and a toolbar. inflate produces the view tree and passes the root to bind,
 * which searches for all eleven children in a fixed order and calls the constructor only when each
 * is present. The first absent child ends the search with a NullPointerException naming its id, so
 * later children are never checked. Every reference is final and set once.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class FragDeviceSettingDateTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findChildViewById searches all descendants of the root, so this button need not be a direct
   * child of it.
   */
  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final FrameLayout commitLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ConstraintLayout timeLayout;

  /**
   * The six lists are looked up in the order day, hour, minute, month, seconds, year, which is the
   * order in which bind reports the first missing one, not calendar order.
   */
  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView hourList;

  @NonNull
  public final RecyclerView minuteList;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView secondsList;

  @NonNull
  public final RecyclerView yearList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The six RecyclerView parameters share one type, so swapping two at a call site still compiles
   * but binds lists to the wrong fields. bind passes them in lookup order.
   */
  public FragDeviceSettingDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton okButton, @NonNull FrameLayout commitLayout,
      @NonNull ConstraintLayout dateLayout, @NonNull ConstraintLayout timeLayout,
      @NonNull RecyclerView dayList, @NonNull RecyclerView hourList,
      @NonNull RecyclerView minuteList, @NonNull RecyclerView monthList,
      @NonNull RecyclerView secondsList, @NonNull RecyclerView yearList,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.commitLayout = commitLayout;
    this.dateLayout = dateLayout;
    this.timeLayout = timeLayout;
    this.dayList = dayList;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.monthList = monthList;
    this.secondsList = secondsList;
    this.yearList = yearList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceSettingDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation makes inflate return the layout root that bind casts to
    // LinearLayout; parent, if any, only contributes layout params.
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_date_time, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      // id is reassigned before every search, so a break leaves the failing id behind. For
      // example, with both rv_month_list and toolbar absent, the search stops at rv_month_list,
      // the eighth lookup, and only it is reported.
      id = AppResources.Id.btn_ok;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = AppResources.Id.control_commit;
      FrameLayout commitLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitLayout == null) {
        break missingId;
      }

      id = AppResources.Id.control_date;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = AppResources.Id.control_time;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_day_list;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_hour_list;
      RecyclerView hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_minute_list;
      RecyclerView minuteList = ViewBindings.findChildViewById(rootView, id);
      if (minuteList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_month_list;
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_seconds_list;
      RecyclerView secondsList = ViewBindings.findChildViewById(rootView, id);
      if (secondsList == null) {
        break missingId;
      }

      id = AppResources.Id.rv_year_list;
      RecyclerView yearList = ViewBindings.findChildViewById(rootView, id);
      if (yearList == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one; otherwise ClassCastException
      // is thrown after all eleven lookups succeed.
      return new FragDeviceSettingDateTimeBinding((LinearLayout) rootView, okButton, commitLayout,
          dateLayout, timeLayout, dayList, hourList, minuteList, monthList, secondsList, yearList,
          toolbar);
    }
    // An id unknown to the view's resources makes getResourceName throw
    // Resources.NotFoundException in place of the missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
