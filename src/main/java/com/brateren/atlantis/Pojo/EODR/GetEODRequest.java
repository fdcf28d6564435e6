package com.brateren.atlantis.Pojo.EODR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST eodr/get: the report is looked up by its id, by its project or by its shift.
 */
public class GetEODRequest {

    @SerializedName("eodr_id")
    @Expose
    private String eodrID;

    @SerializedName("project_id")
    @Expose
    private String projectID;

    @SerializedName("shift_id")
    @Expose
    private String shiftId;

    public void setEodrID(String eodrID) {
        this.eodrID = eodrID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }
}
