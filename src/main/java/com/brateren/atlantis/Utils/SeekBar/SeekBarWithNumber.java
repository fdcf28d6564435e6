/*
 * Builds a vertical pair of views in code: a row of ten equal-width number labels above a seek bar
 * whose progress 0 to 9 stands for the numbers 1 to 10. Every progress change, whether from a drag
 * or from setDefaultSelected, goes through one listener. That listener bolds the matching label
 * and, if a NumberChangeListener is set, reports progress + MIN to it. The label at index i shows
 * i + MIN, so a label's index and the bar's progress are the same number.
 */
package com.brateren.atlantis.Utils.SeekBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over the whole numbers 1 to 10, with the numbers written in a row above it; the
 * chosen number is shown bold and reported to the listener.
 */
public class SeekBarWithNumber extends LinearLayout {

    public interface NumberChangeListener {
        void onNumberChange(int number);
    }

    private static final int MIN = 1;
    private static final int MAX = 10;

    private final LinearLayout numbers;
    private final AppCompatSeekBar seekBar;
    private NumberChangeListener listener;

    public SeekBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numbers = new LinearLayout(context);
        for (int i = MIN; i <= MAX; i++) {
            TextView number = new TextView(context);
            number.setText(String.valueOf(i));
            number.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each of the ten labels an equal share of the row's
            // width.
            numbers.addView(number, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(numbers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new AppCompatSeekBar(context);
        // Progress runs 0..9; for example, progress 4 is the number 5 and bolds the label at index
        // 4.
        seekBar.setMax(MAX - MIN);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showSelected();
                if (listener != null) {
                    // Called for programmatic changes too, not just for drags, since fromUser is
                    // not checked.
                    listener.onNumberChange(progress + MIN);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Progress starts at 0, so the label 1 is bold before any choice is made. No listener can
        // be set yet, so nothing is reported.
        showSelected();
    }

    /**
     * Numbers outside 1..10 are brought to the nearest end.
     */
    public void setDefaultSelected(int number) {
        // Clamped, then shifted: 15 gives 10, so progress 9; 0 gives 1, so progress 0.
        seekBar.setProgress(Math.max(MIN, Math.min(MAX, number)) - MIN);
        // setProgress with the current value fires no change, so the labels are refreshed here
        // directly.
        showSelected();
    }

    public void setRangeSliderListener(NumberChangeListener listener) {
        this.listener = listener;
    }

    private void showSelected() {
        for (int i = 0; i < numbers.getChildCount(); i++) {
            ((TextView) numbers.getChildAt(i)).setTypeface(null, i == seekBar.getProgress() ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }
}
