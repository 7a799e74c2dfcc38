/*
 * Wraps layout_pop_map_change_list, whose root is itself a RecyclerView, in a holder. rootView and
 * recyclerMapChangeList refer to the same object, so an adapter set through one is seen through
 * the other.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class LayoutPopMapChangeListBinding implements ViewBinding {

	@NonNull
	public final RecyclerView rootView;

	@NonNull
	public final RecyclerView recyclerMapChangeList;

	public LayoutPopMapChangeListBinding(
			@NonNull RecyclerView rootView,
			@NonNull RecyclerView recyclerMapChangeList
	) {
		this.rootView = rootView;
		this.recyclerMapChangeList = recyclerMapChangeList;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutPopMapChangeListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutPopMapChangeListBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// attachToRoot is false, so the parent only supplies layout parameters; attachToParent
		// true with a null parent throws on addView.
		View root = inflater.inflate(R.layout.layout_pop_map_change_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutPopMapChangeListBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// The root is the list, so no child lookup is needed; a root of any other type throws
		// ClassCastException.
		RecyclerView recyclerView = (RecyclerView) rootView;
		return new LayoutPopMapChangeListBinding(
				recyclerView,
				recyclerView
		);
	}
}
