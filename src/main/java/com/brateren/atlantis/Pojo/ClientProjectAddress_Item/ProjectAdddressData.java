/*
 * Gson maps the reply: status holds the outcome, and data a single ProjectAddressResult, the
 * project's address, rather than the list that the client address reply carries.
 */
package com.brateren.atlantis.Pojo.ClientProjectAddress_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET projects/{project_id}/address.
 */
public class ProjectAdddressData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ProjectAddressResult data;

    public Status getStatus() {
        return status;
    }

    public ProjectAddressResult getData() {
        return data;
    }
}
