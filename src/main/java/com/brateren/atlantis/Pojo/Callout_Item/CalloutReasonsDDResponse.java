/*
 * Gson maps the reply body here: status carries the outcome, and data is parsed into a
 * CalloutResponseData, a type declared in the UI fragment package rather than beside this class.
 */
package com.brateren.atlantis.Pojo.Callout_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutResponseData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST called-out-reasons-dd: the reasons and the paid days left.
 */
public class CalloutReasonsDDResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private CalloutResponseData data;

    public Status getStatus() {
        return status;
    }

    public CalloutResponseData getData() {
        return data;
    }
}
