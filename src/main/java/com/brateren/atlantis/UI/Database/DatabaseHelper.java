/*
 * Both tables are created on first open and, on a version change, dropped and created again
 * through onCreate. The two getters build each DAO on first use and keep it; close clears them so
 * the next getter asks ORMLite for a new one.
 */
package com.brateren.atlantis.UI.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brateren.atlantis.Pojo.ShiftLogLatLongData;
import com.brateren.atlantis.Pojo.ShiftLogResult;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The ORMLite database of the shift log: the shiftlog table (ShiftLogResult, the shifts being
 * tracked) and the ShiftLogLatLongData table (the location samples waiting to be sent). Obtain it
 * through AtlantisApp.getHelper().
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "AtlantisShiftLog.db";
    /**
     * Any version bump drops both tables and recreates them, discarding unsent rows.
     */
    public static final int DATABASE_VERSION = 1;

    private Dao<ShiftLogResult, Integer> shiftLogDao;
    private Dao<ShiftLogLatLongData, Integer> shiftLogDaoDetails;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists leaves existing tables alone, which lets onUpgrade call this
            // method after dropping.
            TableUtils.createTableIfNotExists(connectionSource, ShiftLogResult.class);
            TableUtils.createTableIfNotExists(connectionSource, ShiftLogLatLongData.class);
        } catch (SQLException e) {
            // The override cannot throw SQLException, so it is rethrown unchecked and opening the
            // database fails.
            throw new RuntimeException("Can not create the shift log tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a table that is missing does not stop the upgrade.
            TableUtils.dropTable(connectionSource, ShiftLogResult.class, true);
            TableUtils.dropTable(connectionSource, ShiftLogLatLongData.class, true);
        } catch (SQLException e) {
            throw new RuntimeException("Can not drop the shift log tables", e);
        }
        // Runs for any pair of old and new versions; no rows are migrated.
        onCreate(database, connectionSource);
    }

    public Dao<ShiftLogResult, Integer> getShiftLogDao() throws SQLException {
        if (shiftLogDao == null) {
            shiftLogDao = getDao(ShiftLogResult.class);
        }
        return shiftLogDao;
    }

    public Dao<ShiftLogLatLongData, Integer> getShiftLogDaoDetails() throws SQLException {
        if (shiftLogDaoDetails == null) {
            shiftLogDaoDetails = getDao(ShiftLogLatLongData.class);
        }
        return shiftLogDaoDetails;
    }

    @Override
    public void close() {
        super.close();
        // Cleared so the next getter calls getDao again instead of returning a DAO obtained before
        // close.
        shiftLogDao = null;
        shiftLogDaoDetails = null;
    }
}
