/*
 * Draws a ripple animation around a phone image near the bottom of the view. The phone bitmap, a
 * filled disc and a logo sit on top of the ripple. While running, start() drives waveRunnable,
 * which adds a new ValueAnimator ring every repeatDelay milliseconds. onDraw paints each running
 * ring at its animated radius with an alpha that fades as it grows, drops finished rings, and
 * redraws every 10 ms while any remain. onSizeChanged sets maxRadius and the bitmap rectangles
 * from the view size. stop() ends new rings and recycles the bitmaps, and both onDraw and
 * onSizeChanged decode the bitmaps again whenever they are null.
 */
package com.lornenex.pro.dvr.vantrue.widget.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solleza.vantrue.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.lornenex.pro.dvr.vantrue.utils.DisplayUtils;

public class WaveView extends View {
    public Paint bitmapPaint;
    public Bitmap phoneBitmap;
    public Bitmap logoBitmap;
    public final Rect phoneRect = new Rect();
    public final Rect logoRect = new Rect();
    public Paint wavePaint = null;
    public Paint centerPaint = null;

    public final Interpolator interpolator;
    public final List<ValueAnimator> animators;

    public boolean running;
    /**
     * ringColor colors both the wave and center paints; ringInset makes the center disc and the
     * starting ring radius smaller than half the phone bitmap.
     */
    public int ringColor, ringInset;

    public int duration;
    public int repeatDelay;
    public float minRadius;
    /**
     * Stays 0 until onSizeChanged runs.
     */
    public float maxRadius;
    public int bottomOffset;

    public WaveView(Context context) {
        this(context, null);
    }

