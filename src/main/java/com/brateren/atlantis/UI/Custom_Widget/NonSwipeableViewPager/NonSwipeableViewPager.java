package com.brateren.atlantis.UI.Custom_Widget.NonSwipeableViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager of the step-by-step forms: the user cannot swipe, pages change only through
 * setCurrentItem, and that change can be slowed by a factor.
 */
public class NonSwipeableViewPager extends ViewPager {
    private double scrollFactor = 1;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
                }
            });
        } catch (ReflectiveOperationException e) {
            // The pager keeps its own scroller and speed.
        }
    }

    /**
     * Page changes take factor times their usual time.
     */
    public void setScrollDurationFactor(double factor) {
        scrollFactor = factor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
