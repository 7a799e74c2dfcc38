/*
 * Binding for item_device_detection_desc_content, a LinearLayout row with a content text and a
 * sequence text. inflate builds the tree and passes it to bind. bind looks up the two texts by ID
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemDeviceDetectionDescContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView sequenceText;

    public ItemDeviceDetectionDescContentBinding(@NonNull LinearLayout rootView,
                                                  @NonNull AppCompatTextView contentText,
                                                  @NonNull AppCompatTextView sequenceText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.sequenceText = sequenceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceDetectionDescContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceDetectionDescContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. The row is attached to it by hand when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.item_device_detection_desc_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceDetectionDescContentBinding bind(@NonNull View rootView) {
        int id;
        // The content text is looked up before the sequence text. If both are missing, id is left
        // at tv_device_detection_content, so only that ID is reported.
        missingId: {
            id = AppResources.Id.tv_device_detection_content;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_device_detection_content_sequence;
            AppCompatTextView sequenceText = ViewBindings.findChildViewById(rootView, id);
            if (sequenceText == null) {
                break missingId;
            }

            // The root is cast only after both texts are found. A root that is not a LinearLayout
            // throws ClassCastException at this point.
            return new ItemDeviceDetectionDescContentBinding((LinearLayout) rootView, contentText,
                    sequenceText);
        }
        // Turns the remaining ID into its resource name, such as
        // package:id/tv_device_detection_content_sequence, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
