/*
 * Gson builds a ticket from the reply, nesting the project as a ClientProjectItem, the author as a
 * User, and the lists of File and Comment. The Parcel constructor reads the written values back in
 * the same order, so an object that has been through a parcel has null createdBy and comments.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import android.os.Parcel;
import android.os.Parcelable;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A support ticket with its thread. Parcelable, so the comment screens get it in their extras;
 * the parcel carries everything but the comments and the author, which those screens do not show.
 */
public class TicketItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("project")
    @Expose
    private ClientProjectItem project;

    /**
     * Not parcelled, so it is set only on an object that Gson built directly.
     */
    @SerializedName("created_by")
    @Expose
    private User createdBy;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("files")
    @Expose
    private List<File> files;

    @SerializedName("comments")
    @Expose
    private List<Comment> comments;

    public TicketItem() {
    }

    protected TicketItem(Parcel in) {
        id = in.readString();
        subject = in.readString();
        description = in.readString();
        // Uses ClientProjectItem's class loader so the nested project can be rebuilt. This works
        // only because writeParcelable wrote it at this same position.
        project = in.readParcelable(ClientProjectItem.class.getClassLoader());
        createdAt = in.readString();
        updatedAt = in.readString();
        // Mirrors writeTypedList: a null list written there comes back null here, and each element
        // is rebuilt through File.CREATOR.
        files = in.createTypedArrayList(File.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public ClientProjectItem getProject() {
        return project;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<File> getFiles() {
        return files;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * The write order id, subject, description, project, createdAt, updatedAt, files must match
     * the Parcel constructor exactly. Adding a field means adding it at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subject);
        dest.writeString(description);
        dest.writeParcelable(project, flags);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeTypedList(files);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketItem> CREATOR = new Creator<TicketItem>() {
        @Override
        public TicketItem createFromParcel(Parcel in) {
            return new TicketItem(in);
        }

        @Override
        public TicketItem[] newArray(int size) {
            return new TicketItem[size];
        }
    };
}
