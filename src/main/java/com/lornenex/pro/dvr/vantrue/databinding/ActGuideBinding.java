/*
 * Holds typed references to the act_guide layout's ViewPager2 and its IndicatorView under a
 * LinearLayout root. The inflate overloads build the tree from the layout resource, then bind
 * looks up each child by id and either returns a filled holder or throws, naming the first id it
 * could not find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.indicator.IndicatorView;

public final class ActGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final IndicatorView guideIndicator;

    @NonNull
    public final ViewPager2 guideViewpager;

    public ActGuideBinding(@NonNull LinearLayout rootView,
            @NonNull IndicatorView guideIndicator, @NonNull ViewPager2 guideViewpager) {
        this.root = rootView;
        this.guideIndicator = guideIndicator;
        this.guideViewpager = guideViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's own layout attributes are not applied to any container, and the
     * view stays detached until the caller adds it.
     */
    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGuideBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that
        // returned null; with the indicator present and the pager missing, the message ends with
        // the resource name of guide_viewpager.
        missingId: {
            id = R.id.guide_indicator;
            IndicatorView guideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (guideIndicator == null) {
                break missingId;
            }

            id = R.id.guide_viewpager;
            ViewPager2 guideViewpager = ViewBindings.findChildViewById(rootView, id);
            if (guideViewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActGuideBinding((LinearLayout) rootView, guideIndicator, guideViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
