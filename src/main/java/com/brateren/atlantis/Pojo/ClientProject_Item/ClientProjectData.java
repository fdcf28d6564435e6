/*
 * Gson maps the reply: status holds the outcome, and data the list of projects, each a
 * ClientProjectItem. The list is null when the reply has no data key.
 */
package com.brateren.atlantis.Pojo.ClientProject_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET projects: the client's projects.
 */
public class ClientProjectData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<ClientProjectItem> data;

    public Status getStatus() {
        return status;
    }

    public List<ClientProjectItem> getData() {
        return data;
    }
}
