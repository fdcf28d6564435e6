/*
 * Ticket form options from the server: a category list and a priority list of keys, plus category
 * and priority maps of string to string. Gson fills each field from the snake_case key in its
 * SerializedName.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Data {

    @Expose
    @SerializedName("category_keys")
    public List<String> category_keys = new ArrayList<>();

    public List<String> getPriorityKeys() {
        return priorityKeys;
    }

    public void setPriorityKeys(List<String> priorityKeys) {
        this.priorityKeys = priorityKeys;
    }

    public List<String> getCategory_keys() {
        return category_keys;
    }

    public void setCategory_keys(List<String> category_keys) {
        this.category_keys = category_keys;
    }

    @Expose
    @SerializedName("priority_keys")
    public List<String> priorityKeys = new ArrayList<>();

    public Map<String, String> getPriorityDd() {
        return priorityDd;
    }

    public void setPriorityDd(Map<String, String> priorityDd) {
        this.priorityDd = priorityDd;
    }

    public Map<String, String> getCategoryDd() {
        return categoryDd;
    }

    public void setCategoryDd(Map<String, String> categoryDd) {
        this.categoryDd = categoryDd;
    }

    /**
     * Unlike the key lists, the two maps have no initializer and stay null when the JSON omits
     * them, so callers must check for null.
     */
    @Expose
    @SerializedName("priority_dd")
    public Map<String, String> priorityDd;
    @Expose
    @SerializedName("category_dd")
    public Map<String, String> categoryDd;



}
