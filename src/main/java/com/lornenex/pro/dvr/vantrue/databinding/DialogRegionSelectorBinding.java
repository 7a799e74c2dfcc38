/*
 * Binds the region selector dialog: cancel and OK buttons, an inner LinearLayout, a TabLayout and
 * a ViewPager2. inflate builds R.layout.dialog_region_selector, and bind resolves the five
 * children in a fixed order into final fields. The tab layout and pager are exposed side by side
 * so the caller can link them. A missing child makes bind throw a NullPointerException with its
 * resource name, and the root must be a LinearLayout.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solleza.vantrue.R;

public final class DialogRegionSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnOk;

  /**
   * Found by the ll_parent ID lookup, unlike the export and loading bindings, which fill their
   * parent fields by casting the root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TabLayout tabLayoutArea;

  @NonNull
  public final ViewPager2 viewPagerArea;

  public DialogRegionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnOk, @NonNull LinearLayout llParent,
      @NonNull TabLayout tabLayoutArea, @NonNull ViewPager2 viewPagerArea) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llParent = llParent;
    this.tabLayoutArea = tabLayoutArea;
    this.viewPagerArea = viewPagerArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the addView below is the only attach. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_region_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionSelectorBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // id tracks the current lookup, so a break carries the missing view to the message. If btn_ok
    // and view_pager_area are both absent, btn_ok is reported because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tab_layout_area;
      TabLayout tabLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutArea == null) {
        break missingId;
      }

      id = R.id.view_pager_area;
      ViewPager2 viewPagerArea = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerArea == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new DialogRegionSelectorBinding((LinearLayout) rootView, btnCancel, btnOk, llParent,
          tabLayoutArea, viewPagerArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
