/*
 * Parameters for posting a ticket comment: text, the id replied to and a list of attached files.
 * It can travel between Android components as a Parcelable, written and read back in the order
 * comment, reply_to, attachment.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TicketItemParam implements Parcelable {

    public String comment;
    public String reply_to;
    /**
     * Holds File objects, which Parcel writes as Serializable values in writeList.
     */
    public List<File> attachment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getReply_to() {
        return reply_to;
    }

    public void setReply_to(String reply_to) {
        this.reply_to = reply_to;
    }

    public List<File> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<File> attachment) {
        this.attachment = attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment);
        dest.writeString(reply_to);
        // A null list is written as length -1; the Parcel constructor then reads no items and
        // leaves an empty list, so null comes back as empty.
        dest.writeList(attachment);
    }

    public TicketItemParam() {

    }

    public TicketItemParam(Parcel in) {
        comment = in.readString();
        reply_to = in.readString();
        // A fresh ArrayList is made first because readList appends into the list it is given and
        // never creates one; the File class loader is used to restore each Serializable item.
        in.readList(attachment = new ArrayList<>(), File.class.getClassLoader());
    }

    @Override
    public String toString() {
        // Prints the attachment list with each File shown as its path.
        return "TicketItemParam{" +
                "comment='" + comment + '\'' +
                ", reply_to='" + reply_to + '\'' +
                ", attachment=" + attachment +
                '}';
    }

    /**
     * Android finds this field by name when unparceling, so its name and static modifier must
     * stay.
     */
    public static final Parcelable.Creator<TicketItemParam> CREATOR = new Parcelable.Creator<TicketItemParam>() {
        @Override
        public TicketItemParam createFromParcel(Parcel source) {

            return new TicketItemParam(source);
        }

        @Override
        public TicketItemParam[] newArray(int size) {
            return new TicketItemParam[size];
        }
    };
}
