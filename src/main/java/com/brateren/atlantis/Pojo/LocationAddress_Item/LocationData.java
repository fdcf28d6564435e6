package com.brateren.atlantis.Pojo.LocationAddress_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the geocoder (GET geocode/json): the places matching an address.
 */
public class LocationData {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
