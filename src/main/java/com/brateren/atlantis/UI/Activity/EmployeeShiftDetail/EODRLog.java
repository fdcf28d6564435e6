package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an EODR's "logs": each save of the report; the shift detail screen lists when it
 * was submitted.
 */
public class EODRLog {

    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    public String getUpdatedAt() {
        return updatedAt;
    }
}
