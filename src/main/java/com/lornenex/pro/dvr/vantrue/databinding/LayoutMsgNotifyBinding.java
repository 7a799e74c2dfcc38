/*
 * Holds the layout_msg_notify layout, whose root is a MessageNotifySnack.MsgSnackbarLayout, with
 * no child views bound. inflate builds the tree, attaches it only when asked, and bind wraps the
 * root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.notify.MessageNotifySnack;

public final class LayoutMsgNotifyBinding implements ViewBinding {

	@NonNull
	public final MessageNotifySnack.MsgSnackbarLayout rootView;

	public LayoutMsgNotifyBinding(
			@NonNull MessageNotifySnack.MsgSnackbarLayout rootView
	) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public MessageNotifySnack.MsgSnackbarLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMsgNotifyBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The inflater does not attach, so the parent only supplies layout parameters;
		// attachToParent true with a null parent throws on addView.
		View root = inflater.inflate(R.layout.layout_msg_notify, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMsgNotifyBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// The cast throws ClassCastException if the layout's root is any other type.
		return new LayoutMsgNotifyBinding((MessageNotifySnack.MsgSnackbarLayout) rootView);
	}
}
