/*
 * Binds the address fragment's map and location views by id, and clears them again on unbind.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.google.android.gms.maps.MapView;

public class ClientProjectAddress_ViewBinding implements Unbinder {
  public ClientProjectAddress target;

  @UiThread
  public ClientProjectAddress_ViewBinding(ClientProjectAddress target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientProjectAddress target = this.target;
    // A second unbind throws because the first cleared the target; the map field becomes null,
    // which the fragment's lifecycle methods check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.txtLocation = null;
  }
}
