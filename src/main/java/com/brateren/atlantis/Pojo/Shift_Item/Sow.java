/*
 * Gson model holding only the task's name, read from the "name" key; Gson ignores any other keys.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scope-of-work task of a shift.
 */
public class Sow {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
