/*
 * Maps one row of the ShiftLogLatLongData table through ORMLite annotations. Each row pairs a
 * latitude and longitude with a shift id and technician id, and also holds device, battery, GPS,
 * network, OS, app version and time zone details. Every column name is a public constant, so query
 * code can name columns without repeating literals. Every value except the generated id is stored
 * as text. Fields are public and also reachable through getter and setter pairs that add no
 * checks, so null and empty strings pass straight through to the database.
 */
package com.brateren.atlantis.Pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ShiftLogLatLongData")
public class ShiftLogLatLongData {

    /**
     * The same "_id" name is used for the generated key in the shiftlog table, so joins or raw SQL
     * across both tables must qualify it by table.
     */
    public static final String COL_ID = "_id";
    public static final String COL_SHIFT_ID = "shift_id";
    public static final String COL_TECHNICIAN_ID = "technician_id";
    /**
     * The stored column is spelled "lattitude", so raw SQL or query-builder calls must use this
     * constant or that exact spelling, not "latitude".
     */
    public static final String COL_CURRENT_LATITUDE = "lattitude";
    public static final String COL_CURRENT_LONGITUDE = "longitude";
    public static final String COL_DATE_TIME = "date_time";
    public static final String COL_BATTERY_PERCENTAGE = "battery_percentage";
    public static final String COL_GPS_STATUS = "gps_status";
    /**
     * The constant is named COL_MOBILE_COMPANCY while the column it names is "mobile_company", so
     * callers reference it by the constant's own spelling.
     */
    public static final String COL_MOBILE_COMPANCY = "mobile_company";
    public static final String COL_SERVICE_STATUS = "service_status";
    public static final String COL_BATTERY_MODE_STATUS = "battery_saver_mode_status";
    public static final String COL_AUTO_START_MODE = "autostart_mode_status";
    public static final String COL_DEVICE_NAME = "device_name";
    public static final String COL_APP_VERSION = "app_version";
    public static final String COL_OS = "os";
    public static final String COL_OS_VERSION = "os_version";
    public static final String COL_TIME_ZONE = "time_zone";
    public static final String COL_TIME_OFFSET = "time_offset";
    public static final String COL_NETWORK_PROVIDER = "network_provider";
    public static final String COL_PRECISE_STATUS = "precise_status";

    /**
     * With generatedId the database assigns the key on insert. A fresh object holds 0 until
     * ORMLite's create writes the generated value back into genId.
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public long genId;

    @DatabaseField(columnName = COL_SHIFT_ID)
    public String shift_id;

    @DatabaseField(columnName = COL_TECHNICIAN_ID)
    public String technician_id;

    /**
     * Coordinates are kept as strings, and "0.0" is declared as the column default in the table
     * ORMLite generates. Any numeric parsing is left to the code that reads them.
     */
    @DatabaseField(columnName = COL_CURRENT_LATITUDE, defaultValue = "0.0")
    public String lattitude;

    @DatabaseField(columnName = COL_CURRENT_LONGITUDE, defaultValue = "0.0")
    public String longitude;

    /**
     * date_time is plain text with no format enforced here, so sorting or comparing by this column
     * is lexical, not chronological, unless every writer uses one sortable format.
     */
    @DatabaseField(columnName = COL_DATE_TIME)
    public String date_time;

    /**
     * Battery percentage is stored as text, so a reading such as 85 arrives as "85" and must be
     * parsed before any arithmetic.
     */
    @DatabaseField(columnName = COL_BATTERY_PERCENTAGE)
    public String battery_percentage;

    @DatabaseField(columnName = COL_GPS_STATUS)
    public String gps_status;

    @DatabaseField(columnName = COL_MOBILE_COMPANCY)
    public String mobile_company;

    @DatabaseField(columnName = COL_SERVICE_STATUS)
    public String service_status;

    /**
     * This column, autostart_mode_status and precise_status default to "N/A" rather than "0.0", so
     * an unknown status reads as text instead of a number.
     */
    @DatabaseField(columnName = COL_BATTERY_MODE_STATUS, defaultValue = "N/A")
    public String battery_saver_mode_status;

    @DatabaseField(columnName = COL_AUTO_START_MODE, defaultValue = "N/A")
    public String autostart_mode_status;

    @DatabaseField(columnName = COL_DEVICE_NAME)
    public String device_name;

    @DatabaseField(columnName = COL_APP_VERSION)
    public String app_version;

    @DatabaseField(columnName = COL_OS)
    public String os;

    @DatabaseField(columnName = COL_OS_VERSION)
    public String os_version;

    @DatabaseField(columnName = COL_TIME_ZONE)
    public String time_zone;

    /**
     * time_offset sits beside time_zone as independent text; nothing here keeps the two consistent
     * or converts one into the other.
     */
    @DatabaseField(columnName = COL_TIME_OFFSET)
    public String time_offset;

    @DatabaseField(columnName = COL_NETWORK_PROVIDER)
    public String network_provider;

    @DatabaseField(columnName = COL_PRECISE_STATUS, defaultValue = "N/A")
    public String precise_status;

    /**
     * Like every accessor below, it only reads or assigns the public field, with no validation or
     * conversion.
     */
    public long getGenId() {
        return genId;
    }

    public void setGenId(long genId) {
        this.genId = genId;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public String getTechnician_id() {
        return technician_id;
    }

    public void setTechnician_id(String technician_id) {
        this.technician_id = technician_id;
    }

    public String getBattery_percentage() {
        return battery_percentage;
    }

    public void setBattery_percentage(String battery_percentage) {
        this.battery_percentage = battery_percentage;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getGps_status() {
        return gps_status;
    }

    public void setGps_status(String gps_status) {
        this.gps_status = gps_status;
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

    public String getMobile_company() {
        return mobile_company;
    }

    public void setMobile_company(String mobile_company) {
        this.mobile_company = mobile_company;
    }

    /**
     * isOs and getOs both return the same os field, so the two readers always agree and a caller
     * may use either.
     */
    public String isOs() {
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

    public String getTime_offset() {
        return time_offset;
    }

    public void setTime_offset(String time_offset) {
        this.time_offset = time_offset;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public String getOs() {
        return os;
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
}
