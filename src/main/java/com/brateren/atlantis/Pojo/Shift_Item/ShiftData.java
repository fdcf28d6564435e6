package com.brateren.atlantis.Pojo.Shift_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET shift/all-- and GET shift/current: a list of shifts.
 */
public class ShiftData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<ShiftResult> data;

    public Status getStatus() {
        return status;
    }

    public List<ShiftResult> getData() {
        return data;
    }
}
