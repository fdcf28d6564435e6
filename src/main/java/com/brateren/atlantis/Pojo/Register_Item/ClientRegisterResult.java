package com.brateren.atlantis.Pojo.Register_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the server created for a new client: its contact person and address.
 */
public class ClientRegisterResult {

    @SerializedName("contact_person_id")
    @Expose
    private String contactPersonId;

    @SerializedName("address_id")
    @Expose
    private String addressId;

    public String getContactPersonId() {
        return contactPersonId;
    }

    public String getAddressId() {
        return addressId;
    }
}
