/*
 * Gson model of a project nested in shift and schedule replies: id and name, an Address, a
 * ProjectDetails block and the contact person, which reuses the Technicians type.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The project a shift belongs to, with its site address and contact person.
 */
public class Project {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private Address address;

    /**
     * Mapped to a single Technicians, so Gson accepts a JSON object under this key, not an array.
     */
    @SerializedName("contact_persons")
    @Expose
    private Technicians contactPersons;

    @SerializedName("project_details")
    @Expose
    private ProjectDetails projectDetails;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public Technicians getContactPersons() {
        return contactPersons;
    }

    public ProjectDetails getProjectDetails() {
        return projectDetails;
    }
}
