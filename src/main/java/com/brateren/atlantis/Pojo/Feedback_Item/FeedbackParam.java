/*
 * Collects a feedback entry through setters for the request body; Gson writes each field under its
 * key, and by default leaves out any field still null, so unset fields are not sent.
 */
package com.brateren.atlantis.Pojo.Feedback_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST feedback/new--.
 */
public class FeedbackParam {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("description")
    @Expose
    private String description;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
