/*
 * Binds the 4G 9:16 live video screen. bind walks sixteen ids in a fixed order under a
 * RelativeLayout root, collecting buttons, the video container, record-state icons and texts, the
 * top control, the bottom layouts and the button list, and throws on the first id not found.
 * inflate builds the tree from its layout and delegates to bind. Field names do not always follow
 * the ids: layout_bottom becomes bottomLayout, ll_record_state becomes recordStateLayout,
 * tv_av_record_state becomes avRecordStateText and video_bottom_control_view becomes
 * bottomControlView.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class VideoLive4g916ViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootView2 refers to this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Video录制状态
   */
  @NonNull
  public final LinearLayout avRecordState;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnChangeScreen;

  /**
   * 底部操作区域btn
   */
  @NonNull
  public final ConstraintLayout bottomControlView;

  /**
   * Same instance as rootView, taken from the root cast in bind rather than looked up by id, so it
   * has no id of its own that could be missing.
   */
  @NonNull
  public final RelativeLayout rootView2;

  /**
   * Found by iv_av_record_state; distinct from recordStateIcon, which comes from iv_record_state.
   */
  @NonNull
  public final AppCompatImageView avRecordIcon;

  @NonNull
  public final ImageView recordStateIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * 录制状态
   */
  @NonNull
  public final LinearLayout recordStateLayout;

  /**
   * 底部操作栏
   */
  @NonNull
  public final RecyclerView recyclerVideoLiveButtonControlList;

  @NonNull
  public final LinearLayout topControl;

  @NonNull
  public final TextView avRecordStateText;

  @NonNull
  public final TextView avRecordTimeText;

  @NonNull
  public final TextView recordStateText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Video录制文件大小
   */
  @NonNull
  public final TextView videoSizeText;

  /**
   * Found by fl_video_container.
   */
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Parameter order differs from field order: rootView2 and videoContainer come right after the
   * buttons, and bottomControlView is last. bind passes its arguments in this order. Several
   * parameters share a type (five TextViews, three LinearLayouts, two ConstraintLayouts, two
   * RelativeLayouts), so a swap among them would compile and attach the wrong view to a field.
   */
  public VideoLive4g916ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout avRecordState, @NonNull ImageButton btnBack,
      @NonNull AppCompatImageButton btnChangeScreen, @NonNull RelativeLayout rootView2,
      @NonNull FrameLayout videoContainer, @NonNull AppCompatImageView avRecordIcon,
      @NonNull ImageView recordStateIcon, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout recordStateLayout, @NonNull RecyclerView recyclerVideoLiveButtonControlList,
      @NonNull LinearLayout topControl, @NonNull TextView avRecordStateText,
      @NonNull TextView avRecordTimeText, @NonNull TextView recordStateText,
      @NonNull TextView tvTitle, @NonNull TextView videoSizeText,
      @NonNull ConstraintLayout bottomControlView) {
    this.rootView = rootView;
    this.avRecordState = avRecordState;
    this.btnBack = btnBack;
    this.btnChangeScreen = btnChangeScreen;
    this.bottomControlView = bottomControlView;
    this.rootView2 = rootView2;
    this.avRecordIcon = avRecordIcon;
    this.recordStateIcon = recordStateIcon;
    this.bottomLayout = bottomLayout;
    this.recordStateLayout = recordStateLayout;
    this.recyclerVideoLiveButtonControlList = recyclerVideoLiveButtonControlList;
    this.topControl = topControl;
    this.avRecordStateText = avRecordStateText;
    this.avRecordTimeText = avRecordTimeText;
    this.recordStateText = recordStateText;
    this.tvTitle = tvTitle;
    this.videoSizeText = videoSizeText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLive4g916ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLive4g916ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching is done by hand after inflation, and only with a
    // non-null parent.
    View root = inflater.inflate(AppResources.Layout.video_live_4g_9_16_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLive4g916ViewBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in the order below and stop at the first null, and id then names
    // that view. A layout missing both tv_title and tv_video_size therefore reports only tv_title.
    missingId: {
      id = AppResources.Id.av_record_state;
      LinearLayout avRecordState = ViewBindings.findChildViewById(rootView, id);
      if (avRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.Id.btn_change_screen;
      AppCompatImageButton btnChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeScreen == null) {
        break missingId;
      }

      // This cast sits between lookups and touches no id. A root that is not a RelativeLayout
      // throws ClassCastException here, once the first three views have been found and before the
      // remaining lookups run.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = AppResources.Id.fl_video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = AppResources.Id.iv_av_record_state;
      AppCompatImageView avRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRecordIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_record_state;
      ImageView recordStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStateIcon == null) {
        break missingId;
      }

      id = AppResources.Id.layout_bottom;
      // layoutBottom and the later videoBottomControlView are both ConstraintLayouts; they go to
      // bottomLayout and bottomControlView respectively.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = AppResources.Id.ll_record_state;
      LinearLayout llRecordState = ViewBindings.findChildViewById(rootView, id);
      if (llRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.recycler_video_live_button_control_list;
      RecyclerView recyclerVideoLiveButtonControlList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoLiveButtonControlList == null) {
        break missingId;
      }

      id = AppResources.Id.top_control;
      LinearLayout topControl = ViewBindings.findChildViewById(rootView, id);
      if (topControl == null) {
        break missingId;
      }

      id = AppResources.Id.tv_av_record_state;
      TextView tvAvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvAvRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.tv_av_record_time;
      TextView tvAvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvRecordTime == null) {
        break missingId;
      }

      id = AppResources.Id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = AppResources.Id.video_bottom_control_view;
      ConstraintLayout videoBottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomControlView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, and the id-style
      // local names map onto differently named fields.
      return new VideoLive4g916ViewBinding((RelativeLayout) rootView, avRecordState, btnBack,
          btnChangeScreen, rootView2, videoContainer, avRecordIcon,
          recordStateIcon, layoutBottom, llRecordState, recyclerVideoLiveButtonControlList,
          topControl, tvAvRecordState, tvAvRecordTime, tvRecordState, tvTitle, tvVideoSize,
          videoBottomControlView);
    }
    // Reached only by a break, with id set to the failing lookup; its resource name becomes the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
