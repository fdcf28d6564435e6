/*
 * Gson maps the reply: status holds the outcome, and data is kept as one raw string of HTML, with
 * no further parsing.
 */
package com.brateren.atlantis.Pojo.ClientProjectInfo_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET projects/{project_id}: the project info as HTML.
 */
public class ClientProjectInfoData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private String data;

    public Status getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
