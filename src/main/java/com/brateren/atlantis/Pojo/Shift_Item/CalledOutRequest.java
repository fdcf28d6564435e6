package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The call-out request made for a shift and its status (pending, approved, unapproved).
 */
public class CalledOutRequest {

    @SerializedName("absent_reason")
    @Expose
    private AbsentReason absentReason;

    @SerializedName("status")
    @Expose
    private String status;

    public AbsentReason getAbsentReason() {
        return absentReason;
    }

    public String getStatus() {
        return status;
    }
}
