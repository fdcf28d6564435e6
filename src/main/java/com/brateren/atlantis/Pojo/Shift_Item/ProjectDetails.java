/*
 * Gson model of a project's scheduling, requirement and billing details, with each field filled
 * from the snake_case key in its annotation. Apart from id and ladder, every value is a string, so
 * dates, hours, counts, flags and money amounts arrive as raw text. Any parsing, checking or
 * arithmetic on them falls to the caller. Keys that are missing leave their fields null.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProjectDetails {
    /**
     * Boxed, so an absent id is null rather than zero.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("project_id")
    @Expose
    public String projectId;
    /**
     * Date and time come as separate strings; joining them into one moment is left to callers.
     */
    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("start_time")
    @Expose
    public String startTime;
    /**
     * Numeric text: a value such as "8" must be parsed before use, and Integer.parseInt or
     * Double.parseDouble throw on empty text.
     */
    @SerializedName("estimated_hours")
    @Expose
    public String estimatedHours;
    @SerializedName("end_date")
    @Expose
    public String endDate;
    /**
     * Like estimatedHours, this is a count held as text.
     */
    @SerializedName("technicians_needed")
    @Expose
    public String techniciansNeeded;
    /**
     * unionNonUnion, oshaRequired and coi are flags held as text, so callers compare against the
     * exact strings the server sends.
     */
    @SerializedName("union_non_union")
    @Expose
    public String unionNonUnion;
    @SerializedName("osha_required")
    @Expose
    public String oshaRequired;
    @SerializedName("coi")
    @Expose
    public String coi;
    /**
     * ladders and ladder are separate keys, as are special_tools and special_tool; each is read on
     * its own, and neither falls back to the other.
     */
    @SerializedName("ladders")
    @Expose
    public String ladders;
    @SerializedName("special_tools")
    @Expose
    public String specialTools;
    @SerializedName("special_tool")
    @Expose
    public String specialTool;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: a string becomes String, a
     * number Double, an object a map and an array a list, while null stays null. Callers must
     * check the type before casting.
     */
    @SerializedName("ladder")
    @Expose
    public Object ladder;
    @SerializedName("comment")
    @Expose
    public String comment;
    @SerializedName("ap")
    @Expose
    public String ap;
    /**
     * Money amounts are kept as text, so the mapping does no rounding; parsing with BigDecimal
     * keeps cents exact, while double can drift (0.1 + 0.2 gives 0.30000000000000004).
     */
    @SerializedName("amount_invoiced")
    @Expose
    public String amountInvoiced;
    @SerializedName("amount_paid")
    @Expose
    public String amountPaid;
    @SerializedName("invoice_number")
    @Expose
    public String invoiceNumber;
    /**
     * Text in whatever date format the server uses; invoiceNumber and poNumber are likewise stored
     * as given and not checked.
     */
    @SerializedName("date_invoiced")
    @Expose
    public String dateInvoiced;
    @SerializedName("po_number")
    @Expose
    public String poNumber;
    /**
     * Timestamps kept as received text.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(String estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTechniciansNeeded() {
        return techniciansNeeded;
    }

    public void setTechniciansNeeded(String techniciansNeeded) {
        this.techniciansNeeded = techniciansNeeded;
    }

    public String getUnionNonUnion() {
        return unionNonUnion;
    }

    public void setUnionNonUnion(String unionNonUnion) {
        this.unionNonUnion = unionNonUnion;
    }

    public String getOshaRequired() {
        return oshaRequired;
    }

    public void setOshaRequired(String oshaRequired) {
        this.oshaRequired = oshaRequired;
    }

    public String getCoi() {
        return coi;
    }

    public void setCoi(String coi) {
        this.coi = coi;
    }

    public String getLadders() {
        return ladders;
    }

    public void setLadders(String ladders) {
        this.ladders = ladders;
    }

    public String getSpecialTools() {
        return specialTools;
    }

    public void setSpecialTools(String specialTools) {
        this.specialTools = specialTools;
    }

    public String getSpecialTool() {
        return specialTool;
    }

    public void setSpecialTool(String specialTool) {
        this.specialTool = specialTool;
    }

    /**
     * Returns the object Gson chose as is; see the note on ladder for its possible types.
     */
    public Object getLadder() {
        return ladder;
    }

    public void setLadder(Object ladder) {
        this.ladder = ladder;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getAmountInvoiced() {
        return amountInvoiced;
    }

    public void setAmountInvoiced(String amountInvoiced) {
        this.amountInvoiced = amountInvoiced;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDateInvoiced() {
        return dateInvoiced;
    }

    public void setDateInvoiced(String dateInvoiced) {
        this.dateInvoiced = dateInvoiced;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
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
}
