/*
 * A LinearLayout that, on every measure pass, compares the height it is offered with the screen
 * height minus the top of the visible window frame. It reports to the listener whether the
 * shortfall looks like a soft keyboard, and then measures normally.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

    public Listener listener;


    public interface Listener {
        public void onSoftKeyboardShown(boolean isShowing);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int proposedheight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Assumes the view's context is an Activity; any other context throws ClassCastException
        // here.
        final Activity activity = (Activity) getContext();
        final Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is taken as the status bar height.
        final int statusBarHeight = rect.top;
        final int screenheight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Example: screen 1920, frame top 72, offered height 1848 gives difference 0, so false; an
        // offered height of 1000 gives 848, so true.
        final int difference = (screenheight - statusBarHeight) - proposedheight;

        if (listener != null) {
            // A height loss above 128 px is treated as the soft keyboard being shown
            listener.onSoftKeyboardShown(difference > 128);
        }
        // The listener is called before measuring on every pass, so it can receive the same value
        // many times in a row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
