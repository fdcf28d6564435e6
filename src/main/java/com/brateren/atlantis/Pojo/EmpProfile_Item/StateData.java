/*
 * Wraps the states reply: a status block and the list of States entries under data. The list stays
 * null, not empty, when the data key is missing, so a reader must check for null before iterating.
 */
package com.brateren.atlantis.Pojo.EmpProfile_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.brateren.atlantis.Pojo.Shift_Item.States;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET states.
 */
public class StateData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<States> data;

    public Status getStatus() {
        return status;
    }

    public List<States> getData() {
        return data;
    }
}
