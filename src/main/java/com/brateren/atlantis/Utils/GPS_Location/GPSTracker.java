/*
 * Computes great-circle distances and checks whether positions fall inside a circular zone, using
 * a location kept in secure preferences under the latitude and longitude keys. When no usable
 * location is stored, that location reads as (0,0), and the validity checks treat (0,0) as having
 * no location. Radii are passed in meters and divided by 1000 so they can be compared with the
 * distance, which is in kilometers. The class also posts a radius notification that opens the
 * employee dashboard, and reports whether the GPS provider is enabled.
 */
package com.brateren.atlantis.Utils.GPS_Location;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Event.ResetTimer;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.NotificationHelper;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.gms.maps.model.LatLng;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

//This class is used to get Current Location//
public class GPSTracker {

    /**
     * Shared static handle, assigned only by the five-argument check; getCurrentLocation uses its
     * own local variable instead.
     */
    public static SecurePreferences securePreferences;

    public GPSTracker(Context context) {
    }

    /* This method will return distance in Kilometers*/
    public static double distance(double lat1, double lon1, double lat2,
                                  double lon2) {

        double R = 6371; // Radius of the earth in km
        // Haversine formula. Example: two points one degree of latitude apart give dLat ≈ 0.017453
        // rad, a ≈ 7.615e-5, c ≈ 0.017453 and d ≈ 111.19 km.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c; // Distance in km
        return d;

    }

    // Method to fetch Latitude and Longitude//
    public LatLng getCurrentLocation() {
        // These defaults mean that missing keys parse to (0,0).
        String latitude = "0.0", longitude = "0.0";
        LatLng latLng = new LatLng(0, 0);
        try {
            SecurePreferences securePreferences = Common_Utils.getSecurePreferences();
            if (securePreferences.containsKey(AppConstant.Latitude)) {
                latitude = String.valueOf(securePreferences.getString(AppConstant.Latitude));
            }
            if (securePreferences.containsKey(AppConstant.Longitude)) {
                longitude = String.valueOf(securePreferences.getString(AppConstant.Longitude));
            }

            if (Common_Utils.isNotNullOrEmpty(longitude) && Common_Utils.isNotNullOrEmpty(latitude)) {
                latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
            return latLng;
        } catch (SecurePreferences.SecurePreferencesException | NumberFormatException exception) {
            // A preferences error or unparsable text falls back to (0,0) instead of throwing.
            return latLng;
        }
    }

    /* This method returns location is Zero Or Not.*/
    public boolean validLocation() {
        LatLng latLng = getCurrentLocation();
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        // Only the exact point (0,0) counts as invalid. A real position on either axis alone, such
        // as (0, 45), still passes.
        if (latitude == 0 && longitude == 0) {
            return false;
        } else {
            return true;
        }
    }

    /* Whether the stored location lies within the radius in meters of the given non-zero point.*/
    public boolean validLocation(Double lat, Double longitude, Double radius) {
        // A target at (0,0) is rejected before the stored location is read.
        if (lat == 0 && longitude == 0) {
            return false;
        } else {
            LatLng latLng = getCurrentLocation();
            double currentLatitude = latLng.latitude;
            double currentLongitude = latLng.longitude;
            // Converts meters to kilometers. Example: radius 500 gives 0.5, so a distance of 0.49
            // km is inside the zone and 0.5 km is not, because the comparison is strict.
            Double finalRadius = radius / 1000;
            if (distance(lat, longitude, currentLatitude, currentLongitude) < finalRadius) {
                return true;
            } else {
                return false;
            }
        }
    }

    /* Returns whether the two points lie within the radius; if so, clears the change flag and resets the timer.*/
    public static boolean validLocation(Double lat, Double longitude, Double radius, Double lat_i, Double long_i) {
        if (lat == 0 && longitude == 0) {
            return false;
        } else {
            Double finalRadius = radius / 1000;

            distance(lat_i, long_i, 19.206978571642935, 73.13743942963868);

            double value = distance(lat, longitude, lat_i, long_i);

            // A hit clears the flag stored under the key "ChangeFalg" and posts ResetTimer(true)
            // on the default EventBus. A miss calls Common_Utils.getPunchinStatus() instead.
            if (value < finalRadius) {
                securePreferences = Common_Utils.getSecurePreferences();
                securePreferences.putBoolean("ChangeFalg", false);
                EventBus.getDefault().post(new ResetTimer(true));
                return true;
            } else {
                Common_Utils.getPunchinStatus();
                return false;
            }
        }
    }

    public static void showNotificationon(String value) {
        NotificationHelper notificationHelper = new NotificationHelper(AtlantisApp.context);
        Bundle args = new Bundle();
        Intent mIntent = new Intent(AtlantisApp.context, EmployeeDashboardActivity.class);
        mIntent.putExtras(args);
        // Keeps the low 28 bits of the clock, so the request code is always a non-negative int.
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
        // API 31 and above require a mutability flag, so FLAG_IMMUTABLE is used there. Older
        // versions use FLAG_UPDATE_CURRENT.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Builds the dashboard's parent back stack so that Back from the notification moves
        // through the declared parents.
        PendingIntent mPendingIntent = TaskStackBuilder.create(AtlantisApp.getAppContext())
                .addNextIntentWithParentStack(mIntent).getPendingIntent(requestCode, flags);
        Notification.Builder nb = notificationHelper.getNotifyPunchout("Radius" + value, mPendingIntent);
        // A random id means each call posts a separate notification rather than replacing the
        // previous one.
        notificationHelper.notify(new Random().nextInt(), nb);
    }

    /**
     * Same zone test as the five-argument validLocation, but with no preference write, event post
     * or status call.
     */
    public static boolean validLocation1(Double lat, Double longitude, Double radius, Double lat_i, Double long_i) {
        if (lat == 0 && longitude == 0) {
            return false;
        } else {
            Double finalRadius = radius / 1000;
            double value = distance(lat, longitude, lat_i, long_i);

            if (value < finalRadius) {
                return true;
            } else {
                return false;
            }
        }
    }

    public String checkGPS() {

        String msg = "Off";
        if (!isGPSEnable())
            msg = "Off";
        else
            msg = "On";

        return msg;
    }

    /**
     * Checks only the GPS provider, so network-based location alone reports as disabled.
     */
    public boolean isGPSEnable() {
        LocationManager mlocManager =
                (LocationManager) AtlantisApp.getAppContext()
                        .getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = mlocManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnabled)
            return true;
        else
            return false;
    }
}
