/*
 * Gson maps the whole reply body onto this class: status holds the outcome, and data the list of
 * requests, each parsed as a CalledRequestData.
 */
package com.brateren.atlantis.Pojo.Callout;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of POST call-out-requests: the requests in the chosen range.
 */
public class CalloutRequestResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<CalledRequestData> data;

    public Status getStatus() {
        return status;
    }

    public List<CalledRequestData> getData() {
        return data;
    }
}
