/*
 * Image reference with a link and a name, mapped by Gson from the JSON keys link and name, that
 * can also travel between Android components as a Parcelable.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagesUp implements Parcelable {

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("name")
    @Expose
    public String name ;

    public ImagesUp(String link, String name) {
        this.link = link;
        this.name = name;
    }

    /**
     * Reads link and then name, the same order writeToParcel writes them; changing one order
     * without the other swaps the two values.
     */
    public ImagesUp(Parcel in) {
        link = in.readString();
        name = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ImagesUp> CREATOR = new Creator<ImagesUp>() {
        @Override
        public ImagesUp createFromParcel(Parcel in) {
            return new ImagesUp(in);
        }

        @Override
        public ImagesUp[] newArray(int size) {
            return new ImagesUp[size];
        }
    };

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves both fields null.
     */
    public ImagesUp() {

    }

    @Override
    public String toString() {
        return "ImagesUp{" +
                "link='" + link + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(name);
    }
}
