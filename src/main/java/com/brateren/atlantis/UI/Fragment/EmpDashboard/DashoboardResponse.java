/*
 * Gson fills the two fields from the reply's status and data keys. A reply that lacks a key leaves
 * its getter returning null.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET shift/current (time): the current and future shifts.
 */
public class DashoboardResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ResponseListData data;

    public Status getStatus() {
        return status;
    }

    public ResponseListData getData() {
        return data;
    }
}
