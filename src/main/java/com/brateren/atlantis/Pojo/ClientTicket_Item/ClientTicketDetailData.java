/*
 * Gson maps the reply: status holds the outcome, and data holds one TicketItem with its comments
 * and files, the same type the ticket lists use.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET tickets/{ticket_id}.
 */
public class ClientTicketDetailData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private TicketItem data;

    public Status getStatus() {
        return status;
    }

    public TicketItem getData() {
        return data;
    }
}
