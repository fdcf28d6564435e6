/*
 * Pairs an image URL string with a selection flag; the flag is a primitive boolean, so it starts
 * false and cannot be null.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

public class Image_Selection_Item {

    public String stringURL;
    public boolean flag_selection;

    public String getStringURL() {
        return stringURL;
    }

    public void setStringURL(String stringURL) {
        this.stringURL = stringURL;
    }

    public boolean isFlag_selection() {
        return flag_selection;
    }

    public void setFlag_selection(boolean flag_selection) {
        this.flag_selection = flag_selection;
    }
}
