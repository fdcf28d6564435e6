/*
 * Read-only view of the user object in the login reply: Gson fills every field from its snake_case
 * key, and there are no setters. All values, ids included, are typed as strings, so numeric ids in
 * the JSON arrive as text.
 */
package com.brateren.atlantis.Pojo.Login_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as the login reply gives it; role tells a technician from a client.
 */
public class User {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("client_id")
    @Expose
    private String clientId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    @SerializedName("role")
    @Expose
    private String role;

    /**
     * Account status as a plain string, separate from the reply's Status block that reports
     * success or error.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Kept as a string id, matching the technician_classification_id that Register_Param sends at
     * sign-up.
     */
    @SerializedName("technician_classification_id")
    @Expose
    private String technicianClassificationId;

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getTechnicianClassificationId() {
        return technicianClassificationId;
    }
}
