/*
 * Gson target for the work-list reply: Status plus one WorkHourResult under "data". Data stays
 * null when that key is absent, so read the status first.
 */
package com.brateren.atlantis.Pojo.WorkHour_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET shift/work-list.
 */
public class WorkHourData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private WorkHourResult data;

    public Status getStatus() {
        return status;
    }

    public WorkHourResult getData() {
        return data;
    }
}
