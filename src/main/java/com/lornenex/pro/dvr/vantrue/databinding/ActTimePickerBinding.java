/*
 * Binds the act_time_picker layout to typed fields: a LinearLayout root with an ImageButton, a
 * FrameLayout, two ConstraintLayouts, six RecyclerViews and an AppToolbar. Both inflate methods
 * end in bind, which can also wrap a tree already inflated. bind resolves the eleven child ids one
 * after another, in alphabetical order of their names. The first lookup that fails ends the
 * search, so its exception names that id alone.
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

public final class ActTimePickerBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind obtains it by casting, so the layout's root
   * must be a LinearLayout.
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

  /**
   * The six RecyclerView fields are separate references; bind requires every one of them, so a
   * tree lacking, say, rv_seconds_list cannot be bound at all.
   */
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

  public ActTimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnOk,
      @NonNull FrameLayout controlCommit, @NonNull ConstraintLayout controlDate,
      @NonNull ConstraintLayout controlTime, @NonNull RecyclerView rvDayList,
      @NonNull RecyclerView rvHourList, @NonNull RecyclerView rvMinuteList,
      @NonNull RecyclerView rvMonthList, @NonNull RecyclerView rvSecondsList,
      @NonNull RecyclerView rvYearList, @NonNull AppToolbar toolbar) {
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
  public static ActTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below; with
    // attachToParent true, a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.act_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTimePickerBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // that failed; for example, if the first seven lookups succeed and rv_month_list is absent,
    // the block exits with id set to R.id.rv_month_list and the last three ids are never searched.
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

      // Reached only when all eleven lookups returned non-null views.
      return new ActTimePickerBinding((LinearLayout) rootView, btnOk, controlCommit, controlDate,
          controlTime, rvDayList, rvHourList, rvMinuteList, rvMonthList, rvSecondsList, rvYearList,
          toolbar);
    }
    // getResourceName turns the int id into its resource name, giving a readable message instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
