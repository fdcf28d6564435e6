/*
 * One latitude and longitude pair; both are boxed Doubles, so a missing key leaves null, and
 * unboxing that null throws.
 */
package com.brateren.atlantis.Pojo.LocationAddress_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point of a geocoder result.
 */
public class Location {

    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
