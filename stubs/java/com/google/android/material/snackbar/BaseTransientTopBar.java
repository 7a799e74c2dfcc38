package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for the app's top/bottom transient bar (a variant of Material's bar, not served): a
 * small working replacement over Material's BaseTransientBottomBar that places the bar at the
 * given gravity. The bar keeps Material's own base layout; barLayoutRes is not inflated.
 */
public abstract class BaseTransientTopBar<B extends BaseTransientTopBar<B>> extends BaseTransientBottomBar<B> {

    /** The bar's root; its child 0 is the content view handed in. */
    protected final SnackbarBaseLayout snackbarView;

    protected BaseTransientTopBar(@NonNull Context context, @NonNull ViewGroup parent, @NonNull View content,
                                  @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback,
                                  int barLayoutRes, int gravity) {
        super(context, parent, content, contentViewCallback);
        snackbarView = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        } else if (lp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp).gravity = gravity;
        }
    }
}
