/*
 * Wraps the client_tickets array. Gson parses each entry as a TicketItem, and the list is null if
 * the key is absent.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tickets of a client.
 */
public class ClientTicketItem {

    @SerializedName("client_tickets")
    @Expose
    private List<TicketItem> clientTickets;

    public List<TicketItem> getClientTickets() {
        return clientTickets;
    }
}
