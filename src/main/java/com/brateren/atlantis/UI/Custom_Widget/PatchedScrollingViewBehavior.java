package com.brateren.atlantis.UI.Custom_Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * Keeps a MATCH_PARENT scrolling view inside the screen when it sits under an app bar.
 */
public class PatchedScrollingViewBehavior
        extends AppBarLayout.ScrollingViewBehavior {
    public PatchedScrollingViewBehavior() {
        super();
    }

    public PatchedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (child.getLayoutParams().height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            // If the scrolling view is set to MATCH_PARENT, we need to make sure that is stays
            // within the screen bounds.
            List<View> dependencies = parent.getDependencies(child);

            // Returning false leaves measuring to the default CoordinatorLayout logic.
            if (dependencies.isEmpty()) {
                // If we don't have any dependencies, return false
                return false;
            }

            AppBarLayout appBarLayout = findFirstAppBarLayout(dependencies);
            // The app bar must be laid out first, or its measured height and scroll range are not
            // yet valid.
            if (appBarLayout != null && ViewCompat.isLaidOut(appBarLayout)) {
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    // If we're set to fit system windows, keep the flag on the child
                    ViewCompat.setFitsSystemWindows(child, true);
                }

                // Now let the CoordinatorLayout measure the child, but update the height
                // so that it's valid
                int height = View.MeasureSpec.getSize(parentHeightMeasureSpec)
                        - appBarLayout.getMeasuredHeight()
                        + appBarLayout.getTotalScrollRange();

                // Now measure the scrolling view with the correct height
                parent.onMeasureChild(child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST),
                        heightUsed);
                // True tells CoordinatorLayout the child has been measured here.
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first AppBarLayout in list order, or null if there is none.
     */
    public static AppBarLayout findFirstAppBarLayout(List<View> views) {
        final int size = views.size();
        for (int i = 0; i < size; i++) {
            final View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}
