/*
 * Gson-mapped image record that ties the JSON keys "name" and "link" to shpImgId and shpImageUrl,
 * alongside a sellerId. It also has two local fields, flag and isSelected, with no Gson
 * annotations, so Gson skips them when it is set to handle only annotated fields.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EDORImage
{
    @SerializedName("name")
    @Expose
    public String shpImgId ;

    @SerializedName("sellerId")
    @Expose
    public String sellerId ;


    @SerializedName("link")
    @Expose
    public String shpImageUrl ;

    public String flag;

    /**
     * Starts false, so an instance built by the no-arg constructor counts as unselected until
     * something sets it.
     */
    public Boolean isSelected = false;

    public EDORImage()
    {
    }

    /**
     * isSelected is boxed here, so passing null replaces the false default and getSelected then
     * returns null.
     */
    public EDORImage(String shpImgId, String sellerId, String shpImageUrl, Boolean isSelected) {
        this.shpImgId = shpImgId;
        this.sellerId = sellerId;
        this.shpImageUrl = shpImageUrl;
        this.isSelected = isSelected;
    }

    public String getShpImgId() {
        return shpImgId;
    }

    public void setShpImgId(String shpImgId) {
        this.shpImgId = shpImgId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getShpImageUrl() {
        return shpImageUrl;
    }

    public void setShpImageUrl(String shpImageUrl) {
        this.shpImageUrl = shpImageUrl;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Prints under the label SellerShopImage and leaves out flag.
        return "SellerShopImage{" +
                "shpImgId='" + shpImgId + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", shpImageUrl='" + shpImageUrl + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
