/*
 * Gson maps mobile_no and phone_no to camelCase fields, and either stays null when the reply omits
 * it. A profile carries a list of these.
 */
package com.brateren.atlantis.Pojo.ClientProfile_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person's phone numbers.
 */
public class Detail {

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("phone_no")
    @Expose
    private String phoneNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
