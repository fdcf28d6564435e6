/*
 * Gson model of the zip lookup result that PincodeApiInteractorImpl passes to
 * setAddressFromPincode. City, state and country are plain text, each null when its key is
 * missing.
 */
package com.brateren.atlantis.UI.API.Pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The place a zip code belongs to.
 */
public class Data1 {

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
