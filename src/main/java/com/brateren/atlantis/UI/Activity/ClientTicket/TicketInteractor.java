/*
 * Contract for the ticket data layer: it posts a comment and loads a ticket's details, and each
 * outcome is reported asynchronously through a TicketChangeListener.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;

public interface TicketInteractor {
    void postComment(TicketItemParam ticketItemParam, TicketChangeListener changeListener);
    void getCommentData(String id, TicketChangeListener changeListener);

    interface TicketChangeListener{
        void onShowCommentData(TicketItem item);
        void onSuccess();
        void onPostComment();
        void onError(String message);
    }
}
