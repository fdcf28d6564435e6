package com.brateren.atlantis.eodr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.Login_Item.LoginData;
import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.Pojo.Login_Item.User;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithMultipleImageActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Activity.MultipleImageSelectionActivity;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.server.State;
import com.brateren.atlantis.webapi.RestClient;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Steps the EODR and expense tests share: the seeded technician logged in, a worked shift of their
 * own, its detail screen as the shift list opens it, and the taps a user makes.
 */
public final class OnShift {

    private OnShift() {
    }

    /** Logs in with a real users/login call and stores what LoginInteractorImpl stores. */
    public static void logIn() throws Exception {
        LoginParam param = new LoginParam();
        param.setEmail("tech@example.com");
        param.setPassword("tech123");
        LoginData login = RestClient.getAtlantisClient().postLogin(param).execute().body();
        User user = login.getData().getUser();
        SecurePreferences prefs = Common_Utils.getSecurePreferences();
        prefs.putBoolean("isremember", false);
        prefs.put("rem_password", "tech123");
        prefs.put("rem_username", user.getEmail());
        prefs.putBoolean("isloggedin", true);
        prefs.put("token", "Bearer " + login.getData().getToken());
        prefs.put("profilename", user.getFirstName() + " " + user.getLastName());
        prefs.put("userId", String.valueOf(user.getId()));
        prefs.put("clientId", String.valueOf(user.getClientId()));
        prefs.put("password", "tech123");
        prefs.put("role", user.getRole());
        prefs.put("firstname", user.getFirstName());
        prefs.put("lastname", user.getLastName());
        prefs.put("email", user.getEmail());
        prefs.put("profilePic", user.getProfileImage());
        prefs.put("status", user.getStatus());
        prefs.put("technician_classification_id", user.getTechnicianClassificationId());
        // The app's double-tap guard keeps the last tap's time across tests, while each test's
        // clock starts over; ButterKnife's stays shut when a test ended before it reopened.
        Field last = Common_Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Field open = DebouncingOnClickListener.class.getDeclaredField("enabled");
        open.setAccessible(true);
        open.setBoolean(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A shift the office gave the technician 40 days ago on project 11, as lead, punched in and
     * out, with nothing written on it yet; far enough back to stay out of the other jobs' lists.
     */
    public static State.Shift workedShift() {
        State state = TestServer.get().state();
        synchronized (state) {
            State.Shift shift = new State.Shift();
            shift.id = state.newId();
            shift.technicianId = 2;
            shift.projectId = 11;
            shift.lead = true;
            shift.hours = 8;
            shift.from = LocalDate.now().minusDays(40).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            shift.to = shift.from + 8 * 3600000L;
            shift.createdAt = shift.from - 7 * 86400000L;
            State.Punch punch = new State.Punch();
            punch.in = shift.from;
            punch.out = shift.to;
            shift.punches.add(punch);
            state.shifts.add(shift);
            return shift;
        }
    }

    /** The shift's detail screen, opened with the extras the shift lists put in. */
    public static ActivityController<ShiftDetailActivity> openShift(int shiftId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiftDetailActivity.class)
                .putExtra("shift_id", String.valueOf(shiftId)).putExtra(AppConstant.isOngoing, false);
        ActivityController<ShiftDetailActivity> detail = Robolectric.buildActivity(ShiftDetailActivity.class, intent).setup();
        Screens.settle();
        return detail;
    }

    /**
     * The screen the given one started, created as the system creates it. The server answers a
     * second after the screen opens, as over a network: the app's double-tap guard, which some
     * list setters go through, then lets the answers in.
     */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity;
        State state = TestServer.get().state();
        synchronized (state) {
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        }
        Screens.settle();
        return activity;
    }

    /** Hands the finished screen's result back to the one that started it for a result. */
    public static void returnTo(Activity caller, Intent started, Activity finished) throws InterruptedException {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.settle();
    }

    /** A tap a second after the last one, which the app's double-tap guard lets through. */
    public static void tap(View view) {
        pass(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass: delayed work on the main thread runs. */
    public static void pass(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the dialog on top, whichever AlertDialog class it is. */
    public static void answer(int which) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        tap(button);
        Screens.settle();
    }

    /** Opens a row's "more" menu and picks the item with the given title. */
    public static void pick(View more, String title) throws InterruptedException {
        tap(more);
        Screens.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (Screens.texts(item).contains(title)) {
                pass(1100);
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title + " in " + Screens.texts(popup.getContentView()));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A photo of one colour. */
    public static Bitmap photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Camera, once the caller has asked for the picker screen: it opens the camera, which
     * writes its photo; the crop screen crops it; Save.
     */
    public static void takePhoto(Activity editor, int color) throws Exception {
        pass(800);
        Intent toPicker = shadowOf(editor).peekNextStartedActivity();
        MultipleImageSelectionActivity picker = started(editor, MultipleImageSelectionActivity.class);
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes to the file behind the EXTRA_OUTPUT uri, which the screen made.
        try (OutputStream out = new FileOutputStream(picker.createShopImageFile())) {
            photo(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Screens.settle();
        Intent toCrop = shadowOf(picker).peekNextStartedActivity();
        returnTo(picker, toCrop, started(picker, CropImageActivity.class));
        tap(picker.btnSave);
        returnTo(editor, toPicker, picker);
    }

    /**
     * Gallery, once the caller has asked for the picker screen: it asks the system's picker,
     * which returns one image; Save.
     */
    public static void pickFromGallery(Activity editor, int color) throws Exception {
        pass(800);
        Intent toPicker = shadowOf(editor).peekNextStartedActivity();
        CommentWithMultipleImageActivity picker = started(editor, CommentWithMultipleImageActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_" + color + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            photo(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.settle();
        tap(picker.findViewById(R.id.btn_save));
        returnTo(editor, toPicker, picker);
    }
}
