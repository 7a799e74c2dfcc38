/*
 * Holds typed references to the act_home layout: a CoordinatorLayout root containing a custom
 * bottom navigation view and a FrameLayout content area. inflate builds the tree from the layout
 * resource, and bind resolves both children by id, returning the holder or throwing a
 * NullPointerException that names the first id not found.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.bottomnavigation.MyBottomNavigationView;

public final class ActHomeBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MyBottomNavigationView bottomNavigationView;

    @NonNull
    public final FrameLayout flContent;

    public ActHomeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MyBottomNavigationView bottomNavigationView, @NonNull FrameLayout flContent) {
        this.root = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that bind always receives the inflated root
        // itself, rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.act_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHomeBinding bind(@NonNull View rootView) {
        int id;
        // bottomNavigationView is looked up first, so if both children are missing the message
        // names bottomNavigationView; id keeps whichever lookup just returned null.
        missingId: {
            id = R.id.bottomNavigationView;
            MyBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other type throws
            // ClassCastException.
            return new ActHomeBinding((CoordinatorLayout) rootView, bottomNavigationView,
                    flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
