/*
 * Holds the table and column names for the device-reading table and builds its CREATE and DROP
 * statements from them. The spacing constants pad SQL fragments with spaces.
 */
package com.brateren.atlantis;

public class TableContract {

    public static final String SEP_COMMA = " , ";
    public static final String OPEN_BRACE = " ( ";
    public static final String CLOSE_BRACE = " ) ";
    public static final String UNIQUE = " UNIQUE ";
    public static final String ON_CONFLICT_REPLACE = " ON CONFLICT REPLACE ";

    public interface CustomerDetails {
        String TABLE_NAME = "CustomerDetails";
        /**
         * INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign ids that are never reused, and
         * inserts never set this column.
         */
        String CUSTOMER_ID="CustomerId";
        String VERSION_RELEASE = "versionRelease";
        String DATE_TIME = "timeStamp";
        String TIME_OFF_SET = "timeoffset";
        String LATITUDE = "latitude";
        String LONGNITUDE = "longitude";
        String BETTRY_LEVEL = "batteryLevel";
        /**
         * Names are used exactly as spelled. onCreate runs once per database file, so changing a
         * name requires raising DATABASE_VERSION.
         */
        String GPS_STATUS = "gpsstaus";

        String SQL_CREATE = "CREATE TABLE " + TABLE_NAME+  OPEN_BRACE + CUSTOMER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + VERSION_RELEASE  + " TEXT"
                + SEP_COMMA + DATE_TIME + " TEXT"
                + SEP_COMMA + TIME_OFF_SET + " TEXT"
                + SEP_COMMA + LATITUDE + " TEXT"
                + SEP_COMMA + LONGNITUDE + " TEXT"
                + SEP_COMMA + BETTRY_LEVEL + " TEXT"
                + SEP_COMMA + GPS_STATUS + " TEXT"

                + " )";

        String SQL_DELETE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    }

}
