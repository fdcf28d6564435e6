/*
 * Gson fills the author's id, names and profile image from the reply, each as text. Tickets use
 * this type for createdBy and comments use it for user, and any missing key leaves its field null.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The author of a ticket or comment.
 */
public class User {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
