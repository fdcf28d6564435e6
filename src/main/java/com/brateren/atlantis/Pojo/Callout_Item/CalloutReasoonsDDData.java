/*
 * Gson fills id, name, icon and remainingPto from each entry of the reply. remainingPto stays
 * text, so the caller must parse it to get a count.
 */
package com.brateren.atlantis.Pojo.Callout_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A call-out reason of the dropdown. selected is screen state only (which reasons the filter
 * has ticked).
 */
public class CalloutReasoonsDDData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("remaining_pto")
    @Expose
    private String remainingPto;

    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemainingPto() {
        return remainingPto;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
