/*
 * Gson target for the zip lookup reply: a Status, which PincodeApiInteractorImpl checks before
 * use, and a Data1 under "data" that stays null when absent.
 */
package com.brateren.atlantis.UI.API.Pincode;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET clients/get-address-by-zip/{pincode}.
 */
public class PincodeResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private Data1 data;

    public Status getStatus() {
        return status;
    }

    public Data1 getData() {
        return data;
    }
}
