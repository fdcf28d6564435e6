/*
 * Gson maps the reply: status holds the outcome, and data the client's addresses, each parsed as a
 * ProjectAddressResult. data is null when the key is missing.
 */
package com.brateren.atlantis.Pojo.ClientProjectAddress_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET clients/get-addresses/{client_id}.
 */
public class AllProjectAddressData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<ProjectAddressResult> data;

    public Status getStatus() {
        return status;
    }

    public List<ProjectAddressResult> getData() {
        return data;
    }
}
