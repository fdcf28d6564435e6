/*
 * Sign-up data filled through setters only; Gson reads the fields directly and writes each under
 * its snake_case key. All values are strings, the classification id included, and any field left
 * null is dropped from the JSON under Gson's default settings.
 */
package com.brateren.atlantis.Pojo.Register_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST users/new (technician sign-up).
 */
public class Register_Param {

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Sent as its own key next to password; this class does not check that the two match.
     */
    @SerializedName("password_confirmation")
    @Expose
    private String password_confirmation;

    /**
     * A string id, the same type the login User uses for this key.
     */
    @SerializedName("technician_classification_id")
    @Expose
    private String technician_classification_id;

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_confirmation(String password_confirmation) {
        this.password_confirmation = password_confirmation;
    }

    public void setTechnician_classification_id(String technician_classification_id) {
        this.technician_classification_id = technician_classification_id;
    }
}
