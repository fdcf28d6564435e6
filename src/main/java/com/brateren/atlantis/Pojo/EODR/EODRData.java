/*
 * Holds one EODR record as it arrives in JSON, with Gson mapping each snake_case key onto a field
 * through @SerializedName, and lets the same object travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must move the same fields in the same
 * order, because a Parcel is read back strictly in sequence with no field names. Thirteen of the
 * fifteen fields cross the parcel; the logs list and the technician object exist only on the JSON
 * side and are lost on a parcel round trip.
 */
package com.brateren.atlantis.Pojo.EODR;

import android.os.Parcel;
import android.os.Parcelable;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.ImagesUp;
import com.brateren.atlantis.Pojo.Shift_Item.Technicians;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.EODRLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EODRData implements Parcelable {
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
     * Starts as an empty list so that, when Gson builds the object through the no-arg constructor
     * and the JSON has no "logs" key, callers get an empty list rather than null. It is not
     * parcelled, so a copy rebuilt from a Parcel also holds only this empty list.
     */
    @Expose
    @SerializedName("logs")
    public List<EODRLog> eodrLogList = new ArrayList<>();

    /**
     * Returns the list exactly as Gson or the Parcel constructor left it, so it is null when
     * neither the JSON nor the parcel carried any images.
     */
    public List<ImagesUp> getImages() {
        return images;
    }

    public void setImages(List<ImagesUp> images) {
        this.images = images;
    }

    /**
     * Filled only by Gson; writeToParcel skips it, so it is null on any copy made from a Parcel.
     */
    @Expose
    @SerializedName("technician")
    public Technicians technicians;


    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("images")
    public List<ImagesUp> images;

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


    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<EODRData> getCREATOR() {
        return CREATOR;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
     * Reads fields in exactly the order writeToParcel writes them: four strings, two string lists,
     * five strings, then the image list. Swapping any two reads would put, for example, the shift
     * id into id and every later field one slot off.
     */
    public EODRData(Parcel in) {
        id = in.readString();
        shiftID = in.readString();
        technicianID = in.readString();
        sentToPOC = in.readString();
        // A null list written with writeStringList comes back as null here, not as an empty list,
        // so both task lists can be null after unparcelling.
        taskCompletedToday = in.createStringArrayList();
        taskForTomorrow = in.createStringArrayList();
        issue_and_concerns = in.readString();
        apAssestOnsite = in.readString();
        otHours = in.readString();
        otTechsOnsite = in.readString();
        status = in.readString();
        // The logs and technician fields are deliberately not read, because writeToParcel never
        // writes them; eodrLogList keeps its empty initializer and technicians stays null.
        createdAt = in.readString();
        // Relies on ImagesUp.CREATOR to rebuild each element, and must stay last because
        // writeTypedList is the final write.
        images= in.createTypedArrayList(ImagesUp.CREATOR);

    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild the object, so its
     * name and modifiers must not change.
     */
    public static final Creator<EODRData> CREATOR = new Creator<EODRData>() {
        @Override
        public EODRData createFromParcel(Parcel in) {
            return new EODRData(in);
        }

        @Override
        public EODRData[] newArray(int size) {
            return new EODRData[size];
        }
    };

    /**
     * Used by Gson when deserializing and by code that fills the fields through setters before
     * parcelling.
     */
    public EODRData() {
    }


    /**
     * The flags argument is ignored; every field is written the same way regardless of context.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(id);
        parcel.writeString(shiftID);
        parcel.writeString(technicianID);
        parcel.writeString(sentToPOC);
        parcel.writeStringList(taskCompletedToday);
        parcel.writeStringList(taskForTomorrow);
        parcel.writeString(issue_and_concerns);
        parcel.writeString(apAssestOnsite);
        parcel.writeString(otHours);
        parcel.writeString(otTechsOnsite);
        parcel.writeString(status);
        parcel.writeString(createdAt);
        // Written last so it lines up with the createTypedArrayList call at the end of the Parcel
        // constructor.
        parcel.writeTypedList(images);

    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // Includes eodrLogList and technicians, so the text can show values that a parcelled copy
        // would not carry.
        return "EODRData{" +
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
                '}';
    }

}
