/*
 * Stand-in for SpeedView (com.github.anastr:speedviewlib), which the registry here does not serve: only the members this app calls.
 * A gauge: an arc filled in proportion to the speed on a 0-100 scale, with the speed written in the middle.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class SpeedView extends View {

    private static final float MAX_SPEED = 100f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float speed;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setColor(Color.LTGRAY);
        speedPaint.set(trackPaint);
        speedPaint.setColor(Color.parseColor("#00BFA5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.DKGRAY);
        speedTo(0f);
    }

    /** Shows the speed at once, also as the content description; past 100 the arc is full. */
    public void speedTo(float speed) {
        this.speed = speed;
        setContentDescription(String.format(Locale.US, "%.1f", speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        arc.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE * Math.max(0f, Math.min(speed, MAX_SPEED)) / MAX_SPEED, false, speedPaint);
        canvas.drawText(getContentDescription().toString(), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
