/*
 * Wraps a settings card whose CardView root holds a GPSChartView and a FrameLayout content area.
 * Both inflate overloads route to bind, which finds the chart first and the frame second, and
 * throws naming the first id not found. Unlike most of these rows, it keeps no second reference to
 * the root.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.widget.GPSChartView;

import resources.AppResources;

/**
 * A view binding class for the layout file {@code R.layout.item_setting_gps_info}.
 * This class simplifies binding views in the inflated layout using the AndroidX ViewBinding library.
 */
public final class ItemSettingGpsInfoBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is set by casting the bound view to CardView, which throws
     * ClassCastException for other root types.
     */
    @NonNull
    public final CardView rootView;

    /**
     * Looked up with id chart_view. The view with that id must be a GPSChartView or the cast in
     * bind fails.
     */
    @NonNull
    public final GPSChartView chartView;

    @NonNull
    public final FrameLayout contentFrame;

    public ItemSettingGpsInfoBinding(@NonNull CardView rootView, @NonNull GPSChartView chartView,
                                     @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingGpsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the card unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passes false so the card, not the parent, is returned and bound. attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(AppResources.Layout.item_setting_gps_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingGpsInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order of lookups decides which id the error names when both views are missing:
            // the chart is checked first, so its id wins.
            id = AppResources.Id.chart_view;
            GPSChartView chartView = (GPSChartView) ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = AppResources.Id.fl_item_content;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            return new ItemSettingGpsInfoBinding((CardView) rootView, chartView, contentFrame);
        }
        // For example, if chart_view exists but fl_item_content does not, id is the frame's id and
        // the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
