package com.brateren.atlantis.UI.Custom_Widget.EmptyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * FrameLayout that switches between its content, a loading spinner and an error view with a retry
 * button. Ids in a skip list name children that stay visible, such as the toolbar.
 */
public class ProgressFrameLayout extends FrameLayout {
    private final ProgressStates states = new ProgressStates(this);

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        states.showContent();
    }

    public void showLoading() {
        states.showLoading(null);
    }

    public void showLoading(List<Integer> skipIds) {
        states.showLoading(skipIds);
    }

    public void showError(int icon, String title, String description, String buttonText, View.OnClickListener listener, List<Integer> skipIds) {
        states.showError(icon, title, description, buttonText, listener, skipIds);
    }
}
