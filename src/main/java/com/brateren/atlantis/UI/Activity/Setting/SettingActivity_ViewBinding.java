/*
 * Fills SettingActivity's toolbar, progress layout, six buttons, two linear layouts and two
 * strings from a view tree, and clears the view fields on unbind. The one-argument constructor
 * searches the activity window's decor view, so the activity's layout must already be set. Each
 * lookup fails at once if the id is absent or the view found has a different type.
 */
package com.brateren.atlantis.UI.Activity.Setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live. unbind sets it to null, and that null also marks
   * the bindings as cleared.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
    target.btnBateryDisable = Utils.findRequiredViewAsType(source, R.id.btn_battey_saver_disable, "field 'btnBateryDisable'", Button.class);
    target.btnBateryDisableSteps = Utils.findRequiredViewAsType(source, R.id.btn_battey_saver_disable_steps, "field 'btnBateryDisableSteps'", Button.class);
    target.btnAutoStartEnable = Utils.findRequiredViewAsType(source, R.id.btn_autostart_enable, "field 'btnAutoStartEnable'", Button.class);
    target.btnAutoStartEnableSteps = Utils.findRequiredViewAsType(source, R.id.btn_autostart_enable_steps, "field 'btnAutoStartEnableSteps'", Button.class);
    target.btnUnlockSteps = Utils.findRequiredViewAsType(source, R.id.btn_unlock_steps, "field 'btnUnlockSteps'", Button.class);
    target.btnUnlockStepsSam = Utils.findRequiredViewAsType(source, R.id.btn_autostart_enable_sam, "field 'btnUnlockStepsSam'", Button.class);
    target.llAppLocaking = Utils.findRequiredViewAsType(source, R.id.ll_app_locking, "field 'llAppLocaking'", LinearLayout.class);
    target.llAutoStart = Utils.findRequiredViewAsType(source, R.id.ll_autostart, "field 'llAutoStart'", LinearLayout.class);

    // Both strings are read through the source view's context resources, so they follow that
    // context's configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strRetry = res.getString(R.string.retry);
    target.strError = res.getString(R.string.callout_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten view fields are set to null. strRetry and strError keep their values after
    // unbind.
    target.toolbar = null;
    target.progressEmpty = null;
    target.btnBateryDisable = null;
    target.btnBateryDisableSteps = null;
    target.btnAutoStartEnable = null;
    target.btnAutoStartEnableSteps = null;
    target.btnUnlockSteps = null;
    target.btnUnlockStepsSam = null;
    target.llAppLocaking = null;
    target.llAutoStart = null;
  }
}
