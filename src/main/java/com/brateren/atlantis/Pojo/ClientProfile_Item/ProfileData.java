/*
 * Gson builds this from the profile reply: plain fields from their snake_case keys, details into a
 * list of Detail, and client into the nested Client, so the company name is read as
 * getClient().getName(). Any object or list the reply leaves out comes back null, so each step of
 * that chain can be null.
 */
package com.brateren.atlantis.Pojo.ClientProfile_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A client contact's profile and the company it belongs to.
 */
public class ProfileData {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    /**
     * Holds the image exactly as the text the reply gives, not as a file.
     */
    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    @SerializedName("details")
    @Expose
    private List<Detail> details;

    @SerializedName("client")
    @Expose
    private Client client;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public Client getClient() {
        return client;
    }

    /**
     * The company of the contact.
     */
    public static class Client {

        /**
         * Only the name key of the client object is read; Gson ignores any other keys.
         */
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
