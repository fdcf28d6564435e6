/*
 * Gson fills each field from the key in its @SerializedName and keeps every field as text except
 * states, which arrives as a nested States object. Missing keys leave fields null.
 */
package com.brateren.atlantis.Pojo.ClientProjectAddress_Item;

import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A client's saved address. lat and long come as text.
 */
public class ProjectAddressResult {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("address_name")
    @Expose
    private String addressName;

    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;

    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("states")
    @Expose
    private States states;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("floor_no")
    @Expose
    private String floorNo;

    @SerializedName("room_name")
    @Expose
    private String roomName;

    /**
     * Text, not a number: a lat of "40.7" reaches callers as the String "40.7". A map or distance
     * check must parse it, for example with Double.parseDouble, and must handle null or blank
     * values, which throw there.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    /**
     * The JSON key is long, a reserved word in Java, so the field is named _long and read through
     * getLong.
     */
    @SerializedName("long")
    @Expose
    private String _long;

    public String getId() {
        return id;
    }

    public String getAddressName() {
        return addressName;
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

    public States getStates() {
        return states;
    }

    public String getCountry() {
        return country;
    }

    public String getZip() {
        return zip;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getLat() {
        return lat;
    }

    public String getLong() {
        return _long;
    }
}
