/*
 * Binds Page_Two_Frag's four fields to its layout and routes the next button's clicks to
 * onClickSubmit through a debouncing listener. The button is also kept in view7f0a00e0 so unbind
 * can remove that listener after nulling the fragment's fields; unbind throws if the binding was
 * already cleared. The add button btn is only bound here, and the fragment attaches its own
 * listener to it in init.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;

public class Page_Two_Frag_ViewBinding implements Unbinder {
  public Page_Two_Frag target;

  /**
   * Keeps the next button so unbind can still reach it after target.btnNext is nulled.
   */
  public View view7f0a00e0;

  @UiThread
  public Page_Two_Frag_ViewBinding(final Page_Two_Frag target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so one reference serves the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickSubmit'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, so the call does not depend on the
        // field that unbind clears.
        target.onClickSubmit();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", CustomEditText.class);
    // init sets this button's listener, so the binding must run before init.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_Two_Frag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.btn = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // listener.
    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
  }
}
