/*
 * Holds the filter for a call-out request, which Gson turns into JSON under the server keys
 * from_date, to_date and reason. The setters are the only way to fill it.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST call-out-requests: the date range and the reasons to filter by.
 */
public class CalloutRequestdata {

    /**
     * The Java name differs from the key, so only the SerializedName value appears in the JSON.
     */
    @SerializedName("from_date")
    @Expose
    private String romDate;

    @SerializedName("to_date")
    @Expose
    private String todate;

    @SerializedName("reason")
    @Expose
    private List<String> reason;

    public void setRomDate(String romDate) {
        this.romDate = romDate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }
}
