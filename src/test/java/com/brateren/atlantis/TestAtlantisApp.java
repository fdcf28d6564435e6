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
        rearmButterKnifeClicks();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
        Intent bind = new Intent(this, LocationUpdatesServiceNew.class);
        LocationUpdatesServiceNew service = Robolectric.buildService(LocationUpdatesServiceNew.class, bind).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, LocationUpdatesServiceNew.class), service.onBind(bind));
    }

    /**
     * ButterKnife takes one click at a time: a click disarms its static flag until a runnable it
     * posts on the main looper re-arms it. A device's looper never drops that runnable; Robolectric
     * drops what is still queued when a test ends, so each test starts with clicks armed.
     */
    private static void rearmButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
