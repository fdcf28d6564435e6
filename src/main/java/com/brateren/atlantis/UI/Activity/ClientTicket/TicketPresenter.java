/*
 * Actions the ticket screen requests: send a comment, or load a ticket by id.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;

public interface TicketPresenter {
    void postComment(TicketItemParam ticketItemParam);
    void getComment(String id);
}
