/*
 * Binds the four views of a shift row into a WorkByDayListAdapter.ViewHolder: project name, a
 * FontText detail view, shift time and location. The constructor finds each view by id under the
 * row's root and casts it to the declared type. unbind nulls those fields and its own target
 * reference.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;

public class WorkByDayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WorkByDayListAdapter.ViewHolder target;

  @UiThread
  public WorkByDayListAdapter$ViewHolder_ViewBinding(WorkByDayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view is of another type.
    target.txtProjectname = Utils.findRequiredViewAsType(source, R.id.txt_projectname, "field 'txtProjectname'", TextView.class);
    target.ftDetail = Utils.findRequiredViewAsType(source, R.id.ft_detail, "field 'ftDetail'", FontText.class);
    target.txtShiftTime = Utils.findRequiredViewAsType(source, R.id.txt_shift_time, "field 'txtShiftTime'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkByDayListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProjectname = null;
    target.ftDetail = null;
    target.txtShiftTime = null;
    target.txtLocation = null;
  }
}
