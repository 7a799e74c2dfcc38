/*
 * Binds the portrait player layout, a LinearLayout root, exposing thirteen children as typed
 * fields: buttons, images, a progress bar, a RecyclerView, containers, a nested brightness binding
 * and four ViewStubs. inflate inflates the layout and passes its root to bind. bind looks each id
 * up in a fixed order, wraps the brightness child in its own binding, and either returns the
 * finished binding or throws naming the first missing id. No state is kept beyond the final
 * fields, so one binding belongs to one inflated view tree.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.file.manager.R;

public final class TimeLinePlayerPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTimeLineTips;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Wraps the subtree found under live_video_brightness in its own binding, so that subtree's
   * children are reached through this field, not through fields of this class.
   */
  @NonNull
  public final LiveVideoBrightnessBinding liveVideoBrightness;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerDateList;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Each of the four ViewStub fields keeps pointing at its stub; once ViewStub.inflate runs, the
   * stub is replaced in the hierarchy, so the inflated content must be taken from the View that
   * inflate returns.
   */
  @NonNull
  public final ViewStub vsDataFileView;

  @NonNull
  public final ViewStub vsEmptyFileDescription;

  @NonNull
  public final ViewStub vsTimeLineLocal;

  @NonNull
  public final ViewStub vsTimeLineRemote;

  /**
   * Private; instances come only from bind, after all thirteen views have been found.
   */
  private TimeLinePlayerPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTimeLineTips, @NonNull ImageButton fullscreen,
      @NonNull ImageView ivThumbnail, @NonNull LiveVideoBrightnessBinding liveVideoBrightness,
      @NonNull ProgressBar loading, @NonNull RecyclerView recyclerDateList,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ViewStub vsDataFileView, @NonNull ViewStub vsEmptyFileDescription,
      @NonNull ViewStub vsTimeLineLocal, @NonNull ViewStub vsTimeLineRemote) {
    this.rootView = rootView;
    this.btnTimeLineTips = btnTimeLineTips;
    this.fullscreen = fullscreen;
    this.ivThumbnail = ivThumbnail;
    this.liveVideoBrightness = liveVideoBrightness;
    this.loading = loading;
    this.recyclerDateList = recyclerDateList;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.vsDataFileView = vsDataFileView;
    this.vsEmptyFileDescription = vsEmptyFileDescription;
    this.vsTimeLineLocal = vsTimeLineLocal;
    this.vsTimeLineRemote = vsTimeLineRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLinePlayerPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLinePlayerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.time_line_player_portrait, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLinePlayerPortraitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if btn_time_line_tips and fullscreen are found but
      // iv_thumbnail is not, id holds R.id.iv_thumbnail at the break and that name is reported.
      id = R.id.btn_time_line_tips;
      ImageButton btnTimeLineTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeLineTips == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.live_video_brightness;
      // Looked up as a plain View and handed to LiveVideoBrightnessBinding.bind at once, so the
      // nested binding is built before the remaining lookups run.
      View liveVideoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoBrightness == null) {
        break missingId;
      }
      LiveVideoBrightnessBinding binding_liveVideoBrightness = LiveVideoBrightnessBinding.bind(liveVideoBrightness);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_date_list;
      RecyclerView recyclerDateList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDateList == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The stubs must still be in place when bind runs; a stub already inflated is no longer in
      // the hierarchy, so its id would be reported as missing.
      id = R.id.vs_data_file_view;
      ViewStub vsDataFileView = ViewBindings.findChildViewById(rootView, id);
      if (vsDataFileView == null) {
        break missingId;
      }

      id = R.id.vs_empty_file_description;
      ViewStub vsEmptyFileDescription = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyFileDescription == null) {
        break missingId;
      }

      id = R.id.vs_time_line_local;
      ViewStub vsTimeLineLocal = ViewBindings.findChildViewById(rootView, id);
      if (vsTimeLineLocal == null) {
        break missingId;
      }

      id = R.id.vs_time_line_remote;
      ViewStub vsTimeLineRemote = ViewBindings.findChildViewById(rootView, id);
      if (vsTimeLineRemote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child has
      // been found.
      return new TimeLinePlayerPortraitBinding((LinearLayout) rootView, btnTimeLineTips, fullscreen,
          ivThumbnail, binding_liveVideoBrightness, loading, recyclerDateList, start,
          surfaceContainer, thumb, vsDataFileView, vsEmptyFileDescription, vsTimeLineLocal,
          vsTimeLineRemote);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id,
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
