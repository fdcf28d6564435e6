/*
 * Both factory overloads hand out a dynamic proxy over FusedLocationProviderClient, whose handler
 * dispatches calls by method name. Updates are bridged by registering a LocationListener with the
 * real LocationManager for each LocationCallback. LISTENERS is static and shared by every proxy;
 * it remembers that pairing, so removeLocationUpdates can unregister the listener through any
 * client.
 */
package com.brateren.atlantis;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of Google Play services' fused location provider, which a device has and
 * Robolectric lacks: the client hands on the fixes of the location manager's GPS provider (as Play
 * services does on a device), so fixes given through Robolectric's location manager reach the app.
 * Last location, and updates to a LocationCallback; other calls fail as "unavailable".
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // The cast picks the Context overload, so both factories return the same kind of proxy.
        return getFusedLocationProviderClient((Context) activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("getLastLocation")) {
                        // Returns a completed task holding the GPS provider's last fix, or null
                        // when no fix has been given.
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    }
                    // Only the three-argument form with a LocationCallback second, (request,
                    // callback, looper), is served. The request's interval and distance are not
                    // read, so every fix is handed on.
                    if (name.equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback) {
                        LocationCallback callback = (LocationCallback) args[1];
                        // Each fix arrives as a LocationResult holding just that one location.
                        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                        LISTENERS.put(callback, listener);
                        // A null looper means the callback runs on the main looper.
                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener,
                                args[2] == null ? Looper.getMainLooper() : (Looper) args[2]);
                        return Tasks.forResult(null);
                    }
                    if (name.equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                        // A callback that was never registered is ignored, and the call is still
                        // reported as done.
                        LocationListener listener = LISTENERS.remove(args[0]);
                        if (listener != null) {
                            manager.removeUpdates(listener);
                        }
                        return Tasks.forResult(null);
                    }
                    // Proxies route equals, hashCode and toString through this handler as well.
                    // Answering them by identity keeps the client usable as a map key and
                    // printable.
                    if (method.getDeclaringClass() == Object.class) {
                        return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "FusedLocationProviderClient(host)";
                    }
                    // Returns a failed task rather than throwing, so the caller's failure listener
                    // receives the error.
                    return Tasks.forException(new UnsupportedOperationException(name + " is unavailable"));
                });
    }
}
