/*
 * Grid view that, once expanded, measures itself tall enough to show every row at once instead of
 * scrolling internally, so it can sit inside another scrolling container. While not expanded it
 * measures like a plain GridView.
 */
package com.brateren.atlantis.UI.Custom_Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

//define functionality of expandableheightgridview
public class ExpandableHeightGridView extends GridView {

    public boolean expanded;

    public ExpandableHeightGridView(Context context) {
        super(context);
        expanded = false;
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = false;
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Offering the largest measurable height with AT_MOST lets the grid take the full
            // height of its rows; copying that into the layout params keeps the parent from
            // shrinking it. Layout params must already exist, so the view needs a parent.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK
                    , MeasureSpec.AT_MOST));
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * The new value is used at the next measure pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
