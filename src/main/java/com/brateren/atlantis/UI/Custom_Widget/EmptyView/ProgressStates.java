/*
 * Keeps one overlay view and a map from each hidden child to the visibility it had; all three show
 * methods share both. Loading and error each build a padded, centred column, then hand it to show.
 * show restores any earlier state before it hides children and adds the overlay, so repeated calls
 * never record GONE as a child's own visibility. showContent undoes exactly what show recorded.
 */
package com.brateren.atlantis.UI.Custom_Widget.EmptyView;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state switching of ProgressRelativeLayout and ProgressFrameLayout. Loading and error hide the
 * layout's own children, except those whose ids are in the skip list, and lay a centred state view
 * over the layout; content takes the state view away and gives the children their visibility back.
 */
final class ProgressStates {
    private final ViewGroup layout;
    /**
     * Holds each child's original visibility, so a child that was INVISIBLE or GONE before comes
     * back that way rather than VISIBLE.
     */
    private final Map<View, Integer> hidden = new HashMap<>();
    private View stateView;

    ProgressStates(ViewGroup layout) {
        this.layout = layout;
    }

    void showContent() {
        if (stateView != null) {
            layout.removeView(stateView);
            stateView = null;
        }
        for (Map.Entry<View, Integer> entry : hidden.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hidden.clear();
    }

    void showLoading(List<Integer> skipIds) {
        LinearLayout view = box();
        view.addView(new ProgressBar(layout.getContext()));
        show(view, skipIds);
    }

    void showError(int icon, String title, String description, String buttonText, View.OnClickListener listener, List<Integer> skipIds) {
        Context context = layout.getContext();
        LinearLayout view = box();
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        view.addView(image);
        view.addView(text(title, 18, Typeface.BOLD));
        view.addView(text(description, 14, Typeface.NORMAL));
        // An empty or null button text leaves out the retry button, and the listener then goes
        // unused.
        if (!TextUtils.isEmpty(buttonText)) {
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(listener);
            view.addView(button);
        }
        show(view, skipIds);
    }

    private void show(View view, List<Integer> skipIds) {
        // Clearing first removes an older overlay and unhides the children. Without it, a second
        // showLoading would store GONE as their visibility and would also hide the old overlay
        // with them.
        showContent();
        // Only children present at this moment are hidden; a child added while a state shows stays
        // visible. A null skip list hides every child.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (skipIds == null || !skipIds.contains(child.getId())) {
                hidden.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
        // The overlay is added after the loop, so it is never hidden itself, and it fills the
        // layout.
        stateView = view;
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private LinearLayout box() {
        LinearLayout box = new LinearLayout(layout.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 16dp converted to pixels, for example 48px at density 3.
        int pad = (int) (16 * layout.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        return box;
    }

    private TextView text(String value, int sp, int style) {
        TextView text = new TextView(layout.getContext());
        text.setText(value);
        text.setTextSize(sp);
        text.setTypeface(null, style);
        text.setGravity(Gravity.CENTER);
        // An empty title or description is hidden, so it takes no space in the column.
        text.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return text;
    }
}
