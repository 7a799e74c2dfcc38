/*
 * Wraps layout_msg_notify_snack_toast, whose root is a MessageNotifySnack.MsgSnackbarLayout, in a
 * holder that exposes only that root. Both inflate overloads end in bind, which checks for null
 * and casts.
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

public final class LayoutMsgNotifySnackToastBinding implements ViewBinding {

	@NonNull
	public final MessageNotifySnack.MsgSnackbarLayout rootView;

	public LayoutMsgNotifySnackToastBinding(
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
	public static LayoutMsgNotifySnackToastBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMsgNotifySnackToastBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// attachToRoot is false here; the addView that follows does the attaching when
		// attachToParent is true, and that needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_msg_notify_snack_toast, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMsgNotifySnackToastBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// No child lookup is done, so the only failures are a null root or a ClassCastException
		// when the root is another type.
		return new LayoutMsgNotifySnackToastBinding((MessageNotifySnack.MsgSnackbarLayout) rootView);
	}
}
