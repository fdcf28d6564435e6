package com.brateren.atlantis.Pojo.Dashboard_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dashboard tile. The screen matches its name against string resources to pick the action.
 */
public class Menu {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
