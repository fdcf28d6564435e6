/*
 * Plain SQLite helper for Atlantis.db that creates the single table defined in TableContract. Each
 * insert call writes one row of device readings. An upgrade drops the table and recreates it.
 */
package com.brateren.atlantis;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Atlantis.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * Reassigned on every insert and closed in its finally block, so after a call it holds a
     * closed handle.
     */
    public SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TableContract.CustomerDetails.SQL_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored row before the empty table is recreated.
        db.execSQL(TableContract.CustomerDetails.SQL_DELETE);
        onCreate(db);
    }


    /**
     * extra is accepted but never stored; there is no column for it.
     */
    public long insert(String versionRelease, String timeStamp, String timeoffset, String extra, String lat, String log, String betaryLevel, String gpsStatus) {
        // Returns the new row id, or -1 when SQLite rejects the insert. It returns 0 if an
        // exception is thrown before the insert runs.
        long i = 0;

        try {
            db = getWritableDatabase();
            ContentValues cv = new ContentValues();

            // Null or empty arguments are left out, so their columns stay NULL. If all of them are
            // empty, the values are empty and insert returns -1.
            if (versionRelease != null && !versionRelease.equals("")) {
                cv.put(TableContract.CustomerDetails.VERSION_RELEASE, versionRelease);
            }

            if (timeStamp != null && !timeStamp.equals("")) {
                cv.put(TableContract.CustomerDetails.DATE_TIME, timeStamp);
            }

            if (timeoffset != null && !timeoffset.equals("")) {
                cv.put(TableContract.CustomerDetails.TIME_OFF_SET, timeoffset);
            }

            if (lat != null && !lat.equals("")) {
                cv.put(TableContract.CustomerDetails.LATITUDE, lat);
            }

            if (log != null && !log.equals("")) {
                cv.put(TableContract.CustomerDetails.LONGNITUDE, log);
            }

            if (betaryLevel != null && !betaryLevel.equals("")) {
                cv.put(TableContract.CustomerDetails.BETTRY_LEVEL, betaryLevel);
            }

            if (gpsStatus != null && !gpsStatus.equals("")) {
                cv.put(TableContract.CustomerDetails.GPS_STATUS, gpsStatus);
            }


            i = db.insert(TableContract.CustomerDetails.TABLE_NAME, null, cv);
            return i;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The database is closed after every call, so each insert opens it again.
            if (db != null) {
                db.close();
            }
        }
        return i;
    }


}
