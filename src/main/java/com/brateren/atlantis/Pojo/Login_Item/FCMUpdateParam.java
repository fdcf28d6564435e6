/*
 * Request body filled through setters only, with no getters; Gson reads the fields directly and
 * writes each under the same snake_case name as the field. Any field left unset stays null and,
 * with Gson's default settings, is omitted from the JSON.
 */
package com.brateren.atlantis.Pojo.Login_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT user/fcm-token: the push token and the device it belongs to.
 */
public class FCMUpdateParam {

    /**
     * The push token itself; the other four fields describe the device that holds it.
     */
    @SerializedName("fcm_token")
    @Expose
    private String fcm_token;

    @SerializedName("device_id")
    @Expose
    private String device_id;

    @SerializedName("imei")
    @Expose
    private String imei;

    @SerializedName("device_type")
    @Expose
    private String device_type;

    @SerializedName("device_version")
    @Expose
    private String device_version;

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }
}
