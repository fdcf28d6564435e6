/*
 * Callback a list row uses to report a remove tap at a position, or a modify request.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.Interface;

public interface RemoveClickListner {


    void OnRemoveClick(int position);

    void OnModify(int integer);

}
