package com.brateren.atlantis.Pojo.EODR;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET eodr/copy-list/{project_id}--: earlier reports of the project to copy from.
 */
public class EODRCopyResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<EODRData> data;

    public Status getStatus() {
        return status;
    }

    public List<EODRData> getData() {
        return data;
    }
}
