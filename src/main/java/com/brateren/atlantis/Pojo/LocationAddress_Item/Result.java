/*
 * Mirrors the nesting results[].geometry.location of the reply, so a point is read as
 * getGeometry().getLocation().
 */
package com.brateren.atlantis.Pojo.LocationAddress_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One geocoder result; only its point is read.
 */
public class Result {

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing Result instance.
     */
    public static class Geometry {

        @SerializedName("location")
        @Expose
        private Location location;

        public Location getLocation() {
            return location;
        }
    }
}
