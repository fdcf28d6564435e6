/*
 * Gson model of one co-worker shift entry; each field is filled from the snake_case JSON key named
 * in its annotation. The keys absent_reason and technicians are read into nested AbsentReason and
 * Technicians objects. Apart from id and those two objects, every value is a string, so times,
 * days, status and flags reach callers as raw text.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoWorker {

    /**
     * Boxed Integer, so a missing or null id in the JSON leaves it null rather than zero.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Public like every field in this class; two accessor pairs, getPTDId/setPTDId and
     * getpTDId/setpTDId, both read and write it.
     */
    @SerializedName("p_t_d_id")
    @Expose
    public String pTDId;
    @SerializedName("owner")
    @Expose
    public String owner;
    @SerializedName("technician_id")
    @Expose
    public String technicianId;
    @SerializedName("project_id")
    @Expose
    public String projectId;
    /**
     * from and to are text as received; the class does not parse them or check their order.
     */
    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("to")
    @Expose
    public String to;
    @SerializedName("day")
    @Expose
    public String day;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("notes")
    @Expose
    public String notes;
    /**
     * Text, not a boolean, so callers compare against the exact values the server sends.
     */
    @SerializedName("sent")
    @Expose
    public String sent;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    /**
     * Left null when the JSON has no absent_reason object or sets it to null.
     */
    @SerializedName("absent_reason")
    @Expose
    public AbsentReason absentReason;

    /**
     * Left null when technicians is absent from the JSON.
     */
    @SerializedName("technicians")
    @Expose
    public Technicians technicians;

    @SerializedName("is_lead_technician")
    @Expose
    public String is_lead_technician;

    /**
     * Returns the raw text, so callers decide which values count as a lead technician.
     */
    public String getIs_lead_technician() {
        return is_lead_technician;
    }

    public void setIs_lead_technician(String is_lead_technician) {
        this.is_lead_technician = is_lead_technician;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPTDId() {
        return pTDId;
    }

    public void setPTDId(String pTDId) {
        this.pTDId = pTDId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Technicians getTechnicians() {
        return technicians;
    }

    public void setTechnicians(Technicians technicians) {
        this.technicians = technicians;
    }

    /**
     * Reads the same field as getPTDId.
     */
    public String getpTDId() {
        return pTDId;
    }

    public void setpTDId(String pTDId) {
        this.pTDId = pTDId;
    }

    public AbsentReason getAbsentReason() {
        return absentReason;
    }

    public void setAbsentReason(AbsentReason absentReason) {
        this.absentReason = absentReason;
    }
}
