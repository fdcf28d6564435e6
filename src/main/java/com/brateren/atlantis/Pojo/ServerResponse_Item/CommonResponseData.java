package com.brateren.atlantis.Pojo.ServerResponse_Item;

import com.brateren.atlantis.UI.API.ClientAddress.AddressData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plain post calls: a status, and for a new address the id the server gave it.
 */
public class CommonResponseData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private AddressData data;

    public Status getStatus() {
        return status;
    }

    public AddressData getData() {
        return data;
    }
}
