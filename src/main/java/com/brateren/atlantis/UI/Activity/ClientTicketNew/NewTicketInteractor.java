/*
 * Contract for the data side of ticket creation: callers pass a change listener, and results come
 * back through its callbacks rather than as return values.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.Data;
import com.brateren.atlantis.Pojo.ClientTicket_Item.NewTicketItemParam;

import java.util.List;

public interface NewTicketInteractor {
    interface NewTicketChangeListener{
        void onShowProjectList(List<ClientProjectItem> projectList);
        void onShowDropDown(Data dropDownList);
        void onSuccess();
        void onPostComment();
        void onError(String message);
    }

    /**
     * Loads dropdown options; the implementation also reports the project list through the same
     * listener.
     */
    void getDropDownList(NewTicketChangeListener changeListener);
    void postNewTicket(NewTicketItemParam projectNewComment, NewTicketChangeListener changeListener);
}
