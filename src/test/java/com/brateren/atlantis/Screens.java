package com.brateren.atlantis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: wait for the server's replies, read what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /**
     * Idles the main looper until the app's network callbacks have arrived: runs what is queued and
     * stops once no call of the app's HTTP client is running and nothing new has come for 400 ms (at
     * most ~10 s). The looper's clock moves on with it, so frames and delayed posts run too.
     */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 8; i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || callsRunning();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    private static boolean callsRunning() {
        try {
            java.lang.reflect.Field client = com.brateren.atlantis.webapi.RestClient.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) client.get(null);
            return http != null && http.dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the list row that shows the given text, as a finger would (down, then up), scrolling the
     * list down to it first when it is off screen.
     */
    public static void tapRow(ViewGroup list, String text) {
        for (int tries = 0; tries < 20; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (texts(row).contains(text)) {
                    float x = row.getLeft() + row.getWidth() / 2f;
                    float y = row.getTop() + row.getHeight() / 2f;
                    long now = SystemClock.uptimeMillis();
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Presses the positive button ("Yes", "OK") of the alert dialog on screen. */
    public static void confirm() {
        press(android.content.DialogInterface.BUTTON_POSITIVE, null);
    }

    /** Presses the button with this label (any case) of the alert dialog on screen. */
    public static void press(String label) {
        press(0, label);
    }

    private static void press(int which, String label) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int button : new int[]{android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_NEUTRAL}) {
            android.widget.Button b = dialog instanceof androidx.appcompat.app.AlertDialog
                    ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(button)
                    : ((android.app.AlertDialog) dialog).getButton(button);
            if (b != null && (label == null ? button == which : b.getText().toString().equalsIgnoreCase(label))) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + label + " on " + texts(dialog.getWindow().getDecorView()));
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
