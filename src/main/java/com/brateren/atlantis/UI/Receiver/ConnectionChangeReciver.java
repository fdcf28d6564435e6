/*
 * On a connectivity broadcast, checks network availability through ServiceManager. When the device
 * is online and the stored shift's punch status is "punch_in", it reads the GPSTracker location
 * and broadcasts it on the app's AutoLOCATION action. punchOutCall sends no punch request itself;
 * it passes the coordinates to receivers of that action within this package.
 */
package com.brateren.atlantis.UI.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.UI.Service.ServiceManager;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.GPS_Location.GPSTracker;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

public class ConnectionChangeReciver extends BroadcastReceiver {
    public Context context;
    public GPSTracker gpsTracker;
    public SecurePreferences securePreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        securePreferences = Common_Utils.getSecurePreferences();
        this.context = context;
        // A new tracker is created on every broadcast, so punchOutCall always has one when reached
        // from here.
        gpsTracker=new GPSTracker(context);
        if (checkInternet(context)) {
            ShiftResult shiftResult = new Gson().fromJson(securePreferences.getString("currentshifttag"), ShiftResult.class);

            // A stored shift without a status is treated as not punched in.
            if (shiftResult != null && "punch_in".equalsIgnoreCase(shiftResult.getPunchStatus())) {
                punchOutCall(shiftResult);
            }
        }
    }

    /**
     * Returns ServiceManager.isNetworkAvailable for a ServiceManager built on the given context.
     */
    public boolean checkInternet(Context context) {
        ServiceManager serviceManager = new ServiceManager(context);
        if (serviceManager.isNetworkAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    public final void punchOutCall(ShiftResult shiftResult) {
        // Creates the tracker if punchOutCall runs before any onReceive has set one.
        if(gpsTracker==null)
            gpsTracker =new GPSTracker(context);
        LatLng currentLocation = gpsTracker.getCurrentLocation();
        double latitude = currentLocation.latitude;
        double longitude = currentLocation.longitude;

        // This local app context hides the field and supplies the package name and the broadcast.
        Context context = AtlantisApp.getAppContext();

        Intent intent = new Intent();
        intent.setAction("com.brateren.atlantis.intent.action.AutoLOCATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.sendBroadcast(intent);
    }
}
