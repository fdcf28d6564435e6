/*
 * Gson model of the shift behind a payroll entry or call-out request. It holds the id, day, from
 * and to times and absence reason as raw Strings, plus the Project with its site and contacts.
 * Every field stays null when its key is missing.
 */
package com.brateren.atlantis.Pojo.WorkHour_Item;

import com.brateren.atlantis.Pojo.Shift_Item.Project;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shift a payroll entry or call-out request is for.
 */
public class Schedule {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("day")
    @Expose
    private String day;

    /**
     * Times stay as the server formats them; nothing here parses or compares them.
     */
    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("to")
    @Expose
    private String to;

    @SerializedName("absent_reason")
    @Expose
    private String absentReason;

    @SerializedName("project")
    @Expose
    private Project project;

    public String getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getAbsentReason() {
        return absentReason;
    }

    public Project getProject() {
        return project;
    }
}
