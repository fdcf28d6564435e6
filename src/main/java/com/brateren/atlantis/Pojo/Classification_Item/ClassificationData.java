/*
 * Gson parses the reply into status and a list of TechClassData. The list getter is named
 * getTechClassData, although the JSON key is data.
 */
package com.brateren.atlantis.Pojo.Classification_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET tech-class: the technician classifications.
 */
public class ClassificationData {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Null if the reply lacks data.
     */
    @SerializedName("data")
    @Expose
    private List<TechClassData> data;

    public Status getStatus() {
        return status;
    }

    public List<TechClassData> getTechClassData() {
        return data;
    }
}
