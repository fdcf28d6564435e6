/*
 * Gson builds the profile from the reply's data object: four strings at the top level, a nested
 * UserAddressDetail for the contact fields and a list of Classification entries; nothing is set
 * after parsing.
 */
package com.brateren.atlantis.Pojo.EmpProfile_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A technician's profile: name, picture, contact details and classifications.
 */
public class UserProfileResult {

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
     * Parsed from the nested "details" object and null when that object is absent, so address and
     * phone reads need a null check first.
     */
    @SerializedName("details")
    @Expose
    private UserAddressDetail details;

    /**
     * A list, so it may hold several classifications; it is null rather than empty when the key is
     * missing.
     */
    @SerializedName("classification")
    @Expose
    private List<Classification> classification;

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

    public UserAddressDetail getDetails() {
        return details;
    }

    public List<Classification> getClassification() {
        return classification;
    }
}
