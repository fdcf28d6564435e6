/*
 * Gson maps the reply body: status holds the outcome, and data, read through getProfileData, holds
 * the profile with its nested company and phone details.
 */
package com.brateren.atlantis.Pojo.ClientProfile_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET clients/profile.
 */
public class ClientProfileData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ProfileData data;

    public Status getStatus() {
        return status;
    }

    public ProfileData getProfileData() {
        return data;
    }
}
