/*
 * Setters only store bounds, colours and radius; each change of value, whether from apply,
 * setMinStartValue or a touch, goes through setValue, which clamps, rounds, tells the listener and
 * schedules a redraw. onDraw and onTouchEvent derive the same track from the view height, so a
 * value maps to the same x both ways. Bounds set after a value are not enforced until apply runs.
 */
package com.brateren.atlantis.UI.Custom_Widget.SeekBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Whole-number seek bar drawn as a rounded bar, highlighted up to a round thumb. It is set up with
 * chained setters finished by apply(), and tells its listener each value the thumb reaches.
 */
public class CrystalSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float cornerRadius;
    private float minValue;
    private float maxValue = 100;
    /**
     * Held as a float but, after any setValue, a whole number within the bounds.
     */
    private float value;
    private int barColor = Color.GRAY;
    private int highlightColor = Color.BLACK;
    private OnSeekbarChangeListener listener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalSeekbar setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public CrystalSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalSeekbar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public CrystalSeekbar setBarHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    /**
     * Puts the thumb back inside the new bounds and redraws.
     */
    public void apply() {
        setValue(value);
    }

    /**
     * Moves the thumb to the value, kept within the bounds.
     */
    public CrystalSeekbar setMinStartValue(float startValue) {
        setValue(startValue);
        return this;
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
        if (listener != null) {
            // Reports the current value at once, so the listener starts in step without waiting
            // for a change.
            listener.valueChanged(Math.round(value));
        }
    }

    private void setValue(float newValue) {
        // Clamp then round: with bounds 0..100, 104.6 becomes 100 and 2.5 becomes 3. The listener
        // is told even when nothing changed, as from apply.
        value = Math.round(Math.max(minValue, Math.min(maxValue, newValue)));
        if (listener != null) {
            listener.valueChanged(Math.round(value));
        }
        invalidate();
    }

    private float thumbRadius() {
        // The thumb is as tall as the view, and the track is inset by this radius at each end so
        // the thumb stays inside the view.
        return getHeight() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        // With width 200, height 24 and no padding, r is 12, the track runs 12..188 and value 50
        // of 0..100 gives x = 100. Equal bounds pin the thumb at the left instead of dividing by
        // zero.
        float x = maxValue > minValue ? left + (right - left) * (value - minValue) / (maxValue - minValue) : left;
        float half = r / 3f;
        // The bar is a third of the view height thick, centred on y = r.
        bar.set(left, r - half, right, r + half);
        paint.setColor(barColor);
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
        bar.right = x;
        paint.setColor(highlightColor);
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
        canvas.drawCircle(x, r, r, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        if (right > left) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Inverse of the onDraw mapping: on the track 12..188, a touch at x = 56 gives 100 *
            // 44 / 176 = 25.
            float next = minValue + (maxValue - minValue) * (event.getX() - left) / (right - left);
            // Only a change of the clamped, rounded value calls setValue, so the listener hears
            // each whole number once as the thumb passes it.
            if (Math.round(Math.max(minValue, Math.min(maxValue, next))) != Math.round(value)) {
                setValue(next);
            }
        }
        // Consumes every event while enabled, even on a track too narrow to use, so move events
        // keep arriving.
        return true;
    }
}
