/*
 * Binds a FileListAdapter.ViewHolder by finding its required title view and resolving the white
 * and primary colors from the row's context into int fields. unbind() clears the target, throwing
 * on a second call, and nulls only the title, since the color ints hold no view reference.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;

public class FileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FileListAdapter.ViewHolder target;

  @UiThread
  public FileListAdapter$ViewHolder_ViewBinding(FileListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorPrimery = ContextCompat.getColor(context, R.color.primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
