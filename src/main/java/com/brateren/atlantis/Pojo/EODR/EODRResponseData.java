/*
 * Holds one EODR reply as Gson parses it: the status block, and under data the report itself;
 * either field stays null when the reply omits its key.
 */
package com.brateren.atlantis.Pojo.EODR;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the EODR calls (get, new, update): the report.
 */
public class EODRResponseData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private EODRData data;

    public Status getStatus() {
        return status;
    }

    public EODRData getData() {
        return data;
    }
}
