/*
 * Binds Page_Three_Frag's fields to the views of its inflated layout and clears them again. The
 * constructor looks up nine required views by id, casts each to its widget type and stores it on
 * the fragment; it attaches no click handlers, since the fragment wires its radio groups itself in
 * init. unbind nulls the same nine fields once and throws if called again.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.TagGroup;

public class Page_Three_Frag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  public Page_Three_Frag target;

  @UiThread
  public Page_Three_Frag_ViewBinding(Page_Three_Frag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.lvCheckview = Utils.findRequiredViewAsType(source, R.id.lv_checkview, "field 'lvCheckview'", LinearLayout.class);
    target.rdCoi = Utils.findRequiredViewAsType(source, R.id.rd_coi, "field 'rdCoi'", RadioGroup.class);
    target.rdLadder = Utils.findRequiredViewAsType(source, R.id.rd_ladder, "field 'rdLadder'", RadioGroup.class);
    target.coiYes = Utils.findRequiredViewAsType(source, R.id.coi_yes, "field 'coiYes'", RadioButton.class);
    target.coiNo = Utils.findRequiredViewAsType(source, R.id.coi_no, "field 'coiNo'", RadioButton.class);
    target.ldYes = Utils.findRequiredViewAsType(source, R.id.ld_yes, "field 'ldYes'", RadioButton.class);
    target.ldNo = Utils.findRequiredViewAsType(source, R.id.ld_no, "field 'ldNo'", RadioButton.class);
    // Attaches no listener, so the fragment's setBtnNext is never called by this binding.
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_Three_Frag target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.lvCheckview = null;
    target.rdCoi = null;
    target.rdLadder = null;
    target.coiYes = null;
    target.coiNo = null;
    target.ldYes = null;
    target.ldNo = null;
    target.tagGroup = null;
  }
}
