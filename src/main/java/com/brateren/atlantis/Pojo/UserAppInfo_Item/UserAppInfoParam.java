/*
 * Mutable holder for device and app status values, such as OS, location, battery, GPS, time zone,
 * service and version, that the app collects as a request parameter. Every value is a String, so
 * numbers such as coordinates or battery level must be formatted by whoever fills it. The fields
 * are public and also have getters and setters, so code may set them either way and the two stay
 * the same storage.
 */
package com.brateren.atlantis.Pojo.UserAppInfo_Item;

public class UserAppInfoParam {

    /**
     * No field carries a Gson annotation, so any reflection-based serializer sees these exact
     * field names, underscores included, as keys; renaming a field changes that key.
     */
    public String os;
    public String os_version;
    public String mobile_company;
    /**
     * Spelled as it stands; the getter and setter repeat the spelling, so keep them in step if it
     * changes.
     */
    public String lattitude;
    public String longitude;
    public String date_time;
    public String battery_percentage;
    public String gps_status;
    public String time_zone;
    public String time_offset;
    public String service_status;
    public String battery_saver_mode_status;
    public String autostart_mode_status;
    /**
     * Any field not set stays null; callers should not assume every value is present when this
     * object is read back.
     */
    public String app_version;

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    /**
     * Declared between accessors rather than with the other fields, but it behaves exactly like
     * them: public, String, null until set.
     */
    public String network_provider;

    public String getNetwork_provider() {
        return network_provider;
    }

    public void setNetwork_provider(String network_provider) {
        this.network_provider = network_provider;
    }

    public String precise_status;

    public String getPrecise_status() {
        return precise_status;
    }

    public void setPrecise_status(String precise_status) {
        this.precise_status = precise_status;
    }

    /**
     * Same pattern as the fields above: a public String with a matching getter and setter.
     */
    public String device_name;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getMobile_company() {
        return mobile_company;
    }

    public void setMobile_company(String mobile_company) {
        this.mobile_company = mobile_company;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getBattery_percentage() {
        return battery_percentage;
    }

    public void setBattery_percentage(String battery_percentage) {
        this.battery_percentage = battery_percentage;
    }

    public String getGps_status() {
        return gps_status;
    }

    public void setGps_status(String gps_status) {
        this.gps_status = gps_status;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public String getTime_offset() {
        return time_offset;
    }

    public void setTime_offset(String time_offset) {
        this.time_offset = time_offset;
    }

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public String getBattery_saver_mode_status() {
        return battery_saver_mode_status;
    }

    public void setBattery_saver_mode_status(String battery_saver_mode_status) {
        this.battery_saver_mode_status = battery_saver_mode_status;
    }

    public String getAutostart_mode_status() {
        return autostart_mode_status;
    }

    public void setAutostart_mode_status(String autostart_mode_status) {
        this.autostart_mode_status = autostart_mode_status;
    }

}
