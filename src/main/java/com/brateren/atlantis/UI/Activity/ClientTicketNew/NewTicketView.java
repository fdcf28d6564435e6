/*
 * Callbacks the new-ticket screen implements so the presenter can show progress, fill the
 * dropdowns and project list, and report success or errors.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.Data;

import java.util.List;

public interface NewTicketView {
    void showProgress();
    void showDropDown(Data dropDownList);
    void showProjectList(List<ClientProjectItem> projectList);
    void onSuccess();
    void onCommentSuccess();
    void onError(String errorMsg);
}
