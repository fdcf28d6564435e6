/*
 * Read-only result parsed by Gson: four string fields taken from the data object, with no setters.
 */
package com.brateren.atlantis.Pojo.NewProject_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The project the server created for an inquiry.
 */
public class ProjectResult {

    /**
     * Typed as a string, so a numeric id in the JSON arrives as text.
     */
    @SerializedName("project_id")
    @Expose
    private String projectId;

    @SerializedName("project_name")
    @Expose
    private String projectName;

    @SerializedName("project_image")
    @Expose
    private String projectImage;

    /**
     * The project's own status string, not the reply's Status block that wraps this object in
     * NewProjectData.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectImage() {
        return projectImage;
    }

    public String getStatus() {
        return status;
    }
}
