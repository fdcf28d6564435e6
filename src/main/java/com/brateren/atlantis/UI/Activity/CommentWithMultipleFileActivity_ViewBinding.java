/*
 * Connects CommentWithMultipleFileActivity to its layout. The constructor looks up each bound view
 * by id, stores it in the activity's public fields, and attaches a click listener to the send view
 * that calls onClickSend. unbind reverses this by clearing the fields and the listener, and it may
 * be called only once.
 */
package com.brateren.atlantis.UI.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class CommentWithMultipleFileActivity_ViewBinding implements Unbinder {
    public CommentWithMultipleFileActivity target;

    /**
     * Kept only so unbind can detach the send listener.
     */
    public View view2131362288;

    @UiThread
    public CommentWithMultipleFileActivity_ViewBinding(CommentWithMultipleFileActivity target) {
        // Uses the window's decor view as the root for the id lookups, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentWithMultipleFileActivity_ViewBinding(final CommentWithMultipleFileActivity target, View source) {
        this.target = target;

        View view;
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", CustomEditText.class);
        // The required lookups throw when an id is missing from the layout, so every bound view
        // must exist in it.
        view = Utils.findRequiredView(source, R.id.ft_send, "field 'ftSend' and method 'onClickSend'");
        target.ftSend = Utils.castView(view, R.id.ft_send, "field 'ftSend'", FontText.class);
        view2131362288 = view;
        // Debouncing drops rapid repeat taps, so a quick double tap starts validation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentWithMultipleFileActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtComment = null;
        target.ftSend = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubTitle = null;
        target.recyclerview = null;

        view2131362288.setOnClickListener(null);
        view2131362288 = null;
    }
}
