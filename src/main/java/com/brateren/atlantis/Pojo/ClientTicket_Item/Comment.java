/*
 * Gson fills the text, author and update time, and parses files into this package's own File
 * class, not java.io.File.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A comment in a ticket thread, with its attachments.
 */
public class Comment {

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("files")
    @Expose
    private List<File> files;

    /**
     * Kept as the raw text from the reply.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getComment() {
        return comment;
    }

    public User getUser() {
        return user;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
