/*
 * Callbacks the ticket screen implements so the presenter can show ticket data, progress, success
 * and error states.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;

public interface TicketView {
    void onShowTicketData(TicketItem item);
    void onSuccess();
    void onCommentSuccess();
    void onError(String msg);
    void onShowProgress();
}
