/*
 * Frame layout that watches the window's visible area and adds bottom padding equal to the part of
 * the screen covered from below, such as by a soft keyboard, so content stays above it. Measuring
 * registers it as a global layout listener on the activity's decor view and records the screen
 * size; each layout pass then compares the visible height with the previous one. Padding changes
 * only when VersionUtils.isAfter21() returns true. The context must be an Activity.
 */
package com.brateren.atlantis.UI.Custom_Widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brateren.atlantis.Utils.VersionUtils;

public class LinearLayoutThatDetectsSoftKeyboard extends FrameLayout implements
        ViewTreeObserver.OnGlobalLayoutListener {
    public int lastVisibleDecorViewHeight;
    public View decorView;
    public Point screenSize;
    public int previousSize;
    /**
     * A visible-height change smaller than this many pixels is not treated as the keyboard opening
     * or closing.
     */
    public int MIN_KEYBOARD_HEIGHT_PX = 150;

    public final Rect windowVisibleDisplayFrame = new Rect();

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Activity activity = (Activity) getContext();
        decorView = activity.getWindow().getDecorView();
        // Re-registers this listener on every measure pass, keeping a single registration.
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDetachedFromWindow() {
        // decorView stays null if this view was never measured, so there is nothing to unregister.
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
        int visibleDecorViewHeight = windowVisibleDisplayFrame.height();
        // Screen height hidden below the visible frame; with a 1920 px screen and a frame ending
        // at 1200 this gives 720 px of padding.
        int currentPrivateBottomPadding = screenSize.y
                - windowVisibleDisplayFrame.bottom;
        if (currentPrivateBottomPadding != previousSize) {
            if (VersionUtils.isAfter21())
                setPadding(0, 0, 0, currentPrivateBottomPadding);
        }
        // Zero before the first layout pass, so the first call only records the height.
        if (lastVisibleDecorViewHeight != 0) {
            // A drop of more than 150 px, for example from 1800 to 1100, counts as the keyboard
            // opening.
            if (lastVisibleDecorViewHeight > visibleDecorViewHeight
                    + MIN_KEYBOARD_HEIGHT_PX) {
                currentPrivateBottomPadding = screenSize.y
                        - windowVisibleDisplayFrame.bottom;

                if (VersionUtils.isAfter21())
                    setPadding(0, 0, 0, currentPrivateBottomPadding);
            } else if (lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight) {
                // Reached when the visible height grew by more than 150 px, taken as the keyboard
                // closing, so padding is cleared.
                if (VersionUtils.isAfter21())
                    setPadding(0, 0, 0, 0);

                currentPrivateBottomPadding = 0;
            } else {
                currentPrivateBottomPadding = 0;
            }
            // Kept for the comparison at the top of the next call.
            previousSize = currentPrivateBottomPadding;
        }
        lastVisibleDecorViewHeight = visibleDecorViewHeight;

    }

}
