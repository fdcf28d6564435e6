/*
 * Holds the parsed data of a callout reasons reply: Gson fills remainingPTODays from the JSON key
 * remaining_pto_days and data from reasons, and the accessors expose just those two fields.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasoonsDDData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalloutResponseData {

    @SerializedName("remaining_pto_days")
    public RemainingPTODays remainingPTODays;

    @SerializedName("reasons")
    public List<CalloutReasoonsDDData> data;

    public RemainingPTODays getRemainingPTODays() {
        return remainingPTODays;
    }

    public void setRemainingPTODays(RemainingPTODays remainingPTODays) {
        this.remainingPTODays = remainingPTODays;
    }

    public List<CalloutReasoonsDDData> getData() {
        return data;
    }

    public void setData(List<CalloutReasoonsDDData> data) {
        this.data = data;
    }
}
