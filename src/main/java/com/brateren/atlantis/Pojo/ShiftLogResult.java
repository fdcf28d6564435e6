/*
 * Maps one row of the shiftlog table through ORMLite. A row holds shift and technician ids, from,
 * to and day text, status and punch status, two coordinate pairs, a punch area, a sync flag, and
 * three Long values for buffer start, buffer end and timestamp. Column names are public constants
 * for use in queries. Fields are public and mirrored by getters and setters without checks.
 * toString renders every field in one line.
 */
package com.brateren.atlantis.Pojo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "shiftlog")
public class ShiftLogResult {

    public static final String COL_ID = "_id";
    public static final String COL_SHIFT_ID = "shift_id";
    public static final String COL_TECHNICIAN_ID = "technician_id";
    /**
     * The column names "from" and "to" are also SQL keywords, so hand-written SQL that names them
     * has to quote them.
     */
    public static final String COL_FROM = "from";
    public static final String COL_TO = "to";
    public static final String COL_DAY = "day";
    public static final String COL_STATUS = "status";
    public static final String COL_PUNCH_STATUS = "punch_status";
    /**
     * latitude/longitude and the cr_ pair below are two separate coordinate sets in one row; all
     * four default to "0.0" as column text.
     */
    public static final String COL_LATITUDE = "latitude";
    public static final String COL_LONGITUDE = "longitude";
    public static final String COL_CURRENT_LATITUDE = "cr_latitude";
    public static final String COL_CURRENT_LONGITUDE = "cr_longitude";
    public static final String COL_SYNC = "sync";
    public static final String COL_TIMESTAMP = "timestamp";
    public static final String COL_PUNCH_AREA = "punchArea";
    public static final String COL_BUFFER_START = "bufferStart";
    public static final String COL_BUFFER_END = "bufferEnd";

    /**
     * The database assigns this key on insert and ORMLite writes it back after create; until then
     * a new object holds 0.
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public long genId;

    @DatabaseField(columnName = COL_SHIFT_ID)
    public String shift_id;

    @DatabaseField(columnName = COL_TECHNICIAN_ID)
    public String technician_id;

    @DatabaseField(columnName = COL_FROM)
    public String from;

    @DatabaseField(columnName = COL_TO)
    public String to;

    @DatabaseField(columnName = COL_DAY)
    public String day;

    @DatabaseField(columnName = COL_STATUS)
    public String status;

    @DatabaseField(columnName = COL_PUNCH_STATUS)
    public String punch_status;

    @DatabaseField(columnName = COL_LATITUDE, defaultValue = "0.0")
    public String latitude;

    @DatabaseField(columnName = COL_LONGITUDE, defaultValue = "0.0")
    public String longitude;

    @DatabaseField(columnName = COL_CURRENT_LATITUDE, defaultValue = "0.0")
    public String cr_latitude;

    @DatabaseField(columnName = COL_CURRENT_LONGITUDE, defaultValue = "0.0")
    public String cr_longitude;

    /**
     * sync is a primitive boolean, so a new object starts as false and this field never hands null
     * to the column.
     */
    @DatabaseField(columnName = COL_SYNC)
    public boolean sync;

    @DatabaseField(columnName = COL_PUNCH_AREA)
    public String punchArea;

    /**
     * bufferStart and bufferEnd are boxed Long, so they stay null until set, and their accessors
     * pass null through unchanged.
     */
    @DatabaseField(columnName = COL_BUFFER_START)
    public Long bufferStart;

    @DatabaseField(columnName = COL_BUFFER_END)
    public Long bufferEnd;

    /**
     * timestamp is also a boxed Long, but its getter and setter use primitive long, unlike the
     * buffer fields.
     */
    @DatabaseField(columnName = COL_TIMESTAMP)
    public Long timestamp;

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

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPunch_status() {
        return punch_status;
    }

    public void setPunch_status(String punch_status) {
        this.punch_status = punch_status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * Unboxes the Long: if timestamp was never set, or was read back as null, this throws
     * NullPointerException instead of returning 0.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The primitive argument is autoboxed, so this setter cannot clear the field to null;
     * assigning the public field directly is the only way.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPunchArea() {
        return punchArea;
    }

    public void setPunchArea(String punchArea) {
        this.punchArea = punchArea;
    }

    public String getCr_latitude() {
        return cr_latitude;
    }

    public void setCr_latitude(String cr_latitude) {
        this.cr_latitude = cr_latitude;
    }

    public String getCr_longitude() {
        return cr_longitude;
    }

    public void setCr_longitude(String cr_longitude) {
        this.cr_longitude = cr_longitude;
    }

    /**
     * Returns the boxed value as stored, so callers must handle null before unboxing or comparing.
     */
    public Long getBufferStart() {
        return bufferStart;
    }

    public void setBufferStart(Long bufferStart) {
        this.bufferStart = bufferStart;
    }

    public Long getBufferEnd() {
        return bufferEnd;
    }

    public void setBufferEnd(Long bufferEnd) {
        this.bufferEnd = bufferEnd;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers and the boolean are not. A
        // null prints as null, so an unset buffer start shows as "bufferStart=null" and an unset
        // shift id as "shift_id='null'".
        return "ShiftLogResult{" +
                "genId=" + genId +
                ", shift_id='" + shift_id + '\'' +
                ", technician_id='" + technician_id + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", day='" + day + '\'' +
                ", status='" + status + '\'' +
                ", punch_status='" + punch_status + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", cr_latitude='" + cr_latitude + '\'' +
                ", cr_longitude='" + cr_longitude + '\'' +
                ", punchArea='" + punchArea + '\'' +
                ", sync=" + sync +
                ", bufferStart=" + bufferStart +
                ", bufferEnd=" + bufferEnd +
                ", timestamp=" + timestamp +
                '}';
    }
}
