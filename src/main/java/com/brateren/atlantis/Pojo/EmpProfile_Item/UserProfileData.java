/*
 * Wraps the profile reply: the status block, and under data a UserProfileResult that stays null
 * whenever the reply omits that key.
 */
package com.brateren.atlantis.Pojo.EmpProfile_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET users/profile.
 */
public class UserProfileData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private UserProfileResult data;

    public Status getStatus() {
        return status;
    }

    public UserProfileResult getData() {
        return data;
    }
}
