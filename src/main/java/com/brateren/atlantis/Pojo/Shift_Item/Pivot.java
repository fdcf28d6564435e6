package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs a schedule id with a sow id, both as Strings.
 */
public class Pivot {

    @SerializedName("schedule_id")
    @Expose
    public String scheduleId;
    @SerializedName("sow_id")
    @Expose
    public String sowId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSowId() {
        return sowId;
    }

    public void setSowId(String sowId) {
        this.sowId = sowId;
    }

}
