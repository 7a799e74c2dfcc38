/*
 * Binds the frag_device_setting_date_time layout. It exposes an image button, a frame, two
 * constraint groups, six recycler lists (year, month, day, hour, minute and seconds) and a
 * toolbar. inflate creates the view tree and sends its root to bind. bind looks up all eleven
 * child views in a fixed order and builds the binding only when every one is present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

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

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

/**
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_date_time
 */
public final class FragDeviceSettingDateTimeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type throws
   * ClassCastException before any field is used.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final FrameLayout controlCommit;

  @NonNull
  public final ConstraintLayout controlDate;

  @NonNull
  public final ConstraintLayout controlTime;

  @NonNull
  public final RecyclerView rvDayList;

  @NonNull
  public final RecyclerView rvHourList;

  @NonNull
  public final RecyclerView rvMinuteList;

  @NonNull
  public final RecyclerView rvMonthList;

  @NonNull
  public final RecyclerView rvSecondsList;

  @NonNull
  public final RecyclerView rvYearList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Every argument is stored as is. The constructor does no null checks itself, so the guarantee
   * that all fields are present comes from bind, not from direct construction.
   */
  public FragDeviceSettingDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull FrameLayout controlCommit,
      @NonNull ConstraintLayout controlDate, @NonNull ConstraintLayout controlTime,
      @NonNull RecyclerView rvDayList, @NonNull RecyclerView rvHourList,
      @NonNull RecyclerView rvMinuteList, @NonNull RecyclerView rvMonthList,
      @NonNull RecyclerView rvSecondsList, @NonNull RecyclerView rvYearList,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.controlCommit = controlCommit;
    this.controlDate = controlDate;
    this.controlTime = controlTime;
    this.rvDayList = rvDayList;
    this.rvHourList = rvHourList;
    this.rvMinuteList = rvMinuteList;
    this.rvMonthList = rvMonthList;
    this.rvSecondsList = rvSecondsList;
    this.rvYearList = rvYearList;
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
    // The view is never attached during inflation. parent, when non-null, only supplies layout
    // params for root, and attaching happens below.
    View root = inflater.inflate(R.layout.frag_device_setting_date_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingDateTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_ok, control_commit, control_date, control_time, then the day,
    // hour, minute, month, seconds and year lists, then toolbar. Each one assigns id first, so the
    // break leaves id on the first missing view. For example, with both rv_day_list and toolbar
    // absent, the search stops at rv_day_list, and only that ID reaches the exception.
    missingId: {
      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.control_commit;
      FrameLayout controlCommit = ViewBindings.findChildViewById(rootView, id);
      if (controlCommit == null) {
        break missingId;
      }

      id = R.id.control_date;
      // controlDate and controlTime share the ConstraintLayout type but have separate IDs, so each
      // is checked on its own.
      ConstraintLayout controlDate = ViewBindings.findChildViewById(rootView, id);
      if (controlDate == null) {
        break missingId;
      }

      id = R.id.control_time;
      ConstraintLayout controlTime = ViewBindings.findChildViewById(rootView, id);
      if (controlTime == null) {
        break missingId;
      }

      id = R.id.rv_day_list;
      RecyclerView rvDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayList == null) {
        break missingId;
      }

      id = R.id.rv_hour_list;
      RecyclerView rvHourList = ViewBindings.findChildViewById(rootView, id);
      if (rvHourList == null) {
        break missingId;
      }

      id = R.id.rv_minute_list;
      RecyclerView rvMinuteList = ViewBindings.findChildViewById(rootView, id);
      if (rvMinuteList == null) {
        break missingId;
      }

      id = R.id.rv_month_list;
      RecyclerView rvMonthList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthList == null) {
        break missingId;
      }

      id = R.id.rv_seconds_list;
      RecyclerView rvSecondsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondsList == null) {
        break missingId;
      }

      id = R.id.rv_year_list;
      RecyclerView rvYearList = ViewBindings.findChildViewById(rootView, id);
      if (rvYearList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, so every field of the new binding
      // refers to a real child of rootView.
      return new FragDeviceSettingDateTimeBinding((LinearLayout) rootView, btnOk, controlCommit,
          controlDate, controlTime, rvDayList, rvHourList, rvMinuteList, rvMonthList, rvSecondsList,
          rvYearList, toolbar);
    }
    // Turns the failing ID into its resource name, which is the only detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
