package com.brateren.atlantis.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.BuildConfig;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EDORImage;
import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload.ViewMultipleImageActivityEODR;
import com.brateren.atlantis.Utils.Autostarts.Autostart;
import com.brateren.atlantis.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mobsandgeeks.saripaar.ValidationError;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide helpers: the preference store, the progress dialogs, toasts, network and device facts,
 * date texts, image loading (Glide; server paths are relative to RestClient.SERVER_APIURL_IMAGE)
 * and form error display.
 */
public class Common_Utils {

    private static final String TAG = "Atlantis";
    /**
     * Taps closer together than this count as one.
     */
    private static final long MULTIPLE_CLICK_INTERVAL = 1000;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    private static ProgressDialog progressDialog;
    private static ProgressDialog progressAlert;

    // Preferences

    /**
     * The one store of the running application (AtlantisApp.securePreferences), made on first use.
     * A store left from an earlier application object is replaced.
     */
    public static synchronized SecurePreferences getSecurePreferences() {
        Context context = AtlantisApp.getAppContext();
        if (AtlantisApp.securePreferences == null || AtlantisApp.securePreferences.context != context) {
            AtlantisApp.securePreferences = new SecurePreferences(context, AppConstant.Login_PREF_TAG, AppConstant.Secure_PREF_KEY);
        }
        return AtlantisApp.securePreferences;
    }

    /**
     * True when the shift being punched is travel-only: its is_travel_only_shift value, stored under
     * travelShiftOnlyFlag before the punch, contains "1". Such shifts skip the location checks.
     */
    public static boolean getTravelShiftFlag() {
        String flag = getSecurePreferences().getString(AppConstant.TRAVEL_SHIFT_ONLY_FLAG);
        return isNotNullOrEmpty(flag) && flag.contains("1");
    }

    public static boolean getTravelShiftFlag1stTime() {
        return getSecurePreferences().getBoolean(AppConstant.TRAVEL_SHIFT_FLAG_1st_Time, false);
    }

    /**
     * Whether the technician is punched in (isPunchIn).
     */
    public static boolean getPunchinStatus() {
        return getSecurePreferences().getBoolean(AppConstant.IS_PUNCHIN, false);
    }

    // Progress dialogs

    /**
     * Shows the "Please wait..." dialog on the given activity; a dialog already showing there is
     * kept, one showing elsewhere is closed first.
     */
    public static void showProgress(Context context) {
        progressDialog = show(progressDialog, context, "Please wait...");
    }

    public static void hideProgress() {
        dismiss(progressDialog);
        progressDialog = null;
    }

    /**
     * A second progress dialog whose message setMessageToProgress changes while it shows.
     */
    public static void showProgressAlert(Context context) {
        progressAlert = show(progressAlert, context, "Please wait...");
    }

    public static void setMessageToProgress(String message) {
        if (progressAlert != null && progressAlert.isShowing()) {
            progressAlert.setMessage(message);
        }
    }

    public static void hideProgressAlert() {
        dismiss(progressAlert);
        progressAlert = null;
    }

