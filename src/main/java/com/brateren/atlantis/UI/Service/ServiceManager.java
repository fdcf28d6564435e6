/*
 * Answers whether the device has a connected network, using the context given at construction.
 */
package com.brateren.atlantis.UI.Service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check for receivers that are handed a context.
 */
public class ServiceManager {

    public Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A context that gives no connectivity service yields false rather than a crash.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
