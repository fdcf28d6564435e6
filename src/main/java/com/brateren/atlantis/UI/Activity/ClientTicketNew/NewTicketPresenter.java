/*
 * Actions the new-ticket screen asks of its presenter: load dropdown data and submit a ticket.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import com.brateren.atlantis.Pojo.ClientTicket_Item.NewTicketItemParam;

public interface NewTicketPresenter {
    void getDropDownList();
    void postNewTicket(NewTicketItemParam projectNewComment);
}
