package com.brateren.atlantis.Pojo.Callout_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST request-called-out--; only its status is read.
 */
public class CalloutRequestResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
