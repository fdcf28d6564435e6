/*
 * Callback for a row to report modify or remove taps by position.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.Interface;

public interface RemoveClickListner1 {

    public void OnModify(int pos);

    public void OnRemoveClick(int pos);
}
