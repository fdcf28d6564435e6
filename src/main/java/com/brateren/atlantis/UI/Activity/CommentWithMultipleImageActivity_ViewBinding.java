/*
 * Wires a CommentWithMultipleImageActivity to its layout. The constructor finds each required view
 * under a root view, casts it to the field's type and stores it on the activity. It also gives the
 * send view a click listener that calls onClickSend. unbind reverses this: it clears the
 * activity's view fields and detaches the listener, and it may run only once per binding.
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
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class CommentWithMultipleImageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public CommentWithMultipleImageActivity target;

  /**
   * The send view is kept here so unbind can still remove its click listener after the activity's
   * ftSend field has been cleared.
   */
  public View view7f0a01f0;

  @UiThread
  public CommentWithMultipleImageActivity_ViewBinding(CommentWithMultipleImageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentWithMultipleImageActivity_ViewBinding(final CommentWithMultipleImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", CustomEditText.class);
    // ft_send is looked up once as a plain View, so the same instance serves both the field cast
    // and the listener; the description string names both uses for the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ft_send, "field 'ftSend' and method 'onClickSend'");
    target.ftSend = Utils.castView(view, R.id.ft_send, "field 'ftSend'", FontText.class);
    view7f0a01f0 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a click arriving while an
    // earlier one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentWithMultipleImageActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComment = null;
    target.ftSend = null;
    target.tvToolbarTitle = null;
    target.tvToolbarSubTitle = null;
    target.recyclerview = null;
    target.viewPager = null;

    // Detaching the listener drops the reference the anonymous listener holds to the activity.
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
