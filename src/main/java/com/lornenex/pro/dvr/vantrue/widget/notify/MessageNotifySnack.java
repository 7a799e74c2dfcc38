/*
 * Builds and configures a transient bar that appears at the top or bottom of a screen, in three
 * forms: a text bar with an optional tap action and version switch, a title-and-message notice,
 * and a toast-like bottom message. Each static factory first climbs the view tree with
 * findSuitableParent to pick a host ViewGroup. It then creates one of the content layouts, hands
 * it to the base class as both the content view and the animation callback, and applies text and
 * duration. Later setters reach that content through snackbarView.getChildAt(0) and cast it to the
 * layout type they expect, so each setter only works on bars built by the matching factory.
 */
package com.lornenex.pro.dvr.vantrue.widget.notify;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientTopBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.solleza.vantrue.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class MessageNotifySnack extends BaseTransientTopBar<MessageNotifySnack> {

    /**
     * Set to true when setAction or setVersionSwitchAction installs a listener, and to false when
     * either is called with null; the latest call decides the value.
     */
    public boolean actionEnabled;
    /**
     * Looked up from the host parent's context when the bar is built; it may be null.
     */
    @Nullable
    public final AccessibilityManager accessibilityManager;

    /**
     * Empty hooks that subclasses override to hear when a bar appears or goes away. The int
     * constants name dismiss causes, and the shown code passes only dismissAction, from both tap
     * handlers.
     */
    public static class Callback extends BaseTransientTopBar.BaseCallback<MessageNotifySnack> {

        public static final int dismissSwipe = 0;
        public static final int dismissAction = 1;
        public static final int dismissTimeout = 2;
        public static final int dismissManual = 3;
        public static final int dismissConsecutive = 4;

        @Override
        public void onShown(MessageNotifySnack transientBottomBar) {
        }

        @Override
        public void onDismissed(MessageNotifySnack transientBottomBar, int event) {
        }
    }

    public MessageNotifySnack(@NonNull Context context,
                              @NonNull ViewGroup parent,
                              @NonNull View content,
                              @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback,
                              int styleResId, int gravity) {
        super(context, parent, content, contentViewCallback, styleResId, gravity);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

    }

    @NonNull
    public static MessageNotifySnack makeText(@NonNull Context context, @NonNull View parent, @NonNull CharSequence text, int duration) {
        // Keeps the caller's context for inflating the content, unlike makeTextFromActivity and
        // makeTextInView, which use the host parent's context.
        return makeSnack(context, parent, text, duration);
    }


    @NonNull
    public static MessageNotifySnack makeTextFromActivity(@NonNull Context context, @NonNull CharSequence text, int duration) {
        Activity activity = CommonUtil.getActivityContext(context);
        // The search starts at the decor view, a FrameLayout without the content id. Its own
        // parent is not a View, so the walk ends at once and the decor view itself becomes the
        // host.
        return makeSnack(null, activity.getWindow().getDecorView(), text, duration);
    }

    @NonNull
    public static MessageNotifySnack makeTextInView(@NonNull View rootView, @NonNull CharSequence text, int duration) {
        return makeSnack(null, rootView, text, duration);
    }

    @NonNull
    public static MessageNotifySnack makeSnack(@Nullable Context context, @NonNull View view, @NonNull CharSequence text, int duration) {
        // Throws rather than return a bar without a host. A null view also ends here, because the
        // search returns null for it.
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        // A null context falls back to the chosen host's context for inflating the content layout.
        if (context == null) {
            context = parent.getContext();
        }

        SnackbarContentLayout contentView =
                new SnackbarContentLayout(context);

        // Uses top gravity and style 0. The same layout object is both the shown content and the
        // ContentViewCallback that fades its text in and out.
        MessageNotifySnack proxy = new MessageNotifySnack(context, parent, contentView, contentView, 0, Gravity.TOP);
        proxy.setMessage(text);
        proxy.setDuration(duration);
        return proxy;
    }

    public static MessageNotifySnack makeNotify(@NonNull Context context, int title, int msg, int duration) {
        Activity activity = CommonUtil.getActivityContext(context);
        // The decor-view start works as in makeTextFromActivity, so the host found is the decor
        // view itself.
        return makeNotifyInView(activity.getWindow().getDecorView(), title, msg, duration);
    }

    public static MessageNotifySnack makeNotifyInView(View view, int title, int msg, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        SnackNotifyLayout contentView =
                new SnackNotifyLayout( view.getContext());

        MessageNotifySnack proxy = new MessageNotifySnack(view.getContext(), parent, contentView, contentView, R.layout.layout_msg_notify, Gravity.TOP);
        // title and msg are string resource ids; a title of -1 switches to the single
        // large-message form handled in setTitleAndContent.
        proxy.setTitleAndContent(title, msg);
        proxy.setDuration(duration);
        return proxy;
    }

    public static MessageNotifySnack makeToast(@NonNull View view, @NonNull int msgRes, int duration) {
        return makeToastWithRes(view, msgRes, duration);
    }

    public static MessageNotifySnack makeToastText(@NonNull View view, @NonNull CharSequence text, int duration) {
        return makeToastWithText(view, text, duration);
    }

    /**
     * Bottom-anchored bars use SnackbarToastLayout, so setAction, setVersionSwitchAction,
     * setVersionSwitchChecked and setTitleAndContent must not be called on them, because their
     * casts would throw ClassCastException.
     */
    public static MessageNotifySnack makeToastWithRes(@NonNull View view, @NonNull int msgRes, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        SnackbarToastLayout contentView =
                new SnackbarToastLayout( view.getContext());

        MessageNotifySnack proxy = new MessageNotifySnack(view.getContext(), parent, contentView, contentView, 0, Gravity.BOTTOM);
        // The resource is resolved here with the view's context, so an unknown id throws while the
        // bar is being built, before it is shown.
        proxy.setMessage(view.getContext().getString(msgRes));
        proxy.setDuration(duration);
        return proxy;
    }

    public static MessageNotifySnack makeToastWithText(@NonNull View view, @NonNull CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        SnackbarToastLayout contentView =
                new SnackbarToastLayout( view.getContext());

        MessageNotifySnack proxy = new MessageNotifySnack(view.getContext(), parent, contentView, contentView, 0, Gravity.BOTTOM);
        proxy.setMessage(text);
        proxy.setDuration(duration);
        return proxy;
    }

    @Nullable
    public static ViewGroup findSuitableParent(View view) {
        // Holds the last FrameLayout passed on the way up, which is the outermost one seen because
        // the walk moves toward the root. Example: from a button inside FrameLayout A inside
        // FrameLayout B, neither with the content id and nothing above B, the result is B.
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // Guards the first pass when the caller passed null, so the method returns null
            // instead of throwing.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // A parent that is not a View ends the walk, leaving the fallback as the result.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * A frame for bar content that centers each child horizontally and sets the width of
     * full-width children to the content width, which shrinks in landscape.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final class MsgSnackbarLayout extends SnackbarBaseLayout {
        public MsgSnackbarLayout(Context context) {
            super(context);
        }

        public MsgSnackbarLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            final int childCount = getChildCount();

            // The width left after the base measure, minus horizontal padding. Example: a measured
            // width of 1000 px with 20 px of padding on each side gives 960, which landscape cuts
            // to (int)(960 × 0.52) = 499.
            int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

            boolean isLandscape = getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            if (isLandscape) {
                // In landscape the content only takes a fixed share of the available width
                contentWidth = (int) (contentWidth * 0.52);
            }


            // Center every child horizontally and re-measure those set to MATCH_PARENT
            // to the content width
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // The cast assumes every child carries FrameLayout parameters; any other kind
                // throws ClassCastException.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                child.setLayoutParams(lp);
                // Only MATCH_PARENT children are measured again. They keep the height the base
                // measure gave, and this layout's own measured size stays unchanged.
                if (child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    child.measure(
                            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
            }
        }
    }

    @NonNull
    public MessageNotifySnack setAction(@Nullable final View.OnClickListener listener) {
        // The cast limits this method to bars built by makeSnack and its text wrappers.
        SnackbarContentLayout contentView = (SnackbarContentLayout) snackbarView.getChildAt(0);
        View titleView = contentView.getTitleView();
        View messageView = contentView.getContentView();
        // The view named actionView here is the message text view. Taps on the title and content
        // are forwarded to it, so all three reach the same listener and the same dismiss path.
        TextView actionView = contentView.getMessageView();

        // A null listener clears all three click listeners, so no tap dismisses the bar.
        if (listener == null) {
            actionEnabled = false;
            titleView.setOnClickListener(null);
            messageView.setOnClickListener(null);
            actionView.setOnClickListener(null);
        } else {
            actionEnabled = true;
            titleView.setOnClickListener(view -> performTitleClick(actionView, view));
            messageView.setOnClickListener(view -> performContentClick(actionView, view));

            actionView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener receives the bar's root view, not the tapped text view.
                            listener.onClick(snackbarView);
                            // Now dismiss the Snackbar
                            dispatchDismiss(Callback.dismissAction);
                        }
                    });
        }
        return this;
    }

    @NonNull
    public MessageNotifySnack setVersionSwitchAction(@Nullable final View.OnClickListener listener) {
        SnackbarContentLayout contentView = (SnackbarContentLayout) snackbarView.getChildAt(0);
        // The card around the switch forwards its taps to the switch through performClick, so
        // those taps share the pending guard below.
        View versionSwitchParent = contentView.getVersionSwitchParent();
        ImageView versionSwitch = contentView.getVersionSwitch();

        if (listener == null) {
            actionEnabled = false;
            versionSwitch.setOnClickListener(null);
            versionSwitchParent.setOnClickListener(null);
        } else {
            actionEnabled = true;
            versionSwitchParent
                    .setOnClickListener(view -> performSwitchClick(versionSwitch, view));

            versionSwitch.setOnClickListener(
                    new View.OnClickListener() {
                        // There is one flag per installed listener; each setVersionSwitchAction
                        // call creates a fresh listener with its own flag.
                        private boolean pending;

                        @Override
                        public void onClick(View view) {
                            // The switch turns selected at once. The listener gets the switch view
                            // 300 ms later, and the bar is dismissed afterwards. A tap while a
                            // delayed run is pending is ignored.
                            if (pending) {
                                return;
                            }
                            pending = true;
                            // Nothing here clears the selection again; setVersionSwitchChecked
                            // changes it.
                            view.setSelected(true);
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pending = false;
                                    // Unlike in setAction, the listener gets the switch view
                                    // itself.
                                    listener.onClick(view);
                                    // Now dismiss the Snackbar
                                    dispatchDismiss(Callback.dismissAction);
                                }
                            }, 300);

                        }
                    });
        }
        return this;
    }

    /**
     * The second argument is ignored. These helpers serve as click-listener targets that replay a
     * click on another view.
     */
    public static void performSwitchClick(ImageView versionSwitch, View view) {
        versionSwitch.performClick();
    }

    public static void performContentClick(TextView actionView, View view) {
        actionView.performClick();
    }

    public static void performTitleClick(TextView actionView, View view) {
        actionView.performClick();
    }

    @NonNull
    public MessageNotifySnack setMessage(@NonNull CharSequence message) {
        // Only the two text layouts are updated. A notify bar from makeNotify keeps its text
        // unchanged, as does any other content.
        View view = snackbarView.getChildAt(0);
        if (view instanceof SnackbarContentLayout) {
            TextView tv = ((SnackbarContentLayout) view).getMessageView();
            tv.setText(message);
        } else if (view instanceof SnackbarToastLayout) {
            TextView tv = ((SnackbarToastLayout) view).getMessageView();
            tv.setText(message);
        }
        return this;
    }

    public MessageNotifySnack setTitleAndContent(int titleResId, int descResId) {
        // The cast limits this method to bars from makeNotify or makeNotifyInView.
        SnackNotifyLayout view = (SnackNotifyLayout) snackbarView.getChildAt(0);
        // -1 marks a notice without a title: the title and normal message are hidden and the
        // description goes into the large message view. Any other id shows the title and message
        // and hides the large view.
        if (titleResId == -1) {
            {
                AppCompatTextView tv = (AppCompatTextView) view.getTitleView();
                tv.setVisibility(View.GONE);
            }
            {
                AppCompatTextView tv = (AppCompatTextView) view.getMessageView();
                tv.setVisibility(View.GONE);
            }

            {
                AppCompatTextView tv = (AppCompatTextView) view.getLargeMessageView();
                tv.setVisibility(View.VISIBLE);
                view.getLargeMessageView().setText(descResId);
            }
        } else {
            {
                AppCompatTextView tv = (AppCompatTextView) view.getTitleView();
                tv.setVisibility(View.VISIBLE);
            }
            {
                AppCompatTextView tv = (AppCompatTextView) view.getMessageView();
                tv.setVisibility(View.VISIBLE);
            }

            {
                AppCompatTextView tv = (AppCompatTextView) view.getLargeMessageView();
                tv.setVisibility(View.GONE);

                view.getTitleView().setText(titleResId);
                view.getMessageView().setText(descResId);
            }
        }
        // In landscape the height fix is posted, so adjustMessageHeight reads getWidth later than
        // this call, after layout has had a chance to run. Only the normal message view is
        // adjusted, not the large one.
        if (view.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            view.post(() -> adjustMessageHeight(view));
        }
        return this;
    }

    @NonNull
    public MessageNotifySnack setVersionSwitchChecked(boolean checked) {
        SnackbarContentLayout layout;
        // The cast limits this method to makeSnack bars. The value sets the selection only and
        // fires no listener.
        layout = (SnackbarContentLayout) snackbarView.getChildAt(0);
        layout.getVersionSwitch().setSelected(checked);
        return this;
    }

    // Grows the message view so that the wrapped lines of its text fit
    public static void adjustMessageHeight(SnackNotifyLayout view) {
        CharSequence text = view.getMessageView().getText();
        Paint paint = view.getMessageView().getPaint();
        LinearLayout cardView = (LinearLayout) view.getCardView();
        LinearLayout.LayoutParams childParamsCv =
                (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // Estimates the width of the text on one line: the full text width plus the card's margins
        // and padding.
        float size = paint.measureText(text.toString()) + childParamsCv.leftMargin + childParamsCv.rightMargin + view.getCardView().getPaddingLeft() + view.getCardView().getPaddingRight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height runs from font top to bottom, so it covers ascent and descent.
        float textHeight = fm.bottom - fm.top;
        // Only text wider than the bar changes the height; shorter text keeps its current height.
        // Example: a size of 900 with a width of 400 gives ceil(2.25) = 3 lines, so the height
        // becomes 3 × textHeight.
        if (size > view.getWidth()) {
            int lineNum = (int) Math.ceil(size / view.getWidth());
            view.getMessageView().setHeight((int) (lineNum * textHeight));
        }
    }
}
