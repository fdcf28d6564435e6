package com.brateren.atlantis.Pojo.NetworkApi_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST process.php. No screen calls that endpoint; only a status is kept.
 */
public class NetworkApiData {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
