package com.brateren.atlantis;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as the host runs it: AtlantisApp with its per-build server setting pointed at the server
 * replacement on this machine. The host's part that a device does by itself: Robolectric starts no
 * manifest content providers, so this does what FirebaseInitProvider does before the application's
 * onCreate; and it binds no service by itself, so a bind to the location service gets that service's
 * own binder. FileProvider keeps the roots it read for the process's life; a device's app dirs stay
 * put for that life, while Robolectric gives each test new ones, so each test starts with none kept.
 */
public class TestAtlantisApp extends AtlantisApp {

    @Override
    public void onCreate() {
        rearmButterKnifeClicks();
        forgetFileProviderRoots();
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

    private static void forgetFileProviderRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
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
