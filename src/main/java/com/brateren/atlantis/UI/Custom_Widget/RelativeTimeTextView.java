package com.brateren.atlantis.UI.Custom_Widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows how long ago (or how far ahead) a moment is, such as "5 minutes ago", and
 * keeps that text current once a minute while it is on screen.
 */
public class RelativeTimeTextView extends AppCompatTextView {
    private long referenceTime = -1;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            update();
            postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
        }
    };

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The moment, in milliseconds since the epoch.
     */
    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
        update();
    }

    private void update() {
        if (referenceTime >= 0) {
            setText(DateUtils.getRelativeTimeSpanString(referenceTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(updater);
        postDelayed(updater, DateUtils.MINUTE_IN_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updater);
        super.onDetachedFromWindow();
    }
}
