/*
 * Wraps a single java.io.File under the JSON key images; toString shows it through File.toString,
 * which gives the file's path.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class Imagess {

    @SerializedName("images")
    @Expose
    public File link;

    /**
     * Stores the given File as link.
     */
    public Imagess(File images) {
        this.link = images;
    }

    public File getLink() {
        return link;
    }

    public void setLink(File link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "Imagess{" +
                "link=" + link +
                '}';
    }
}
