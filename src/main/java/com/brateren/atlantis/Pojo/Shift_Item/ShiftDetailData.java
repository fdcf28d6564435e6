/*
 * Gson target for one shift's detail: Status plus a single ShiftResult, where the list reply uses
 * a List. Data stays null if the reply has no "data" key.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET shift/detail/{shiftId}--: one shift.
 */
public class ShiftDetailData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ShiftResult data;

    public Status getStatus() {
        return status;
    }

    public ShiftResult getData() {
        return data;
    }
}
