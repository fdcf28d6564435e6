/*
 * Carries the contact block of a profile reply; Gson sets each field from its snake_case key and
 * the getters hand the values back unchanged. All fields but state are plain strings; state is
 * parsed as a nested States object, so a key holding a bare string would fail to parse.
 */
package com.brateren.atlantis.Pojo.EmpProfile_Item;

import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A technician's phone numbers and home address.
 */
public class UserAddressDetail {

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("phone_no")
    @Expose
    private String phoneNo;

    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;

    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Same States type that the shift Address reads, but here it sits under the key "state" rather
     * than "states".
     */
    @SerializedName("state")
    @Expose
    private States state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("zip")
    @Expose
    private String zip;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public States getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZip() {
        return zip;
    }
}
