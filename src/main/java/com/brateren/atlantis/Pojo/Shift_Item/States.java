/*
 * Gson model of one entry in the states list that AllStateApiPresenterImpl hands to
 * AllStateApiView. Each field is read from its snake_case key and stays null when that key is
 * absent.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state of the country: id, full name and short code.
 */
public class States {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    @SerializedName("state_code")
    @Expose
    private String stateCode;

    public String getId() {
        return id;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateCode() {
        return stateCode;
    }
}
