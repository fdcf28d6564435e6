/*
 * Callback for a tap and a long press on a list item, given its view and position.
 */
package com.brateren.atlantis.UI.Custom_Widget.RecyclerTouchListener;

import android.view.View;

public interface onItemClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