    /**
     * Alpha of a ring: fades out as its radius grows from minRadius to maxRadius.
     */
    public final int computeAlpha(float r) {
        // Example: with minRadius 50 and maxRadius 500, r = 275 gives 255 × (1 − 225/450) = 127; r
        // = 50 gives 255 and r = 500 gives 0. If maxRadius is 0 or less, the method returns 1.
        if (maxRadius > 0) {
            return (int) (255.0f * (1.0f - (r - minRadius) / (maxRadius - minRadius)));
        }
        return 1;
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean isRunning() {
        return running;
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        interpolator = new AccelerateInterpolator();
        animators = new ArrayList<>();
        running = false;

        repeatDelay = 600;
        minRadius = 30;

        duration = 5000;

        // Must come before initResources, which reads ringColor and ringInset to build the paints
        // and minRadius.
        readAttributes(context, attrs);

        initResources();
    }

    public final void initResources() {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        phoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connecting_phone);
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connecting_logo);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStrokeWidth(1);
        wavePaint.setColor(ringColor);
        wavePaint.setDither(true);
        wavePaint.setStyle(Paint.Style.FILL);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStrokeWidth(1);
        centerPaint.setColor(ringColor);
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.FILL);

        // Replaces the constructor's 30: half the shorter bitmap side minus the inset, e.g. a
        // 120×100 bitmap with inset 5 gives 45.
        minRadius = Math.min(phoneBitmap.getWidth(), phoneBitmap.getHeight()) / 2f - ringInset;
    }

    public final Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            // Once running is false, a post already queued still fires but only checks the flag,
            // so the chain ends.
            if (running) {
                startWave();
                invalidate();
                // Each pass adds one ring, so with duration 5000 and delay 600 up to nine rings
                // (5000/600 ≈ 8.3) overlap.
                postDelayed(waveRunnable, repeatDelay);
            }
        }
    };

    public final void startWave() {
        ValueAnimator animator = new ValueAnimator();
        // The animator takes maxRadius as it is when the animator is created, so a later resize
        // does not change rings already running.
        animator.setFloatValues(minRadius, maxRadius);
        animator.setDuration(duration);
        animator.setRepeatCount(0);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        animators.add(animator);
        animator.start();
    }

    public final void readAttributes(Context ctx, AttributeSet attrs) {
        final TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.WaveView);
        // If the XML omits them, bottomOffset defaults to 40 dp and ringInset to 5 dp, while
        // duration and repeatDelay keep the constructor values 5000 and 600.
        bottomOffset = a.getDimensionPixelSize(2, DisplayUtils.dpToPx(ctx, 40f));

        ringColor = a.getColor(4, ContextCompat.getColor(ctx, R.color.text_add_device));
        ringInset = a.getDimensionPixelSize(0, DisplayUtils.dpToPx(ctx, 5f));
        duration = a.getInt(1, duration);
        repeatDelay = a.getInt(3, repeatDelay);
        a.recycle();
    }

    public void start() {
        // The guard stops a second start() from launching a second chain of posted runnables.
        if (!running) {
            running = true;
            waveRunnable.run();
        }
    }

    public void stop() {
        // Rings already started keep animating and drawing until they end; only the creation of
        // new rings stops here.
        this.running = false;

        if (phoneBitmap != null && !phoneBitmap.isRecycled()) {
            phoneBitmap.recycle();
            phoneBitmap = null;
        }

        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            logoBitmap.recycle();
            logoBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Brings back bitmaps that stop() recycled, so a redraw after stop still has images to
        // draw.
        if (phoneBitmap == null) {
            phoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connecting_phone);
        }

        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connecting_logo);
        }

        {
            final Iterator<ValueAnimator> it = animators.iterator();
            while (it.hasNext()) {
                ValueAnimator animator = it.next();
                // A ring is finished once its animator has ended, whatever maxRadius is now. It is
                // then cancelled and dropped from the list.
                if (animator.isRunning()) {
                    wavePaint.setAlpha(computeAlpha((float) animator.getAnimatedValue()));
                    canvas.drawCircle(
                            getMeasuredWidth() / 2f,
                            getMeasuredHeight() - phoneBitmap.getHeight() / 2f - bottomOffset,
                            (float) animator.getAnimatedValue(),
                            wavePaint
                    );
                } else {
                    animator.cancel();
                    it.remove();
                }
            }
        }

        canvas.drawBitmap(phoneBitmap, null, phoneRect, bitmapPaint);

        // This disc's radius uses the bitmap width only, while minRadius uses the shorter side;
        // the two match for square or wide bitmaps.
        canvas.drawCircle(getMeasuredWidth() / 2f,
                getMeasuredHeight() - phoneBitmap.getHeight() / 2f - bottomOffset,
                phoneBitmap.getWidth() / 2f - ringInset,
                centerPaint
        );

        canvas.drawBitmap(logoBitmap, null, logoRect, bitmapPaint);

        if (animators.size() > 0) {
            // No animator listener triggers a redraw, so this delayed invalidate is what moves the
            // rings, and it stops once the list is empty.
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080 px wide view gives maxRadius 1006.56, so rings grow past the side edges.
        maxRadius = w * 0.932f;

        if (phoneBitmap == null) {
            phoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connecting_phone);
        }

        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connecting_logo);
        }

        // Example: w = 1080, h = 1600, a 200×300 phone bitmap and bottomOffset 120 give the
        // rectangle (440, 1180, 640, 1480).
        phoneRect.set(
                (w - phoneBitmap.getWidth()) / 2,
                h - phoneBitmap.getHeight() - bottomOffset,
                (w + phoneBitmap.getWidth()) / 2,
                h - bottomOffset
        );

        // Centers the logo on the phone's center point, using integer halves of both bitmap
        // heights.
        logoRect.set(
                (w - logoBitmap.getWidth()) / 2,
                h - phoneBitmap.getHeight() / 2 - logoBitmap.getHeight() / 2 - bottomOffset,
                (w + logoBitmap.getWidth()) / 2,
                h - phoneBitmap.getHeight() / 2 + logoBitmap.getHeight() / 2 - bottomOffset
        );
    }
}
