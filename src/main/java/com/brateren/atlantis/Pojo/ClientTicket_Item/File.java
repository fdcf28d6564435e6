/*
 * Gson fills name, path and mimeType from the reply. The Parcelable half writes and reads the same
 * three strings, so a File can be passed in an Intent.
 */
package com.brateren.atlantis.Pojo.ClientTicket_Item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An attachment of a ticket or comment. Parcelable, so a list of them can be handed to the
 * image viewer.
 */
public class File implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("path")
    @Expose
    private String path;

    @SerializedName("mime_type")
    @Expose
    private String mimeType;

    public File() {
    }

    /**
     * Reads in the same order that writeToParcel writes: name, path, mimeType. Changing either
     * order alone would swap fields on the other side.
     */
    protected File(Parcel in) {
        name = in.readString();
        path = in.readString();
        mimeType = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(mimeType);
    }

    /**
     * No file descriptors are written, so no content flags are needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances, including when TicketItem calls createTypedArrayList
     * for its files.
     */
    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };
}
