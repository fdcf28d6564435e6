/*
 * Gson model for a reply that carries only the id of a newly created address.
 */
package com.brateren.atlantis.UI.API.ClientAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressData {
    @SerializedName("address_id")
    @Expose
    public String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
