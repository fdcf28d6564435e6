/*
 * Gson maps the reply: status holds the outcome, and data is parsed into this package's Data type.
 * data is null if the key is missing.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET tickets/dropdowns: the categories and priorities.
 */
public class TicketDropDownData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
