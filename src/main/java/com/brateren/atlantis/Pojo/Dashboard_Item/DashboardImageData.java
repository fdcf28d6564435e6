package com.brateren.atlantis.Pojo.Dashboard_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET imageArray and GET new-project-images: a list of banner image URLs.
 */
public class DashboardImageData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<String> data;

    public Status getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
