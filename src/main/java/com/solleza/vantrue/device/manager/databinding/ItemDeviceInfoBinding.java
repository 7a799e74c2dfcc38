/*
 * Typed access to a swipeable device row from item_device_info. The root is a
 * SwipeHorizontalMenuLayout holding a content view with the device image and name, plus a
 * right-hand menu with a delete button. inflate creates the tree and calls bind, which finds five
 * children by ID in a fixed order and throws, naming the first one missing. The root fills both
 * rootView and swipeLayout. One ID comes from widgetres.ResIds instead of AppResources.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.swipe.SwipeHorizontalMenuLayout;

import appres.AppResources;

public final class ItemDeviceInfoBinding implements ViewBinding {
    @NonNull
    public final SwipeHorizontalMenuLayout rootView;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final AppCompatImageView deviceImage;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout menuViewRight;

    @NonNull
    public final SwipeHorizontalMenuLayout swipeLayout;

    @NonNull
    public final AppCompatTextView deviceName;

    public ItemDeviceInfoBinding(@NonNull SwipeHorizontalMenuLayout rootView,
                                  @NonNull ImageButton deleteButton,
                                  @NonNull AppCompatImageView deviceImage,
                                  @NonNull LinearLayout contentView,
                                  @NonNull LinearLayout menuViewRight,
                                  @NonNull SwipeHorizontalMenuLayout swipeLayout,
                                  @NonNull AppCompatTextView deviceName) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.deviceImage = deviceImage;
        this.contentView = contentView;
        this.menuViewRight = menuViewRight;
        this.swipeLayout = swipeLayout;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public SwipeHorizontalMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With attachToRoot false the returned View is the
        // swipe row, which is added to parent below when requested.
        View root = inflater.inflate(AppResources.Layout.item_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order delete button, image, content view, right menu, name. id always
        // holds the last ID tried, so the error names the first absent child and skips the rest.
        missingId: {
            id = AppResources.Id.ib_del;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = AppResources.Id.iv_device_img;
            AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            // The content view is a child found by ID, not the root. It is the LinearLayout that
            // the row's main content sits in.
            id = AppResources.Id.smContentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The menu's ID is read from widgetres.ResIds rather than AppResources. The lookup
            // matches only a view carrying that ID.
            id = widgetres.ResIds.Id.smMenuViewRight;
            LinearLayout menuViewRight = ViewBindings.findChildViewById(rootView, id);
            if (menuViewRight == null) {
                break missingId;
            }

            // This cast sits between lookups. A root of the wrong type throws ClassCastException
            // after four children have been found but before the name is looked up.
            SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) rootView;

            id = AppResources.Id.tv_device_name;
            AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            // The root is passed twice, so rootView and swipeLayout refer to the same
            // SwipeHorizontalMenuLayout.
            return new ItemDeviceInfoBinding(swipeLayout, deleteButton,
                    deviceImage, contentView, menuViewRight, swipeLayout, deviceName);
        }
        // Reached only after a break. It converts the failed ID, for example ib_del, into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
