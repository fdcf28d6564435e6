/*
 * Gson model of one payroll entry. Day, hours, total, status and note are all kept as the Strings
 * the server sends, so any arithmetic or status matching needs parsing by the caller. The nested
 * Schedule links the entry to its shift and, through it, to the project.
 */
package com.brateren.atlantis.Pojo.WorkHour_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The pay of one shift: its day, hours worked, amount (total, as text) and approval status.
 */
public class Payroll {

    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("hours")
    @Expose
    private String hours;

    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("schedule")
    @Expose
    private Schedule schedule;

    public String getDay() {
        return day;
    }

    public String getHours() {
        return hours;
    }

    public String getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
