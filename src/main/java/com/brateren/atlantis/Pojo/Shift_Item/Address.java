/*
 * Read-only site address parsed by Gson, with no setters. Text parts are strings, the state is a
 * nested States object, and the three geometry values are Doubles. Getters return the fields
 * unchanged, so a caller that unboxes lat, long or punch area must first check for null.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project's site address. lat, long and punch_area (the radius around it where punching
 * is allowed) are numbers and stay null when the server leaves them out.
 */
public class Address {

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
     * The key is "states" here but "state" in the profile's UserAddressDetail, though both parse
     * to States.
     */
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

    @SerializedName("lat")
    @Expose
    private Double lat;

    /**
     * Named _long because long is a Java keyword; its getter is get_long.
     */
    @SerializedName("long")
    @Expose
    private Double _long;

    @SerializedName("punch_area")
    @Expose
    private Double punchArea;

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

    public Double getLat() {
        return lat;
    }

    public Double get_long() {
        return _long;
    }

    public Double getPunchArea() {
        return punchArea;
    }
}
