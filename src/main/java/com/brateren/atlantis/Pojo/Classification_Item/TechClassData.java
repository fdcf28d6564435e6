/*
 * Gson fills id, name and description from each JSON entry, and the screen flips selected through
 * its setter to track the spinner ticks.
 */
package com.brateren.atlantis.Pojo.Classification_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A technician classification; selected is screen state only (ticked in the spinner).
 */
public class TechClassData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Carries no JSON annotations, so no reply key is declared for it, and a fresh object holds
     * false.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
