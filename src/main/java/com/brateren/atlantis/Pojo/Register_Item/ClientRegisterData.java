/*
 * Wraps the client registration reply: the status block and, under data, the ids of the created
 * contact person and address in a ClientRegisterResult, which is null when data is missing.
 */
package com.brateren.atlantis.Pojo.Register_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST clients/new--.
 */
public class ClientRegisterData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ClientRegisterResult data;

    public Status getStatus() {
        return status;
    }

    public ClientRegisterResult getData() {
        return data;
    }
}
