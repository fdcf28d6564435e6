/*
 * Holds one end-of-day report for a shift as Gson maps it from JSON through the @SerializedName
 * keys, and lets it move between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel are a pair that must read and write the same twelve fields in the same order. The
 * log list and the technician object are not written, so a copy rebuilt from a Parcel carries an
 * empty log list and a null technician. The rest of the class is plain getters, setters and a
 * toString for logging.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.brateren.atlantis.Pojo.Shift_Item.Technicians;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftDetailEODRData implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("shift_id")
    @Expose
    public String shiftID;
    @SerializedName("technician_id")
    @Expose
    public String technicianID;

    @SerializedName("sent_to_poc")
    @Expose
    public String sentToPOC;

    @SerializedName("task_completed_today")
    @Expose
    public List<String> taskCompletedToday;

    @SerializedName("task_for_tomorrow")
    @Expose
    public List<String> taskForTomorrow;

    @SerializedName("issues_and_concerns")
    @Expose
    public String issue_and_concerns;

    @SerializedName("ap_assets_onsite")
    @Expose
    public String apAssestOnsite;

    @SerializedName("ot_hours")
    @Expose
    public String otHours;

    @SerializedName("ot_techs_onsite")
    @Expose
    public String otTechsOnsite;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Starts as an empty list, so an object built through the Parcel constructor returns an empty
     * list here rather than null. A JSON "logs" value or setEodrLogList replaces it.
     */
    @SerializedName("logs")
    @Expose
    public List<EODRLog> eodrLogList=new ArrayList<>();

    /**
     * Not part of the parcel, so it is null on an object made by createFromParcel.
     */
    @SerializedName("technician")
    @Expose
    public Technicians technicians;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel keeps no field names,
     * so swapping two readString calls silently moves values between fields; for example, otHours
     * would receive the text of otTechsOnsite. createStringArrayList gives null where a null list
     * was written, so the task lists keep null across the trip.
     */
    public ShiftDetailEODRData(Parcel in) {
        id = in.readString();
        shiftID = in.readString();
        technicianID = in.readString();
        sentToPOC = in.readString();
        taskCompletedToday = in.createStringArrayList();
        taskForTomorrow = in.createStringArrayList();
        issue_and_concerns = in.readString();
        apAssestOnsite = in.readString();
        otHours = in.readString();
        otTechsOnsite = in.readString();
        status = in.readString();
        createdAt = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and to size typed arrays when an array
     * of these is unparceled.
     */
    public static final Creator<ShiftDetailEODRData> CREATOR = new Creator<ShiftDetailEODRData>() {
        @Override
        public ShiftDetailEODRData createFromParcel(Parcel in) {
            return new ShiftDetailEODRData(in);
        }

        @Override
        public ShiftDetailEODRData[] newArray(int size) {
            return new ShiftDetailEODRData[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve parcelled fields, and flags is not consulted. A field added here needs the
     * matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shiftID);
        dest.writeString(technicianID);
        dest.writeString(sentToPOC);
        dest.writeStringList(taskCompletedToday);
        dest.writeStringList(taskForTomorrow);
        dest.writeString(issue_and_concerns);
        dest.writeString(apAssestOnsite);
        dest.writeString(otHours);
        dest.writeString(otTechsOnsite);
        dest.writeString(status);
        dest.writeString(createdAt);
    }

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

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object.
     */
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

    /**
     * Returns the live list; on a parcelled copy this is the empty list from the field
     * initializer.
     */
    public List<EODRLog> getEodrLogList() {
        return eodrLogList;
    }

    public void setEodrLogList(List<EODRLog> eodrLogList) {
        this.eodrLogList = eodrLogList;
    }

    public Technicians getTechnicians() {
        return technicians;
    }

    public void setTechnicians(Technicians technicians) {
        this.technicians = technicians;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Nested lists and the technician print through their own toString, and null fields appear as
     * the text null.
     */
    @Override
    public String toString() {
        return "ShiftDetailEODRData{" +
                "id='" + id + '\'' +
                ", shiftID='" + shiftID + '\'' +
                ", technicianID='" + technicianID + '\'' +
                ", sentToPOC='" + sentToPOC + '\'' +
                ", taskCompletedToday=" + taskCompletedToday +
                ", taskForTomorrow=" + taskForTomorrow +
                ", issue_and_concerns='" + issue_and_concerns + '\'' +
                ", apAssestOnsite='" + apAssestOnsite + '\'' +
                ", otHours='" + otHours + '\'' +
                ", otTechsOnsite='" + otTechsOnsite + '\'' +
                ", status='" + status + '\'' +
                ", eodrLogList=" + eodrLogList +
                ", technicians=" + technicians +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
