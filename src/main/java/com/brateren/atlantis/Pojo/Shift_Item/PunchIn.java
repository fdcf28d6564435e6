package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One punch session of a shift; punch_out stays empty while it is open.
 */
public class PunchIn {

    @SerializedName("punch_in")
    @Expose
    private String punchIn;

    @SerializedName("punch_out")
    @Expose
    private String punchOut;

    @SerializedName("working_hours")
    @Expose
    private String workingHours;

    public String getPunchIn() {
        return punchIn;
    }

    public String getPunchOut() {
        return punchOut;
    }

    public String getWorkingHours() {
        return workingHours;
    }
}
