/*
 * Holds typed references into the act_content layout, whose root FrameLayout also serves as the
 * content container; inflate builds the view tree and hands it to bind.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class ActContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout flContent;

    public ActContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.root = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets parent supply layout
        // parameters; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.act_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: root and flContent are the same object, and a root that is
        // not a FrameLayout fails the cast with ClassCastException.
        FrameLayout flContent = (FrameLayout) rootView;

        return new ActContentBinding((FrameLayout) rootView, flContent);
    }
}
