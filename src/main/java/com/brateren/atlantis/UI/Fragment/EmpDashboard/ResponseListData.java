/*
 * The payload of the dashboard response, filled by Gson from the JSON keys "current" and "future".
 * Both lists start empty, so a key missing from the JSON leaves an empty list.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseListData {

    @SerializedName("current")
    @Expose
    public List<ShiftResult> data = new ArrayList<>();


    @SerializedName("future")
    @Expose
    public List<ShiftResult> futuredata = new ArrayList<>();

    public List<ShiftResult> getData() {
        return data;
    }

    public void setData(List<ShiftResult> data) {
        this.data = data;
    }

    public List<ShiftResult> getFuturedata() {
        return futuredata;
    }

    public void setFuturedata(List<ShiftResult> futuredata) {
        this.futuredata = futuredata;
    }

}
