/*
 * A plain holder filled by the new-ticket form's setters and read back through getters. It has no
 * Gson annotations, and every field stays null until set.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import java.io.File;
import java.util.List;

/**
 * What the new-ticket form posts (as multipart parts and files).
 */
public class NewTicketItemParam {

    private String project_id;
    private String category;
    private String priority;
    private String subject;
    private String description;
    /**
     * Holds java.io.File objects from the device, imported here instead of the ticket package's
     * own File class. The setter stores the list as passed, not a copy, and the field stays null
     * until setAttachment is called.
     */
    private List<File> attachment;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<File> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<File> attachment) {
        this.attachment = attachment;
    }
}
