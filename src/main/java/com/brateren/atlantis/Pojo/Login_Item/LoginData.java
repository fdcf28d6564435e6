/*
 * Wraps the login reply: the status block and, under data, a Data object with the token and user;
 * data stays null if the reply has no such key.
 */
package com.brateren.atlantis.Pojo.Login_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST users/login.
 */
public class LoginData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
