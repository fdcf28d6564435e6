/*
 * Callers fill it with setters, and Gson serialises it as the request body under the snake_case
 * keys in @SerializedName. Fields left unset stay null, and Gson omits null fields unless it is
 * told to serialise nulls.
 */
package com.brateren.atlantis.Pojo.ChangePassword_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST changePassword.
 */
public class ChangePasswordParam {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("old_password")
    @Expose
    private String old_password;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Sent alongside password; this class does not compare the two.
     */
    @SerializedName("password_confirmation")
    @Expose
    private String password_confirmation;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_confirmation(String password_confirmation) {
        this.password_confirmation = password_confirmation;
    }
}
