/*
 * Gson maps the reply: status holds the outcome, and data is a list of ClientTicketItem wrappers,
 * each with its own list of TicketItem, so reaching a ticket takes two levels.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET tickets; the first entry holds the client's tickets.
 */
public class ClientTicketData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<ClientTicketItem> data;

    public Status getStatus() {
        return status;
    }

    public List<ClientTicketItem> getData() {
        return data;
    }
}
