/*
 * Holds one shift record as decoded from JSON by Gson. Each annotated field takes the value of the
 * key named in its @SerializedName, and nested objects such as the project, payroll and call-out
 * request are decoded into their own types. There is no logic beyond plain getters and setters, so
 * callers read whatever the decoder left in a field: nothing is checked or converted, and dates,
 * times and statuses stay as raw strings. It shares most of its keys with ShiftResult in the same
 * package, but keeps absent_reason as a plain string, lacks the EODR, PTO and is_ flag fields, and
 * is not Parcelable.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.brateren.atlantis.Pojo.WorkHour_Item.Payroll;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftAllResult  {

    @SerializedName("absent_reason")
    @Expose
    public String absentreason;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("p_t_d_id")
    @Expose
    public String pTDId;

    @SerializedName("owner")
    @Expose
    public String owner;

    @SerializedName("technician_id")
    @Expose
    public String technicianId;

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

    @SerializedName("project_id")
    @Expose
    public String projectId;

    @SerializedName("notes")
    @Expose
    public String notes;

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
     * Starts as an empty list, and Gson runs this initializer through the implicit no-arg
     * constructor, so a response without a sow key still yields a list that can be iterated; an
     * explicit JSON null replaces it with null, and the same holds for coWorkers and punchIns.
     */
    @SerializedName("sow")
    @Expose
    public List<Sow> sow = new ArrayList<>();

    @SerializedName("project")
    @Expose
    public Project project;

    @SerializedName("punch_status")
    @Expose
    public String punchStatus;

    @SerializedName("co_workers")
    @Expose
    public List<CoWorker> coWorkers = new ArrayList<>();

    @SerializedName("punch_ins")
    @Expose
    public List<PunchIn> punchIns = new ArrayList<>();

    @SerializedName("payroll")
    @Expose
    public Payroll payroll;

    @SerializedName("punch_in_buffer_time")
    @Expose
    public String punch_in_buffer_time;

    @SerializedName("punch_out_buffer_time")
    @Expose
    public String punch_out_buffer_time;

    public AbsentReason absentReason;

    /**
     * Unlike the other lists this one has no initializer, so it is null whenever the response
     * omits called_out_reasons; check for null before iterating.
     */
    @SerializedName("called_out_reasons")
    @Expose
    public List<CalledOutReasons> calledOutReasonsList;

    @SerializedName("called_out_request")
    @Expose
    public CalledOutRequest calledOutRequest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object; the other list getters behave the same way.
     */
    public List<Sow> getSow() {
        return sow;
    }

    public void setSow(List<Sow> sow) {
        this.sow = sow;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public String getPunchStatus() {
        return punchStatus;
    }

    public void setPunchStatus(String punchStatus) {
        this.punchStatus = punchStatus;
    }

    public List<CoWorker> getCoWorkers() {
        return coWorkers;
    }

    public void setCoWorkers(List<CoWorker> coWorkers) {
        this.coWorkers = coWorkers;
    }

    public List<PunchIn> getPunchIns() {
        return punchIns;
    }

    public void setPunchIns(List<PunchIn> punchIns) {
        this.punchIns = punchIns;
    }

    public Payroll getPayroll() {
        return payroll;
    }

    public void setPayroll(Payroll payroll) {
        this.payroll = payroll;
    }

    public String getPunch_in_buffer_time() {
        return punch_in_buffer_time;
    }

    public void setPunch_in_buffer_time(String punch_in_buffer_time) {
        this.punch_in_buffer_time = punch_in_buffer_time;
    }

    public String getPunch_out_buffer_time() {
        return punch_out_buffer_time;
    }

    public void setPunch_out_buffer_time(String punch_out_buffer_time) {
        this.punch_out_buffer_time = punch_out_buffer_time;
    }

    /**
     * Works on the AbsentReason object; getAbsentreason and setAbsentreason below, whose names
     * differ only in the case of one letter, work on the absent_reason string instead.
     */
    public AbsentReason getAbsentReason() {
        return absentReason;
    }

    public void setAbsentReason(AbsentReason absentReason) {
        this.absentReason = absentReason;
    }

    public List<CalledOutReasons> getCalledOutReasonsList() {
        return calledOutReasonsList;
    }

    public void setCalledOutReasonsList(List<CalledOutReasons> calledOutReasonsList) {
        this.calledOutReasonsList = calledOutReasonsList;
    }

    public CalledOutRequest getCalledOutRequest() {
        return calledOutRequest;
    }

    public void setCalledOutRequest(CalledOutRequest calledOutRequest) {
        this.calledOutRequest = calledOutRequest;
    }

    public String getAbsentreason() {
        return absentreason;
    }

    public void setAbsentreason(String absentreason) {
        this.absentreason = absentreason;
    }

    /**
     * Builds a one-line dump labelled ShiftResult that covers id through payroll only; the buffer
     * times and the absence and call-out fields are not included, and lists and nested objects
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "ShiftResult{" +
                "id='" + id + '\'' +
                ", pTDId='" + pTDId + '\'' +
                ", owner='" + owner + '\'' +
                ", technicianId='" + technicianId + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", day='" + day + '\'' +
                ", status='" + status + '\'' +
                ", projectId='" + projectId + '\'' +
                ", notes='" + notes + '\'' +
                ", sent='" + sent + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", sow=" + sow +
                ", project=" + project +
                ", punchStatus='" + punchStatus + '\'' +
                ", coWorkers=" + coWorkers +
                ", punchIns=" + punchIns +
                ", payroll=" + payroll +
                '}';
    }
}
