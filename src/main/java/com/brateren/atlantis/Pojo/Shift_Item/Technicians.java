/*
 * Gson model of a person attached to a shift or project, used by Project under "contact_persons".
 * It holds names, email and profile image as text, plus a Detail object; each field is null when
 * its key is missing.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import com.brateren.atlantis.Pojo.ClientProfile_Item.Detail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person shown with a shift (co-worker, EODR author or project contact) and how to reach them.
 */
public class Technicians {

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

    /**
     * Detail comes from the ClientProfile_Item package, so changes to that class also change what
     * this model parses.
     */
    @SerializedName("detail")
    @Expose
    private Detail detail;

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

    public Detail getDetail() {
        return detail;
    }
}
