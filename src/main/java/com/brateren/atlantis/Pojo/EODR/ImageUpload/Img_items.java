/*
 * Row for an image list holding a URL, a description, a position kept as text, an Android Uri and
 * a selection flag.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

import android.net.Uri;

public class Img_items
{
    public String str_imgurl;
    public String str_desc;
    public String str_postion;
    /**
     * Has no accessors, so callers read and write it directly.
     */
    public Uri uri_image;
    /**
     * Primitive boolean, so it starts false.
     */
    public boolean sel_status;

    public String getStr_imgurl()
    {
        return str_imgurl;
    }

    public void setStr_imgurl(String str_imgurl)
    {
        this.str_imgurl = str_imgurl;
    }

    public String getStr_desc()
    {
        return str_desc;
    }

    public void setStr_desc(String str_desc)
    {
        this.str_desc = str_desc;
    }

    public String getStr_postion() {
        return str_postion;
    }

    public void setStr_postion(String str_postion) {
        this.str_postion = str_postion;
    }

    public boolean isSel_status() {
        return sel_status;
    }

    public void setSel_status(boolean sel_status) {
        this.sel_status = sel_status;
    }

    @Override
    public String toString() {
        // Prints under the label SellerShopImg_items and includes uri_image, which the accessors
        // do not cover.
        return "SellerShopImg_items{" +
                "str_imgurl='" + str_imgurl + '\'' +
                ", str_desc='" + str_desc + '\'' +
                ", str_postion='" + str_postion + '\'' +
                ", uri_image=" + uri_image +
                ", sel_status=" + sel_status +
                '}';
    }
}