    private static ProgressDialog show(ProgressDialog dialog, Context context, String message) {
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == context) {
            return dialog;
        }
        dismiss(dialog);
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        try {
            ProgressDialog shown = new ProgressDialog(context);
            if (context instanceof Activity) {
                shown.setOwnerActivity((Activity) context);
            }
            shown.setMessage(message);
            shown.setCancelable(false);
            shown.show();
            return shown;
        } catch (Exception e) {
            LOG("Progress dialog not shown: " + e);
            return null;
        }
    }

    private static void dismiss(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LOG("Progress dialog not dismissed: " + e);
        }
    }

    // Messages and views

    /**
     * Shown through the application context, so it works from any screen or thread.
     */
    public static void showToast(final String message) {
        if (!isNotNullOrEmpty(message)) {
            return;
        }
        Runnable toast = () -> Toast.makeText(AtlantisApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void LOG(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Puts each failed rule's message on its field when the field is an EditText (focusing the
     * first one), and shows it as a toast otherwise.
     */
    public static void showError(Activity activity, List<ValidationError> errors) {
        Context context = activity != null ? activity : AtlantisApp.getAppContext();
        boolean focused = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(context);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                if (!focused) {
                    focused = view.requestFocus();
                }
            } else {
                showToast(message);
            }
        }
    }

    public static void hideError(EditText editText) {
        editText.setError(null);
    }

    /**
     * Puts the cursor after the last character.
     */
    public static void setSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static void animate_view(int animationResId, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationResId));
    }

    /**
     * Fades in and out every half second, without end.
     */
    public static Animation getBlinkAnimation() {
        Animation blink = new AlphaAnimation(0.0f, 1.0f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        return blink;
    }

    /**
     * True for the first tap, false for a tap within a second of the last accepted one (a clock
     * that went back, as a test host's does, counts as a first tap).
     */
    public static synchronized boolean handleMultipleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < MULTIPLE_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void dialPhone(Context context, String phone) {
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void emailAdmin(Context context, String email) {
        startActivity(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            showToast("No application found to open this");
        }
    }

    // Texts

    /**
     * Not null and not only blanks. The text "null" counts as a value.
     */
    public static boolean isNotNullOrEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Whether the list holds the text, ignoring case.
     */
    public static boolean containsIgnoreCase(List<String> list, String value) {
        for (String item : list) {
            if (item.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * False for null, blank, "null", "{}" and "[]": what Gson writes for a missing object.
     */
    public static boolean isNotNullOrEmptyJSON(String json) {
        if (!isNotNullOrEmpty(json)) {
            return false;
        }
        String trimmed = json.trim();
        return !trimmed.equals("null") && !trimmed.equals("{}") && !trimmed.equals("[]");
    }

    /**
     * Each word starts upper case and goes on lower case: "APPROVED" and "approved" give
     * "Approved". Null gives "".
     */
    public static String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }

    public static CharSequence trimSpace(Spanned text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static SpannableString getUnderline(String text) {
        SpannableString underlined = new SpannableString(text == null ? "" : text);
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
        return underlined;
    }

    /**
     * "120.5" gives "$120.50"; a value that isn't a number is shown as given after "$".
     */
    public static String getInDoller(String amount) {
        try {
            return String.format(Locale.US, "$%.2f", Double.parseDouble(amount));
        } catch (Exception e) {
            return "$" + (amount == null ? "0.00" : amount);
        }
    }

    /**
     * The project address in up to four lines: "room, floor", "line1, line2",
     * "city state - zip" and country.
     */
    public static String getLocation(Address address) {
        String lines = "";
        try {
            String state = address.getStates() == null ? "" : address.getStates().getStateCode();
            if (isNotNullOrEmpty(address.getRoomName())) {
                lines += address.getRoomName() + ", ";
            }
            if (isNotNullOrEmpty(address.getFloorNo())) {
                lines += address.getFloorNo();
            }
            if (isNotNullOrEmpty(lines)) {
                lines += "\n";
            }
            lines += address.getAddressLine1() + ", " + address.getAddressLine2() + "\n" + address.getCity() + " " + state
                    + " - " + address.getZip() + "\n" + address.getCountry();
        } catch (Exception e) {
            LOG("getLocation: " + e);
        }
        return lines;
    }

    // Dates

    /**
     * Today as yyyy-MM-dd, the form of a shift's day.
     */
    public static String getCurrentDateMyShift() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Today as "EEEE, MM/dd/yyyy", e.g. "Friday, 05/01/2020".
     */
    public static String getCurrentDateFormatted() {
        return new SimpleDateFormat("EEEE, MM/dd/yyyy", Locale.US).format(new Date());
    }

    /**
     * The device's time zone id, e.g. "Asia/Kolkata".
     */
    public static String getCurrentTimezone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The device's current offset from UTC, e.g. "+05:30" or "-04:00".
     */
    public static String getTimeOffset() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /**
     * Milliseconds of a server time "yyyy-MM-dd HH:mm:ss" (UTC); 0 when it can't be read.
     */
    public static long getTimeStampp(String serverTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(DateTime_Parser.getTimeZone());
            return format.parse(serverTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // Device

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AtlantisApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Settings.Secure.ANDROID_ID.
     */
    public static String getDeviceID() {
        return Settings.Secure.getString(AtlantisApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionNumber() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress() || (address instanceof Inet4Address) != useIPv4) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    int zone = host.indexOf('%');
                    return useIPv4 || zone < 0 ? host : host.substring(0, zone).toUpperCase(Locale.US);
                }
            }
        } catch (Exception e) {
            LOG("getIPAddress: " + e);
        }
        return "";
    }

    /**
     * "On" while the system battery saver is on, "Off" otherwise.
     */
    public static String batterySaverCheck() {
        PowerManager powerManager = (PowerManager) AtlantisApp.getAppContext().getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isPowerSaveMode() ? AppConstant.gps_on : AppConstant.gps_off;
    }

    /**
     * "Enabled" or "Disabled" where the system tells whether the app may start by itself, "N/A"
     * where it doesn't.
     */
    public static String autoStartCheck() {
        Autostart.State state = new Autostart(AtlantisApp.getAppContext()).getAutoStartState();
        if (state == Autostart.State.ENABLED) {
            return "Enabled";
        }
        return state == Autostart.State.DISABLED ? "Disabled" : "N/A";
    }

    /**
     * "Precise" with fine location, "Approximate" with only coarse location, "Denied" without
     * either.
     */
    public static String checkLocationPermissionState(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return "Precise";
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return "Approximate";
        }
        return "Denied";
    }

    // Images

    /**
     * Web addresses, content/file URIs and files on the device are used as given; anything else
     * is a path on the image server.
     */
    private static String imageUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")
                || path.startsWith("content:") || path.startsWith("file:") || new File(path).exists()) {
            return path;
        }
        return RestClient.SERVER_APIURL_IMAGE + path;
    }

    /**
     * False when the screen is already destroyed, where Glide refuses to start a load.
     */
    private static boolean canLoad(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    public static void getImageFromServer(ImageView imageView, String path, int placeholder) {
        getImageFromServer(imageView.getContext(), imageView, path, placeholder);
    }

    public static void getImageFromServer(Context context, ImageView imageView, String path, int placeholder) {
        if (canLoad(context)) {
            Glide.with(context).load(imageUrl(path)).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    /**
     * For full addresses of the file store; a relative path still goes to the image server.
     */
    public static void getImageFromServerAWS(ImageView imageView, String url, int placeholder) {
        getImageFromServer(imageView, url, placeholder);
    }

    /**
     * For icons given as full https addresses; a relative path still goes to the image server.
     */
    public static void getImageFromServerHTTPS(ImageView imageView, String url, int placeholder) {
        getImageFromServer(imageView, url, placeholder);
    }

    public static void loadImageFromUrl(String url, ImageView imageView, int placeholder) {
        getImageFromServer(imageView, url, placeholder);
    }

    /**
     * Fills the view, cropping what sticks out (grid cells).
     */
    public static void loadImageFromUrl1(String url, ImageView imageView, int placeholder) {
        if (canLoad(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(imageUrl(url)).centerCrop().placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    /**
     * Shows a tenth-size version first, then the image.
     */
    public static void loadThumbnailImageFromUrl(String url, ImageView imageView, int placeholder) {
        if (canLoad(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(imageUrl(url)).thumbnail(0.1f).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    /**
     * A frame of the video (Glide reads frames of videos on the device).
     */
    public static void loadVideoThumbnailFromUrl(String url, ImageView imageView, int placeholder) {
        getBitmapFromServer(imageView, url, placeholder);
    }

    public static void loadVideoImageFromUrl(String url, ImageView imageView, int placeholder) {
        getBitmapFromServer(imageView, url, placeholder);
    }

    public static void loadThumbFromUrl(String url, ImageView imageView, int placeholder) {
        getBitmapFromServer(imageView, url, placeholder);
    }

    public static void getBitmapFromServer(ImageView imageView, String path, int placeholder) {
        if (canLoad(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(imageUrl(path)).asBitmap().placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public static void getBitmapFromLocal(ImageView imageView, String filePath, int placeholder) {
        if (canLoad(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(new File(filePath)).asBitmap().placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public static void getCircularImageFromServer(ImageView imageView, String path, int placeholder) {
        if (canLoad(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(imageUrl(path)).asBitmap().centerCrop().placeholder(placeholder).error(placeholder).into(circular(imageView));
        }
    }

    public static void getCircularImageFromLocal(ImageView imageView, String filePath, int placeholder) {
        if (canLoad(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(new File(filePath)).asBitmap().centerCrop().placeholder(placeholder).error(placeholder).into(circular(imageView));
        }
    }

    private static BitmapImageViewTarget circular(final ImageView imageView) {
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                round.setCircular(true);
                imageView.setImageDrawable(round);
            }
        };
    }

    /**
     * Draws a drawable (vector or not) at its own size, e.g. for a map marker.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Opens the pictures, starting at position, as files on the device.
     */
    public static void viewMultipleImageGallery(int position, List<EDORImage> images, Context context) {
        openGallery(position, images, context, false);
    }

    /**
     * Opens the pictures, starting at position; a picture whose flag holds "true" is on the server,
     * the others are on the device.
     */
    public static void viewMultipleImageGallery1(int position, List<EDORImage> images, Context context) {
        openGallery(position, images, context, true);
    }

    private static void openGallery(int position, List<EDORImage> images, Context context, boolean useFlags) {
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> flags = new ArrayList<>();
        for (EDORImage image : images) {
            urls.add(image.getShpImageUrl());
            flags.add(useFlags && image.getFlag() != null ? image.getFlag() : "");
        }
        Intent intent = new Intent(context, ViewMultipleImageActivityEODR.class);
        intent.putExtra(AppConstant.IMAGE_POS, position);
        intent.putStringArrayListExtra(AppConstant.IMAGE_LIST, urls);
        intent.putStringArrayListExtra(AppConstant.FLAG_LIST, flags);
        startActivity(context, intent);
    }
}
