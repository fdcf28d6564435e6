/*
 * Callback through which the adapter reports the position of the row whose remove icon was tapped.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

public interface RemoveClickListner {

    void OnRemoveClick(int position);

}
