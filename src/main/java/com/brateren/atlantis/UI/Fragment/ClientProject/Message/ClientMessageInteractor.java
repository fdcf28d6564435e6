/*
 * Contract for loading ticket lists: with a project id for one project, without one for the
 * client's tickets; results return through MessageChangeListener.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;

import java.util.ArrayList;

public interface ClientMessageInteractor {
    void getTicketList(MessageChangeListener listener);

    void getTicketList(String params, MessageChangeListener listener);



    interface MessageChangeListener {
        void setTicketList(ArrayList<TicketItem> ticketItems);

        void onSuccess();

        void onError(String error);
    }
}
