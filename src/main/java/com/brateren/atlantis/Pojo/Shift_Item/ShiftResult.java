/*
 * Holds one shift as decoded from JSON by Gson, and lets it be passed between Android components
 * as a Parcelable. The two paths cover different fields. Gson fills every annotated field,
 * including the nested lists, project, payroll, absence, call-out, PTO and EODR data.
 * writeToParcel and the Parcel constructor carry only the 21 strings and the EODR object, in one
 * fixed order. A ShiftResult rebuilt from a Parcel therefore keeps its identifiers, times, status
 * and flags, but comes back with empty sow, co-worker and punch lists and null project, payroll,
 * absence, call-out and PTO fields.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import android.os.Parcel;
import android.os.Parcelable;

import com.brateren.atlantis.Pojo.WorkHour_Item.Payroll;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailEODRData;
import com.brateren.atlantis.UI.Fragment.Callout.RemainingPTODays;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftResult implements Parcelable {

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
     * The three lists start empty because field initializers run in both constructors. They stay
     * empty after unparceling, since the Parcel path never writes them. Gson replaces them only
     * when the key is present, and an explicit null sets them to null.
     */
    @SerializedName("sow")
    @Expose
    public List<Sow> sow = new ArrayList<Sow>();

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

    @SerializedName("absent_reason")
    @Expose
    public AbsentReason absentReason;

    @SerializedName("called_out_reasons")
    @Expose
    public List<CalledOutReasons> calledOutReasonsList;

    @SerializedName("called_out_request")
    @Expose
    public CalledOutRequest calledOutRequest;

    @SerializedName("remaining_pto_days")
    public RemainingPTODays remainingPTODays;

    /**
     * The only nested object that survives parceling: it is written with writeParcelable and read
     * back with the ShiftDetailEODRData class loader, which requires that type to be Parcelable.
     */
    @Expose
    @SerializedName("eodr")
    public ShiftDetailEODRData eodrData;

    /**
     * The is_ flags hold the raw text of the response rather than booleans; nothing here converts
     * them, and a missing key leaves null.
     */
    @Expose
    @SerializedName("is_lead_technician")
    public String is_lead_technician;

    @Expose
    @SerializedName("is_expense_allowed")
    public String is_expense_allowed;

    @Expose
    @SerializedName("is_travel_shift")
    public String is_travel_shift;

    @Expose
    @SerializedName("is_travel_only_shift")
    public String is_travel_only_shift;

    @Expose
    @SerializedName("eodr_status")
    public String eodrStatus;


    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; Gson uses
     * this constructor when it exists, which is what lets the list initializers run for decoded
     * objects.
     */
    public ShiftResult() {
    }

    /**
     * A Parcel has no field names, so values must be read in exactly the order writeToParcel wrote
     * them: 13 strings from id to updatedAt, then eodrData, then 8 strings from punchStatus to
     * eodrStatus. Swapping two string reads silently puts one value in the other field, and moving
     * the eodrData read misreads everything after it; any new field must be added at the same
     * position in both methods.
     */
    public ShiftResult(Parcel in) {
        id = in.readString();
        pTDId = in.readString();
        owner = in.readString();
        technicianId = in.readString();
        from = in.readString();
        to = in.readString();
        day = in.readString();
        status = in.readString();
        projectId = in.readString();
        notes = in.readString();
        sent = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // readParcelable returns null when null was written, so a shift without EODR data
        // round-trips as null.
        eodrData = in.readParcelable(ShiftDetailEODRData.class.getClassLoader());
        punchStatus = in.readString();
        punch_in_buffer_time = in.readString();
        punch_out_buffer_time = in.readString();
        is_lead_technician = in.readString();
        is_expense_allowed = in.readString();
        is_travel_shift = in.readString();
        is_travel_only_shift = in.readString();
        eodrStatus = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild ShiftResult objects and arrays from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<ShiftResult> CREATOR = new Creator<ShiftResult>() {
        @Override
        public ShiftResult createFromParcel(Parcel in) {
            return new ShiftResult(in);
        }

        @Override
        public ShiftResult[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new ShiftResult[size];
        }
    };

    public RemainingPTODays getRemainingPTODays() {
        return remainingPTODays;

    }

    public void setRemainingPTODays(RemainingPTODays remainingPTODays) {
        this.remainingPTODays = remainingPTODays;

    }

    public String getIs_travel_only_shift() {
        return is_travel_only_shift;
    }

    public void setIs_travel_only_shift(String is_travel_only_shift) {
        this.is_travel_only_shift = is_travel_only_shift;
    }

    public String getIs_travel_shift() {
        return is_travel_shift;
    }

    public void setIs_travel_shift(String is_travel_shift) {
        this.is_travel_shift = is_travel_shift;
    }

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

    /**
     * Reads and writes the same field as getPTDId and setPTDId above; the two pairs differ only in
     * letter case, and either can be used.
     */
    public String getpTDId() {
        return pTDId;
    }

    public void setpTDId(String pTDId) {
        this.pTDId = pTDId;
    }

    public String getEodrStatus() {
        return eodrStatus;
    }

    public void setEodrStatus(String eodrStatus) {
        this.eodrStatus = eodrStatus;
    }

    public ShiftDetailEODRData getEodrData() {
        return eodrData;
    }

    public void setEodrData(ShiftDetailEODRData eodrData) {
        this.eodrData = eodrData;
    }

    public String getIs_expense_allowed() {
        return is_expense_allowed;
    }

    public void setIs_expense_allowed(String is_expense_allowed) {
        this.is_expense_allowed = is_expense_allowed;
    }

    /**
     * Prints only eodrData, so the result looks like ShiftResult{, eodrData=...} with a leading
     * comma, and none of the shift's own fields appear in it.
     */
    @Override
    public String toString() {
        return "ShiftResult{" +
                ", eodrData=" + eodrData +

                '}';
    }

    public String getIs_lead_technician() {
        return is_lead_technician;
    }

    public void setIs_lead_technician(String is_lead_technician) {
        this.is_lead_technician = is_lead_technician;
    }

    /**
     * Returns 0, declaring that the flattened form has no special contents such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values in the order the Parcel constructor reads them back. writeString accepts
     * null, so unset strings round-trip as null. Lists, project, payroll, absence, call-out and
     * PTO data are not written, so they are lost on any trip through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pTDId);
        dest.writeString(owner);
        dest.writeString(technicianId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(day);
        dest.writeString(status);
        dest.writeString(projectId);
        dest.writeString(notes);
        dest.writeString(sent);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // Passing flags on lets eodrData write itself under the same conditions as this object;
        // writeParcelable also records the class name, which readParcelable resolves through the
        // given class loader.
        dest.writeParcelable(eodrData, flags);
        dest.writeString(punchStatus);
        dest.writeString(punch_in_buffer_time);
        dest.writeString(punch_out_buffer_time);
        dest.writeString(is_lead_technician);
        dest.writeString(is_expense_allowed);
        dest.writeString(is_travel_shift);
        dest.writeString(is_travel_only_shift);
        dest.writeString(eodrStatus);
    }
}
