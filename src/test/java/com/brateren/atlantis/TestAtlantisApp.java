package com.brateren.atlantis;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as the host runs it: AtlantisApp with its per-build server setting pointed at the server
 * replacement on this machine. The host's part that a device does by itself: Robolectric starts no
 * manifest content providers, so this does what FirebaseInitProvider does before the application's
 * onCreate; and it binds no service by itself, so a bind to the location service gets that service's
 * own binder.
 */
public class TestAtlantisApp extends AtlantisApp {

    @Override
    public void onCreate() {
        // ButterKnife's click debounce turns itself back on from a main-looper post, which the host
        // drops when a test ends: each run starts with clicks enabled, as a fresh process does.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
        Intent bind = new Intent(this, LocationUpdatesServiceNew.class);
        LocationUpdatesServiceNew service = Robolectric.buildService(LocationUpdatesServiceNew.class, bind).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, LocationUpdatesServiceNew.class), service.onBind(bind));
    }

    @Override
    public String getBaseURL() {
        return TestServer.get().baseUrl();
    }

    @Override
    public String getImageURL() {
        return TestServer.get().imageUrl();
    }
}
