/*
 * Holds the EODR fields sent to the server, adding a list of image ids to delete and a list of
 * local File objects to upload, and can be passed between Android components as a Parcelable. Gson
 * maps fields to JSON keys through @SerializedName. The Parcel constructor and writeToParcel move
 * thirteen fields in matching order, with deleteImages between taskForTomorrow and
 * issues_and_concerns. The images, logs and technician fields are not parcelled, so a copy rebuilt
 * from a Parcel has null images, an empty log list and a null technician.
 */
package com.brateren.atlantis.Pojo.EODR;

import android.os.Parcel;
import android.os.Parcelable;

import com.brateren.atlantis.Pojo.Shift_Item.Technicians;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.EODRLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EODRDataRequest implements Parcelable {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("shift_id")
    public String shiftID;

    @Expose
    @SerializedName("technician_id")
    public String technicianID;


    @Expose
    @SerializedName("sent_to_poc")
    public String sentToPOC;

    @Expose
    @SerializedName("task_completed_today")
    public List<String> taskCompletedToday;

    @Expose
    @SerializedName("task_for_tomorrow")
    public List<String> taskForTomorrow;

    /**
     * Serialized under "delete_images"; unlike images it is parcelled, so the list of deletions
     * survives passing the request between screens.
     */
    @Expose
    @SerializedName("delete_images")
    public List<String> deleteImages;

    @Expose
    @SerializedName("issues_and_concerns")
    public String issue_and_concerns;

    @Expose
    @SerializedName("ap_assets_onsite")
    public String apAssestOnsite;

    @Expose
    @SerializedName("ot_hours")
    public String otHours;

    @Expose
    @SerializedName("ot_techs_onsite")
    public String otTechsOnsite;

    @Expose
    @SerializedName("status")
    public String status;

    /**
     * Starts empty so a Gson-built object without a "logs" key, or one rebuilt from a Parcel,
     * never holds null here.
     */
    @Expose
    @SerializedName("logs")
    public List<EODRLog> eodrLogList = new ArrayList<>();

    @Expose
    @SerializedName("technician")
    public Technicians technicians;


    @Expose
    @SerializedName("created_at")
    public String createdAt;

    /**
     * Holds java.io.File references rather than parsed image records; File is not Parcelable, and
     * this list is never written to or read from the Parcel.
     */
    @Expose
    @SerializedName("images")
    public List<File> images;

    /**
     * Returns the list as set or unparcelled, which is null when no deletions were ever set.
     */
    public List<String> getDeleteImages() {
        return deleteImages;
    }

    public void setDeleteImages(List<String> deleteImages) {
        this.deleteImages = deleteImages;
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
     * Mirrors writeToParcel field for field: four strings, three string lists (completed today,
     * for tomorrow, delete images), then six strings. Adding a field means adding it at the same
     * position in both methods.
     */
    public EODRDataRequest(Parcel in) {
        id = in.readString();
        shiftID = in.readString();
        technicianID = in.readString();
        sentToPOC = in.readString();
        taskCompletedToday = in.createStringArrayList();
        taskForTomorrow = in.createStringArrayList();
        // A null deleteImages written by writeStringList comes back as null rather than an empty
        // list.
        deleteImages = in.createStringArrayList();
        issue_and_concerns = in.readString();
        apAssestOnsite = in.readString();
        otHours = in.readString();
        otTechsOnsite = in.readString();
        status = in.readString();
        // Reading stops at createdAt, matching the last write, so images stays null after
        // unparcelling.
        createdAt = in.readString();

    }

    /**
     * Android finds this public static final field named CREATOR by name when rebuilding the
     * object from a Parcel.
     */
    public static final Creator<EODRDataRequest> CREATOR = new Creator<EODRDataRequest>() {
        @Override
        public EODRDataRequest createFromParcel(Parcel in) {
            return new EODRDataRequest(in);
        }

        @Override
        public EODRDataRequest[] newArray(int size) {
            return new EODRDataRequest[size];
        }
    };

    /**
     * Used by Gson and by code that fills a fresh request through setters.
     */
    public EODRDataRequest() {
    }


    /**
     * The flags argument is unused; the same thirteen fields are written every time.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(id);
        parcel.writeString(shiftID);
        parcel.writeString(technicianID);
        parcel.writeString(sentToPOC);
        parcel.writeStringList(taskCompletedToday);
        parcel.writeStringList(taskForTomorrow);
        // Written third among the lists, which is why the constructor reads deleteImages
        // immediately after taskForTomorrow.
        parcel.writeStringList(deleteImages);
        parcel.writeString(issue_and_concerns);
        parcel.writeString(apAssestOnsite);
        parcel.writeString(otHours);
        parcel.writeString(otTechsOnsite);
        parcel.writeString(status);
        // Last write; images, logs and technician are left out, matching the constructor.
        parcel.writeString(createdAt);

    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        // Prints under the label "EODRData1" and, unlike the parcel, includes images, logs,
        // technician and deleteImages.
        return "EODRData1{" +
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
                ", images=" + images +
                ", deleteImages=" + deleteImages +
                '}';
    }

    /**
     * Returns the File list only as set on this instance; after unparcelling it is null.
     */
    public List<File> getImages() {
        return images;
    }

    public void setImages(List<File> images) {
        this.images = images;
    }

    /**
     * Returns the single static CREATOR.
     */
    public static Creator<EODRDataRequest> getCREATOR() {
        return CREATOR;
    }
}
