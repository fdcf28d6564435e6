/*
 * Gson maps the reply: status holds the outcome, and data the project's tickets as a flat list of
 * TicketItem, without the ClientTicketItem wrapper that the client ticket reply uses.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET projects/{project_id}/tickets.
 */
public class ProjectTicketData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<TicketItem> data;

    public Status getStatus() {
        return status;
    }

    public List<TicketItem> getData() {
        return data;
    }
}
