/*
 * Binds frag_mileage_manager to its export and manager image buttons, its RecyclerView and its
 * AppToolbar. inflate creates the tree from the layout and passes the root to bind. bind finds the
 * four views by id in a fixed order and wraps them with the LinearLayout root. The first view it
 * cannot find stops the lookups and produces a NullPointerException carrying that view's resource
 * name, so a binding only exists when the whole set was found.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class FragMileageManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMileageExport;

  @NonNull
  public final AppCompatImageButton btnMileageManager;

  /**
   * bind only locates the list and sets no adapter on it. Its contents are filled elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerMileageManager;

  @NonNull
  public final AppToolbar toolbar;

  public FragMileageManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnMileageExport,
      @NonNull AppCompatImageButton btnMileageManager,
      @NonNull RecyclerView recyclerMileageManager, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnMileageExport = btnMileageExport;
    this.btnMileageManager = btnMileageManager;
    this.recyclerMileageManager = recyclerMileageManager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMileageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of the layout gets no parent-derived layout params, and its
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMileageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the next step, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.frag_mileage_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMileageManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    // If recycler_mileage_manager and toolbar are both missing, id is set to
    // recycler_mileage_manager, the break fires, and toolbar is never searched. The message
    // therefore names only recycler_mileage_manager.
    missingId: {
      id = R.id.btn_mileage_export;
      AppCompatImageButton btnMileageExport = ViewBindings.findChildViewById(rootView, id);
      if (btnMileageExport == null) {
        break missingId;
      }

      id = R.id.btn_mileage_manager;
      AppCompatImageButton btnMileageManager = ViewBindings.findChildViewById(rootView, id);
      if (btnMileageManager == null) {
        break missingId;
      }

      id = R.id.recycler_mileage_manager;
      RecyclerView recyclerMileageManager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMileageManager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a tree with a non-LinearLayout root whose children are all
      // present fails with ClassCastException and not NullPointerException.
      return new FragMileageManagerBinding((LinearLayout) rootView, btnMileageExport,
          btnMileageManager, recyclerMileageManager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
