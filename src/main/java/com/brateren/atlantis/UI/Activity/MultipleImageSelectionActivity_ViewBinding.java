/*
 * Binds MultipleImageSelectionActivity's pager, two buttons and thumbnail list from a root view.
 * It also resolves three color resources into the activity's int fields using the root's context.
 * unbind clears only the view fields; the color ints hold no view references and stay set. No
 * click listeners are attached here because the activity registers its own in init.
 */
package com.brateren.atlantis.UI.Activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;

public class MultipleImageSelectionActivity_ViewBinding implements Unbinder {
  public MultipleImageSelectionActivity target;

  @UiThread
  public MultipleImageSelectionActivity_ViewBinding(MultipleImageSelectionActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleImageSelectionActivity_ViewBinding(MultipleImageSelectionActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the field named in its description if the id is missing or the view
    // has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Colors are read through the root view's context, so they come from the same resources and
    // theme the views use.
    Context context = source.getContext();
    target.primery = ContextCompat.getColor(context, R.color.primary);
    target.darlPrimery = ContextCompat.getColor(context, R.color.primary_dark);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleImageSelectionActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.recyclerview = null;
  }
}
