/*
 * Screen side of the ticket list: progress when a load starts, then the list, then success or
 * error.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;

import java.util.ArrayList;

public interface ClientMessageView {
    void setTicketList(ArrayList<TicketItem> tickets);

    void onShowProgress();

    void onSuccess();

    void onError(String error);
}
