/*
 * Collects the values describing a punch on a shift: the shift, time and location, plus a snapshot
 * of device state such as battery, GPS, power-saving mode, network and OS details. Fields are
 * public and unannotated, with getters and setters named after them, so callers can fill it either
 * way. Nothing is validated or derived here, and every value, including the time offset and zone,
 * stays exactly as set. The snake_case field names are also the keys that a reflection-based
 * serializer such as Gson writes by default.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

public class ShiftPunchParam {
    public String shift_id;
    public String date_time;
    /**
     * Primitive doubles default to 0.0, so a location that was never set cannot be told apart from
     * the coordinate 0,0 by looking at this object alone.
     */
    public double latitude;
    public double longitude;
    public String time_offset;
    /**
     * Kept as a String rather than a number, so the percentage travels in whatever text form the
     * caller supplies, with no range check here.
     */
    public String battery_percentage;
    public String gps_status;
    public String time_zone;
    /**
     * Primitive booleans default to false, so an unset flag reads the same as an explicit false;
     * auto_punchout_reason is a separate string, and nothing here ties it to this flag being true.
     */
    public boolean auto_punchout;
    public String auto_punchout_reason;
    public boolean deduct_hours;
    /**
     * This boolean and the string battery_saver_mode_status below are independent fields; setting
     * one does not update the other.
     */
    public boolean battery_saver_status;
    public String device_name;
    public String service_status;
    public String battery_saver_mode_status;
    public String autostart_mode_status;
    public String app_version;
    public String network_provider;
    public String mobile_company;
    public String precise_status;
    public String os;
    public String os_version;

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTime_offset() {
        return time_offset;
    }

    public void setTime_offset(String time_offset) {
        this.time_offset = time_offset;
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

    /**
     * Boolean getters use the is prefix, so bean-style tools see properties named auto_punchout,
     * deduct_hours and battery_saver_status.
     */
    public boolean isAuto_punchout() {
        return auto_punchout;
    }

    public void setAuto_punchout(boolean auto_punchout) {
        this.auto_punchout = auto_punchout;
    }

    public String getAuto_punchout_reason() {
        return auto_punchout_reason;
    }

    public void setAuto_punchout_reason(String auto_punchout_reason) {
        this.auto_punchout_reason = auto_punchout_reason;
    }

    public boolean isDeduct_hours() {
        return deduct_hours;
    }

    public void setDeduct_hours(boolean deduct_hours) {
        this.deduct_hours = deduct_hours;
    }

    public boolean isBattery_saver_status() {
        return battery_saver_status;
    }

    public void setBattery_saver_status(boolean battery_saver_status) {
        this.battery_saver_status = battery_saver_status;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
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

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getNetwork_provider() {
        return network_provider;
    }

    public void setNetwork_provider(String network_provider) {
        this.network_provider = network_provider;
    }

    public String getPrecise_status() {
        return precise_status;
    }

    public void setPrecise_status(String precise_status) {
        this.precise_status = precise_status;
    }

    public String getMobile_company() {
        return mobile_company;
    }

    public void setMobile_company(String mobile_company) {
        this.mobile_company = mobile_company;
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
}
