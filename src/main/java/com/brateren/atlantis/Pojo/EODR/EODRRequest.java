/*
 * Carries the core EODR fields as a plain Gson-mapped object, with @SerializedName tying each
 * field to its snake_case JSON key. Unlike the parcelable report classes, it has no logs,
 * technician, images or created-at fields and cannot be passed through a Parcel. Objects are built
 * through the implicit no-arg constructor and filled by Gson or by the setters.
 */
package com.brateren.atlantis.Pojo.EODR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EODRRequest {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("shift_id")
    public String shiftID;

    @Expose
    @SerializedName("technician_id")
    public String technicianID;

    /**
     * Kept as a String, so Gson writes it as a JSON string whatever value the caller sets.
     */
    @Expose
    @SerializedName("sent_to_poc")
    public String sentToPOC;

    /**
     * Serialized as a JSON array of strings; a null list is sent as null or omitted depending on
     * how the Gson instance treats nulls.
     */
    @Expose
    @SerializedName("task_completed_today")
    public List<String> taskCompletedToday;

    @Expose
    @SerializedName("task_for_tomorrow")
    public List<String> taskForTomorrow;

    @Expose
    @SerializedName("issues_and_concerns")
    public String issue_and_concerns;

    @Expose
    @SerializedName("ap_assets_onsite")
    public String apAssestOnsite;

    /**
     * Overtime hours travel as text, so callers must format the number into a string before
     * setting it.
     */
    @Expose
    @SerializedName("ot_hours")
    public String otHours;

    /**
     * Also text, so a count of technicians is sent as a JSON string rather than a number.
     */
    @Expose
    @SerializedName("ot_techs_onsite")
    public String otTechsOnsite;

    @Expose
    @SerializedName("status")
    public String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShiftID() {
        return shiftID;
    }

    public void setShiftID(String shiftID) {
        this.shiftID = shiftID;
    }

    public String getTechnicianID() {
        return technicianID;
    }

    public void setTechnicianID(String technicianID) {
        this.technicianID = technicianID;
    }

    public String getSentToPOC() {
        return sentToPOC;
    }

    public void setSentToPOC(String sentToPOC) {
        this.sentToPOC = sentToPOC;
    }

    public List<String> getTaskCompletedToday() {
        return taskCompletedToday;
    }

    public void setTaskCompletedToday(List<String> taskCompletedToday) {
        this.taskCompletedToday = taskCompletedToday;
    }

    public List<String> getTaskForTomorrow() {
        return taskForTomorrow;
    }

    public void setTaskForTomorrow(List<String> taskForTomorrow) {
        this.taskForTomorrow = taskForTomorrow;
    }

    public String getIssue_and_concerns() {
        return issue_and_concerns;
    }

    public void setIssue_and_concerns(String issue_and_concerns) {
        this.issue_and_concerns = issue_and_concerns;
    }

    public String getApAssestOnsite() {
        return apAssestOnsite;
    }

    public void setApAssestOnsite(String apAssestOnsite) {
        this.apAssestOnsite = apAssestOnsite;
    }

    public String getOtHours() {
        return otHours;
    }

    public void setOtHours(String otHours) {
        this.otHours = otHours;
    }

    public String getOtTechsOnsite() {
        return otTechsOnsite;
    }

    public void setOtTechsOnsite(String otTechsOnsite) {
        this.otTechsOnsite = otTechsOnsite;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
