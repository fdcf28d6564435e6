/*
 * Binds the views of one MultipleFileAdapter row to its ViewHolder's fields by id and wires the
 * delete view's click to onClickDel; unbind undoes both. The constructor throws if a view is
 * missing from source or has the wrong type. unbind clears the fields and the listener, and may
 * run only once per binding.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class MultipleFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MultipleFileAdapter.ViewHolder target;

  /**
   * Keeps the delete view so that unbind can remove the click listener it set. The target's ftDel
   * field is already cleared by then, so it cannot be used for this.
   */
  public View view7f0a01eb;

  @UiThread
  public MultipleFileAdapter$ViewHolder_ViewBinding(final MultipleFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgBackdrop = Utils.findRequiredViewAsType(source, R.id.img_backdrop, "field 'imgBackdrop'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txt_designation, "field 'txtDesignation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ft_del, "field 'ftDel' and method 'onClickDel'");
    target.ftDel = Utils.castView(view, R.id.ft_del, "field 'ftDel'", FontText.class);
    view7f0a01eb = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before it re-enables
    // itself, so a rapid double tap calls onClickDel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleFileAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackdrop = null;
    target.txtName = null;
    target.txtDesignation = null;
    target.ftDel = null;

    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
  }
}
