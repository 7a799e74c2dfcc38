/*
 * Gives typed access to a layout whose root is its only bound view. The inflate overloads load the
 * act_content layout without attaching it, attach it if asked, and pass it to bind. bind casts the
 * root to FrameLayout and stores that one object in both fields.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.AppResources;

public final class ActContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final FrameLayout content;

    public ActContentBinding(
            @NonNull
            FrameLayout rootView,
            @NonNull
            FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActContentBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // With no parent, the root's layout params from XML are not applied until a container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActContentBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.act_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActContentBinding bind(
            @NonNull
            View rootView) {
        // Casting null does not throw, so without this check a binding holding null views would be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout content = (FrameLayout) rootView;

        return new ActContentBinding((FrameLayout) rootView, content);
    }
}
