package com.brateren.atlantis.Pojo.ClientProject_Item;

/**
 * The project list filters (sent as query parameters when set).
 */
public class ProjectListParam {

    private String name;
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
