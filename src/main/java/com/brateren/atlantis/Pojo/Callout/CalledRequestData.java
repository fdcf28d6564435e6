/*
 * Gson fills one request from its JSON object using the keys in @SerializedName, and the getters
 * only read those values back. A key missing from the reply leaves its field null.
 */
package com.brateren.atlantis.Pojo.Callout;

import com.brateren.atlantis.Pojo.Shift_Item.AbsentReason;
import com.brateren.atlantis.Pojo.WorkHour_Item.Schedule;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One call-out request of the list; date is empty for a shift call-out, whose day comes from
 * its schedule.
 */
public class CalledRequestData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Filled from the absent_reason key. The getter keeps the field's own spelling,
     * getAbsentReson.
     */
    @SerializedName("absent_reason")
    @Expose
    private AbsentReason absentReson;

    @SerializedName("schedule")
    @Expose
    private Schedule schedule;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public AbsentReason getAbsentReson() {
        return absentReson;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
