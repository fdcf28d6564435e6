/*
 * Binds TripActivity's speedView from a root view, failing if the id is missing or is not a
 * SpeedView. unbind clears that field once, and a second call throws.
 */
package com.brateren.atlantis.UI.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.github.anastr.speedviewlib.SpeedView;

public class TripActivity_ViewBinding implements Unbinder {
  public TripActivity target;

  @UiThread
  public TripActivity_ViewBinding(TripActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripActivity_ViewBinding(TripActivity target, View source) {
    this.target = target;

    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", SpeedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedView = null;
  }
}
