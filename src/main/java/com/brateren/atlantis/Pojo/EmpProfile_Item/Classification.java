/*
 * Gson fills name and description straight from the JSON keys of the same names; there are no
 * setters, so the values come only from parsed JSON.
 */
package com.brateren.atlantis.Pojo.EmpProfile_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A classification (trade) of a technician.
 */
public class Classification {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
