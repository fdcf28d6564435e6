/*
 * Wraps the project-creation reply: the status block and, under data, the created project as a
 * ProjectResult; data is null when the reply omits it, so read it only after a null check.
 */
package com.brateren.atlantis.Pojo.NewProject_Item;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST projects/new: the project created.
 */
public class NewProjectData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ProjectResult data;

    public Status getStatus() {
        return status;
    }

    public ProjectResult getData() {
        return data;
    }
}
