/*
 * Provides a shared base for the app's screens, and it bundles four jobs: layout and toolbar
 * setup, session-expiry handling, photo capture and storage, and location monitoring. Subclasses
 * supply a layout through getLayout, and onCreate inflates it, binds views and builds the Google
 * API client that checks location settings. onStart and onStop register EventBus, the system
 * receivers and the binding to LocationUpdatesServiceNew, and onResume and onPause do the same for
 * a local location broadcast receiver. The public flagLocation field is written by the GPS
 * provider receiver, the settings-check callbacks, onActivityResult and the client connection
 * callbacks. Photo flows go through a permission request, a camera or gallery intent, and helpers
 * that rotate, resize and write JPEG files under app-specific folders.
 */
package com.brateren.atlantis.UI.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Custom_Widget.Crop_Image.CropImages;
import com.brateren.atlantis.UI.Custom_Widget.MlKit.Binarization;
import com.brateren.atlantis.UI.Event.CheckLocationEvent;
import com.brateren.atlantis.UI.Event.InvalidUserEvent;
import com.brateren.atlantis.UI.Event.StopLocationService;
import com.brateren.atlantis.UI.Receiver.MyDataConnectionReceiver;
import com.brateren.atlantis.UI.Receiver.MyLocationAutoReceiver;
import com.brateren.atlantis.UI.Service.LocationUpdatesServiceNew;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.Hide_Keyboard_Support;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.Utils.VersionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.auron.com.permissionhelper.ActivityManagePermission;
import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Extends the permission-helper activity so that askCompactPermissions is available, and it
 * registers itself as the connection and failure listener of the GoogleApiClient built in
 * enableGPS.
 */
public abstract class BaseActivity extends ActivityManagePermission implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request codes for startActivityForResult: camera captures use REQUEST_CAMERA, the gallery
     * chooser uses SELECT_FILE and the combined camera-or-gallery chooser uses SELECT_FILE_OCR, so
     * subclasses that override onActivityResult can tell the results apart.
     */
    public static int REQUEST_CAMERA =1, SELECT_FILE = 2, SELECT_FILE_OCR  = 287;

    /**
     * Set to this in onCreate; shiftDetail and ticketView check its runtime type to decide whether
     * to refresh the current screen or start a new one.
     */
    public Activity activity;
    public Toolbar mToolbar;
    /**
     * Fetched again in onStop, onResume and loggedoutFromDevice instead of relying on the value
     * from onCreate.
     */
    public SecurePreferences securePreferences; // used to store basic data of client in shared preference

    /**
     * Kept in a field so that onSessionExpireAlert can dismiss a session alert that is already
     * showing before it builds a new one, which keeps repeated InvalidUserEvent posts from
     * stacking dialogs.
     */
    public AlertDialog alertDialog;
    public Uri outputFileUri;
    /**
     * Created in onCreate, registered with LocalBroadcastManager in onResume and unregistered in
     * onPause.
     */
    public MyReceiver myReceiver;
    private MyDataConnectionReceiver dataConnectionReceiver;
    private MyLocationAutoReceiver locationAutoReceiver;

    /**
     * Request code for the CropImages screen launched by startCropImage(String).
     */
    public final int RESULT_CROP = 400;

    public String TAG = "BaseActivity";


    public boolean isFlagLocation() {
        return flagLocation;
    }

    public void setFlagLocation(boolean flagLocation) {
        this.flagLocation = flagLocation;
    }

    /**
     * True when location is considered available. It is written by the PROVIDERS_CHANGED receiver,
     * by both settings checkers on SUCCESS, by onActivityResult on cancel and by the three client
     * connection callbacks, so the value always reflects the most recent of these events.
     */
    public boolean flagLocation =false;

    /**
     * Request code passed to startResolutionForResult so that onActivityResult can recognise the
     * result of the enable-location dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1000;

    /**
     * Google Api Client builder instance
     *
     * @see GoogleApiClient
     */
    public com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;
    /**
     * Guards locationChecker: it is set true just before the resolution dialog is shown and reset
     * in onActivityResult when that dialog returns, so only one dialog is requested at a time.
     */
    public boolean isGSPSettings = false;






    /**
     * Order matters here: the layout must be set before ButterKnife binds views and before
     * setToolbar looks up the toolbar id. enableGPS then builds the auto-managed client, whose
     * callbacks report location availability.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout is abstract, so every subclass must supply a layout; if hasCustomToolbar is
        // left true, that layout must also contain the id returned by getToolbarId.
        setContentView(getLayout());
        ButterKnife.bind(this);
        activity = BaseActivity.this;

        // Loaded once here so that the InvalidUserEvent handler can read the logged-in flag.
        securePreferences = Common_Utils.getSecurePreferences();

        setToolbar();

        // Builds the client only; enableAutoManage connects and disconnects it with this
        // activity's lifecycle, so no explicit connect call appears here.
        enableGPS();


        // Only created here, because the receiver is registered in onResume, which always runs
        // after onCreate.
        myReceiver = new MyReceiver();

    }

    // Start and stop location updates unless a travel shift is active

    public void startService(){
        // mService is assigned only in onServiceConnected after the bind in onStart completes, so
        // this must run after that binding has connected.
        if (!Common_Utils.getTravelShiftFlag()) {
            mService.requestLocationUpdates();
        }

    }

    public void stopService(){
        if (!Common_Utils.getTravelShiftFlag()) {
            mService.removeLocationUpdates();
        }
    }

    /**
     * Delivered on the main thread. A reset flag removes location updates and any other value
     * requests them; unlike startService and stopService, this path does not check the travel
     * shift flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StopLocationService event) {
        if(event.isResetFlag()){
            mService.removeLocationUpdates();


        }else{
            mService.requestLocationUpdates();


        }

    }

    /**
     * Subclasses without a toolbar override this to return false, and setToolbar then returns
     * before looking anything up.
     */
    public boolean hasCustomToolbar() {
        return true;
    }





    /**
     * Replaces the action bar with the layout's toolbar, shows the up arrow and sets the title
     * from getActivityTitle, which defaults to the app name string.
     */
    public void setToolbar() {

        if (!hasCustomToolbar()) {
            return;
        }
        // Set a Toolbar to replace the ActionBar.
        mToolbar = findViewById(getToolbarId());

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar is non-null here only because a toolbar was just installed; a layout
        // without the toolbar id would make both calls fail.
        actionBar.setDisplayHomeAsUpEnabled(true);


        actionBar.setTitle(getActivityTitle());

    }

    public Activity currentActivity() {

        return activity;

    }

    @LayoutRes
    public abstract int getLayout();

    @StringRes
    public int getActivityTitle() {
        return R.string.app_name;
    }

    @IdRes
    public int getToolbarId() {
        return R.id.toolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The up arrow hides the soft keyboard before finishing, so it does not stay open over the
     * previous screen; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Hide_Keyboard_Support.hideKeyboard(BaseActivity.this);
                finish();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The isRegistered check matters because onStop can leave this activity registered while the
     * user is punched in, and EventBus throws if the same subscriber is registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Register the receiver that tracks whether the GPS provider is switched on or off
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // broadcastReceiver updates flagLocation whenever a location provider is toggled; it is
        // unregistered in onStop.
        registerReceiver(broadcastReceiver, filter);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Connectivity and Wi-Fi state changes are sent to one MyDataConnectionReceiver that stays
        // registered until onDestroy.
        if (dataConnectionReceiver == null) {
            dataConnectionReceiver = new MyDataConnectionReceiver();
            registerReceiver(dataConnectionReceiver, intentFilter);
        }


        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.brateren.atlantis.intent.action.AutoLOCATION");
        if (locationAutoReceiver == null) {
            locationAutoReceiver = new MyLocationAutoReceiver();
            registerReceiver(locationAutoReceiver, intentFilter1);
        }

        // BIND_AUTO_CREATE starts the service if it is not running. mService becomes usable only
        // when mServiceConnection.onServiceConnected fires, which happens asynchronously after
        // this call.
        bindService(new Intent(this, LocationUpdatesServiceNew.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);



    }

    @Override
    public void onStop() {
        securePreferences = Common_Utils.getSecurePreferences();
        // While the isPunchIn preference is true, the activity stays registered with EventBus
        // after it stops, so it keeps receiving events such as StopLocationService in the
        // background.
        if(!securePreferences.getBoolean("isPunchIn", false)){
            EventBus.getDefault().unregister(this);

        }
        super.onStop();
        // Pairs with the registerReceiver call for broadcastReceiver in onStart.
        unregisterReceiver(broadcastReceiver);

        // mBound guards the unbind, because unbinding a connection that is not bound throws; it is
        // cleared here since onServiceDisconnected is not called for a normal unbind.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
    }

    public void onResume() {
        super.onResume();
        // Clears every notification this app has posted each time any screen comes to the
        // foreground.
        cancelNotification();
        // The action string must match the one the location service broadcasts on; the
        // registration is removed in onPause, so MyReceiver only runs while the screen is in
        // front.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver,
                new IntentFilter("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"));
        securePreferences = Common_Utils.getSecurePreferences();

        // While the timechangetag preference stays true, every resume of any subclass opens
        // DateChangeActivity again.
        if (securePreferences.getBoolean("timechangetag", false)) {
            Intent intent = new Intent(BaseActivity.this, DateChangeActivity.class);
            startActivity(intent);

        }

    }

    /**
     * Cancels all of this app's notifications, not only a specific id.
     */
    public final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the local registration in onResume; unregistering a receiver that was never
        // registered would throw, and the lifecycle order prevents that here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InvalidUserEvent event) {
        // Shows the alert only for users who are logged in, so an InvalidUserEvent after logout
        // does nothing.
        if (securePreferences.getBoolean("isloggedin", false)) {
            onSessionExpireAlert();
        }
    }

    //------------------------------------ This method will show Session Expired Alert----------------------------------

    public void onSessionExpireAlert() {
        // The alert cannot be cancelled, so the only way out is the button, which logs the user
        // out.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        dialogbuilder.setTitle(getResources().getString(R.string.app_name));
        dialogbuilder.setMessage(getResources().getString(R.string.session_error));
        dialogbuilder.setCancelable(false);
        dialogbuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loggedoutFromDevice();
                dialog.dismiss();
            }
        });

        alertDialog = dialogbuilder.create();
        alertDialog.show();
    }


    public void loggedoutFromDevice() {
        securePreferences = Common_Utils.getSecurePreferences();
        // Clears the stored token and the logged-in flag, turns off BatterySaverFlag and drops
        // both travel shift keys, so the next session starts without them.
        securePreferences.put("token", "");
        securePreferences.putBoolean("isloggedin", false);
        securePreferences.putBoolean("BatterySaverFlag",false);
        securePreferences.removeValue("travelShiftFlag1stTime");
        securePreferences.removeValue("travelShiftOnlyFlag");


        Intent broadcastIntent = new Intent(this, DashboardActivity.class);

        // CLEAR_TASK together with NEW_TASK empties the back stack, so after logout
        // DashboardActivity is the only screen and back cannot return to a signed-in screen.
        broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);


        startActivity(broadcastIntent);
        finish();
    }

    /**
     * Requests camera and storage permissions, then shows the camera or gallery dialog if they are
     * granted.
     */
    public void selectImage() {
        getPermissionInfo(false);


    }


    /**
     * Same permission request, but a grant opens selectImageOCR's combined chooser instead of the
     * dialog.
     */
    public void selectImageExpenses(){
        getPermissionInfo(true);
    }



    /**
     * Shows a non-cancellable dialog with two list rows: position 0 runs openCamera and position 1
     * runs openGallery, and the dialog is dismissed after either choice.
     */
    public final void selectImage_dialog() {

        final String[] listItems = {"Camera", "Photo Gallery"};

        androidx.appcompat.app.AlertDialog.Builder dialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_setcamera, null);
        dialogbuilder.setView(view);

        ListView listView = view.findViewById(R.id.listview_camera);

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, listItems);
        listView.setAdapter(adapter);

        dialogbuilder.setNegativeButton("dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });

        dialogbuilder.setCancelable(false);

        final androidx.appcompat.app.AlertDialog dialog = dialogbuilder.create();
        dialog.show();

        // The click listener is attached after show, but it still works because the list view
        // belongs to the dialog's own inflated view.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        openCamera();

                        break;
                    case 1:

                        openGallery();

                        break;

                }

                dialog.dismiss();
            }

        });


    }


    public final void selectImageOCR(){

        // Uses createImageFile's shared default.jpg, so a new capture overwrites the previous one;
        // the URI is kept in outputFileUri because the camera does not return it in the result.
        File file = createImageFile();
         outputFileUri = getImageTempPath(AppConstant.Expenses);

        Log.d(TAG, "selectImageOCR: "+ file);



        final List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();

        // Builds one explicit capture intent per installed camera activity, each with EXTRA_OUTPUT
        // set, so every camera app offered in the chooser writes to the same file.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (final ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;

            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntents.add(intent);
        }


        // Gallery picker.
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);


        // The gallery pick is the chooser's main intent and the camera intents are added as
        // initial intents, so all sources appear in one list; the result arrives under
        // SELECT_FILE_OCR.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        startActivityForResult(chooserIntent, SELECT_FILE_OCR);


    }


    /**
     * Sends the image path and crop extras to CropImages; the result comes back under RESULT_CROP.
     */
    public void startCropImage(String path) {

        Intent i = new Intent(this, CropImages.class);
        i.putExtra("image-path", path);
        i.putExtra("scale", true);
        i.putExtra("aspectX", 2);
        i.putExtra("aspectY", 2);
        i.putExtra("aspectX", 3);
        i.putExtra("aspectY", 4);
        i.putExtra("outputX", 128);
        i.putExtra("outputY", 128);
        startActivityForResult(i, RESULT_CROP);
    }

    /**
     * Opens the cropper library's screen on the URI with a fixed 4:3 aspect ratio; the result
     * returns through onActivityResult under the library's own request code.
     */
    public void startCropImages(Uri uri) {

        CropImage.activity(uri)
                .setAspectRatio(4, 3)
                .start(this);
    }

    /**
     * Same cropper call without an aspect ratio, so the user may crop freely.
     */
    public void startCropImage(Uri uri) {
        CropImage.activity(uri)
                .start(this);
    }

    /**
     * Starts the Binarization screen with the image path under its IMAGE_PATH key and waits for a
     * result under its IMAGE_PATH_POS request code.
     */
    public void imageBinarization(String path) {

        System.out.println("start " + path);

        Intent imageBinarization = new Intent(this, Binarization.class);
        imageBinarization.putExtra(Binarization.IMAGE_PATH, path);
        startActivityForResult(imageBinarization, Binarization.IMAGE_PATH_POS);
    }

    /**
     * The target URI comes from getImageTempPath(imageType), so an unknown type gives a null
     * EXTRA_OUTPUT. The loop then grants read and write access on that URI to every app that can
     * handle the capture intent, which content URIs from the FileProvider require.
     */
    public void openCamera(String imageType) {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getImageTempPath(imageType));
        startActivityForResult(cameraIntent, BaseActivity.REQUEST_CAMERA);

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, getImageTempPath(imageType), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }
    }

    /**
     * Same flow fixed to the shopImage type, so the capture lands in createShopImageFile's
     * default.jpg.
     */
    public void openCamera1() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getImageTempPath("shopImage"));
        startActivityForResult(cameraIntent, BaseActivity.REQUEST_CAMERA);

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, getImageTempPath("shopImage"), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Same flow fixed to the profileImage type; the grant here is issued through the application
     * context rather than the activity.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getImageTempPath("profileImage"));
        startActivityForResult(cameraIntent, BaseActivity.REQUEST_CAMERA);

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Log.d(TAG, "openCamera: " + getImageTempPath("profileImage"));

          AtlantisApp.context.grantUriPermission(packageName, getImageTempPath("profileImage"), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }
    }

    /**
     * The output uses the Expenses type and the grant uses profileImage, but getImageTempPath maps
     * both types to createImageFile, so both URIs point to the same default.jpg.
     */
    public void openCameraExpense() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getImageTempPath(AppConstant.Expenses));
       startActivityForResult(cameraIntent, BaseActivity.REQUEST_CAMERA);

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Log.d(TAG, "openCamera: " + getImageTempPath("profileImage"));

           AtlantisApp.context.grantUriPermission(packageName, getImageTempPath("profileImage"), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }
    }



    /**
     * Wraps the gallery pick in a chooser titled "Select Image" and returns the result under
     * SELECT_FILE.
     */
    public final void openGallery() {
        Intent photoGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoGalleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoGalleryIntent, "Select Image"), SELECT_FILE);
    }

    /**
     * Maps a type to a target file: shopImage goes to createShopImageFile, and profileImage or
     * AppConstant.Expenses go to createImageFile, compared without case. Any other type, or an
     * exception, leaves the result null.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public Uri getImageTempPath(String type) {
        Uri tempPath = null;
        try {
            File file = null;

            if (type.equalsIgnoreCase("shopImage")) {
                file = createShopImageFile();
            } else if (type.equalsIgnoreCase("profileImage")) {
                file = createImageFile();
            } else if (type.equalsIgnoreCase(AppConstant.Expenses)) {
                file = createImageFile();
            }
            if (file != null) {
                if (VersionUtils.isAfter24()) {
                    tempPath = FileProvider.getUriForFile(AtlantisApp.getAppContext(), "com.brateren.atlantis.provider", file);
                } else {
                    tempPath = Uri.fromFile(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempPath;
    }

    public File createImageFile() {

        String sdCardDirectory = "";
        // From API 29 the folder is Temp under the app's external Pictures directory; if that
        // directory is unavailable the path stays empty. Older versions use a deeper Temp path
        // under the external cache directory.
        if (Build.VERSION.SDK_INT >= 29) {
            File dir = AtlantisApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null) {
                sdCardDirectory = dir.getAbsolutePath()
                        + File.separator
                        + File.separator
                        + "Temp";

            }
        } else {
            sdCardDirectory = getExternalCacheDir().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name_) + File.separator + "Media" + File.separator + "Images" + File.separator + "Temp";

        }

        File folder = new File(sdCardDirectory);

        // mkdirs creates any missing parents; its return value is not checked, so a failure only
        // shows up later when the file is written.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A .nomedia file tells the media scanner to skip this folder, so temporary captures stay
        // out of the gallery. createNewFile leaves an existing marker untouched, so repeated calls
        // are harmless.
        File noMedia = new File(folder, ".nomedia");
        try {
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns a path only; default.jpg itself is created by whichever camera or copy writes to
        // it, and every caller shares this single name.
        File imageFile = new File(folder, "/default.jpg");
        Log.d(TAG, "createImageFiless: " + "/default.jpg" + "   " + imageFile);
        return imageFile;
    }

    public void copyStream(Uri filePatss) throws IOException {
        InputStream input = getContentResolver().openInputStream(filePatss);
        // Copies the picked content into createImageFile's default.jpg in 1024-byte chunks,
        // replacing whatever capture was there. Both streams are closed only if the loop
        // completes, and any IOException goes to the caller.
        FileOutputStream output = new FileOutputStream(createImageFile().getAbsolutePath());
        int DEFAULT_BUFFER_SIZE = 1024;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        int n = 0;
        // read returns -1 at the end of the stream; writing just n bytes keeps a short final chunk
        // from adding stale buffer bytes.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }

        output.close();
        input.close();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the Profile folder under a new timestamped
     * name. A write failure returns null, while a failure to create .nomedia throws to the caller.
     */
    public File createDir(Bitmap finalBitmap) throws Exception {
        String sdCardDirectory = "";

        if (Build.VERSION.SDK_INT >= 29) {
            File dir = AtlantisApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null) {
                sdCardDirectory = dir.getAbsolutePath()
                        + File.separator
                        + getResources().getString(R.string.app_name_)
                        + File.separator + "Media" + File.separator + "Images" + File.separator + "Profile";

            }
        } else {
            sdCardDirectory = getExternalCacheDir().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name_) + File.separator + "Media" + File.separator + "Images" + File.separator + "Profile";

        }
        System.out.println(sdCardDirectory);

        File folder = new File(sdCardDirectory);

        if (!folder.exists()) {
            folder.mkdirs();

        }
        File noMedia = new File(folder, ".nomedia");
        // Not wrapped in a try block here, so an IOException from creating the marker propagates
        // through the declared throws clause.
        noMedia.createNewFile();


        // The current time in milliseconds makes each name distinct, for example
        // user1700000000000.jpg, so earlier profile images are not overwritten.
        String filename = "/" + "user" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File imageFile = new File(folder + filename);

        // Only the write is guarded; on failure the method returns null and the file may be left
        // partly written.
        try {

            OutputStream outputStream = new FileOutputStream(imageFile);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imageFile;
    }

    /**
     * Same as createDir but the files are named with the expenses prefix; on API 29 and above they
     * go to the Profile folder, and below that to an Expenses folder.
     */
    public File createDirExpenses(Bitmap finalBitmap) throws Exception {

        String sdCardDirectory = "";

        if (Build.VERSION.SDK_INT >= 29) {
            File dir = AtlantisApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null) {
                sdCardDirectory = dir.getAbsolutePath()
                        + File.separator
                        + getResources().getString(R.string.app_name_)
                        + File.separator + "Media" + File.separator + "Images" + File.separator + "Profile";

            }
        } else {
            sdCardDirectory = getExternalCacheDir().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name_) + File.separator + "Media" + File.separator + "Images" + File.separator + "Expenses";

        }
        System.out.println(sdCardDirectory);

        File folder = new File(sdCardDirectory);



        if (!folder.exists()) {
            folder.mkdirs();

        }
        File noMedia = new File(folder, ".nomedia");
        noMedia.createNewFile();


        String filename = "/" + "expenses" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File imageFile = new File(folder + filename);

        try {

            OutputStream outputStream = new FileOutputStream(imageFile);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imageFile;
    }


    /**
     * Decodes the file, rotates it upright according to its EXIF orientation, and scales it so
     * that its longer side is 1024 pixels. Any exception or OutOfMemoryError returns null.
     */
    public Bitmap getRotatedBitmap(String path) {
        Bitmap rotatedBitmap = null;
        try {
            // The first decode reads only the dimensions into bounds.outWidth and outHeight
            // without allocating pixels; those sizes are used as the source rectangle for
            // createBitmap below.
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);

            android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel instead of four, halving memory for large camera
            // photos, at the cost of any alpha channel.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inDither = true;
            Bitmap bMap = BitmapFactory.decodeFile(path, opts);
            ExifInterface exif = new ExifInterface(path);
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag counts as normal orientation. Only the three rotate values change the
            // angle, so mirrored orientations stay at zero.
            int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270;
            }

            Matrix matrix = new Matrix();
            // Rotating around the centre, combined with createBitmap's matrix handling, gives a
            // result with width and height swapped for 90 and 270; for example, a 4000x3000 photo
            // tagged ROTATE_90 becomes 3000x4000.
            matrix.setRotate(rotationAngle, (float) bMap.getWidth() / 2, (float) bMap.getHeight() / 2);
            rotatedBitmap = Bitmap.createBitmap(bMap, 0, 0, bounds.outWidth, bounds.outHeight, matrix, true);
            // The rotated bitmap is scaled again; for example, 3000x4000 becomes 768x1024.
            Bitmap resize = getResizedBitmap(rotatedBitmap, 1024);

            Log.d(TAG, rotatedBitmap.getWidth() + " " + rotatedBitmap.getHeight());
            Log.d(TAG, resize.getWidth() + " " + resize.getHeight());
            return resize;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same as getRotatedBitmap but decodes in ARGB_8888, keeping full colour depth and alpha at
     * twice the memory.
     */
    public Bitmap getRotatedExpensesBitmap(String path) {
        Bitmap rotatedBitmap = null;
        try {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);

            android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inDither = true;
            Bitmap bMap = BitmapFactory.decodeFile(path, opts);
            ExifInterface exif = new ExifInterface(path);
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270;
            }

            Matrix matrix = new Matrix();
            matrix.setRotate(rotationAngle, (float) bMap.getWidth() / 2, (float) bMap.getHeight() / 2);
            rotatedBitmap = Bitmap.createBitmap(bMap, 0, 0, bounds.outWidth, bounds.outHeight, matrix, true);
            Bitmap resize = getResizedBitmap(rotatedBitmap, 1024);

            Log.d(TAG, rotatedBitmap.getWidth() + " " + rotatedBitmap.getHeight());
            Log.d(TAG, resize.getWidth() + " " + resize.getHeight());
            return resize;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a mutable ARGB_8888 copy; the original bitmap is left unchanged.
     */
    public Bitmap ARGBBitmap(Bitmap bit){

        return bit.copy(Bitmap.Config.ARGB_8888 , true);

    }

    /**
     * Scales so that the longer side equals newSize and keeps the aspect ratio. Because the cast
     * truncates, 4000x3000 gives a ratio of 1.333, so width 1024 and height 768, while 3000x4000
     * gives 768x1024. A square image takes the else branch and gives 1024x1024. This also enlarges
     * images smaller than newSize.
     */
    public final Bitmap getResizedBitmap(Bitmap bm, int newSize) {


        int width = bm.getWidth();
        int height = bm.getHeight();


        float bitmapRatio = (float) width / (float) height;
        int targetWidth = newSize;
        int targetHeight = newSize;

        // Ratio above 1 means landscape, so width is fixed; a ratio of exactly 1 or less fixes the
        // height.
        if (bitmapRatio > 1) {
            targetHeight = (int) (targetWidth / bitmapRatio);
        } else {
            targetWidth = (int) (targetHeight * bitmapRatio);
        }



        bm = Bitmap.createScaledBitmap(bm, targetWidth, targetHeight, true);
        return bm;
    }

    /**
     * Decodes at full size in ARGB_8888 and returns null if the file is missing or cannot be
     * decoded; the input stream is closed after decoding.
     */
    public Bitmap getBitmap(String path) {
        Bitmap b = null;
        try {
            File f = new File(path);

            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream input = new FileInputStream(f)) {
                b = BitmapFactory.decodeStream(input, null, options);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }



    /**
     * Asks for camera and both storage permissions together. A grant opens the OCR chooser when
     * isExpenses is true and the two-option dialog otherwise; both kinds of denial open the
     * settings dialog with the PHONE_PERMISSION type.
     */
    public final void getPermissionInfo(boolean isExpenses) {



        askCompactPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                if(isExpenses){
                    selectImageOCR();
                } else {
                    selectImage_dialog();
                }

            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.PHONE_PERMISSION);

            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.PHONE_PERMISSION);

            }
        });
    }

    /**
     * Asks for read and write storage; a denial of either kind sends the user to the settings
     * dialog with the PHONE_PERMISSION type.
     */
    public boolean getStoragePermissionInfo() {
        final boolean[] isGranted = new boolean[1];
        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                isGranted[0] = true;


            }

            @Override
            public void permissionDenied() {
                isGranted[0] = false;
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.PHONE_PERMISSION);


            }

            @Override
            public void permissionForeverDenied() {
                isGranted[0] = false;
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.PHONE_PERMISSION);


            }
        });

        return isGranted[0];
    }

    /**
     * Asks for coarse and fine location; a denial of either kind opens the settings dialog with
     * the LOCATION_PERMISSION type.
     */
    public boolean getLocationPermissionInfo() {
        final boolean[] isGranted = new boolean[1];
        askCompactPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                isGranted[0] = true;


            }

            @Override
            public void permissionDenied() {
                isGranted[0] = false;
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.LOCATION_PERMISSION);


            }

            @Override
            public void permissionForeverDenied() {

                isGranted[0] = false;
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.LOCATION_PERMISSION);



            }
        });

        return isGranted[0];
    }




    /**
     * Camera permission only; a grant goes straight to openCamera, which captures the profileImage
     * file.
     */
    public void getPermissionCamera() {
        askCompactPermissions(new String[]{"android.permission.CAMERA"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                openCamera();

            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.PHONE_PERMISSION);

            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(BaseActivity.this, PermissionDialogView.PHONE_PERMISSION);

            }
        });
    }


    /**
     * Comparison ignores case; schedule and payroll both open the shift detail screen, and any
     * other value does nothing. A null screen throws.
     */
    public void nextScreen(String screen, String id) {

        if (screen.equalsIgnoreCase("schedule") || screen.equalsIgnoreCase("payroll")) {

            shiftDetail(id);
        }
    }


    /**
     * Only the ticket value, compared without case, opens a ticket; other values are ignored.
     */
    public void nextScreenClient(String screen, String id) {

        if (screen.equalsIgnoreCase("ticket")) {

            ticketView(id);

        }
    }

    public final void shiftDetail(String idShiftPayroll) {
        // If the user is already on ShiftDetailActivity it is told to reload the new id, which
        // avoids stacking a second copy; otherwise a new screen starts with the id under shift_id.
        if (activity instanceof ShiftDetailActivity) {
            ((ShiftDetailActivity) activity).notifyUpdate(idShiftPayroll);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("shift_id", idShiftPayroll);
            Intent intent = new Intent(this, ShiftDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public final void ticketView(String ticketId) {

        // Same pattern as shiftDetail: an existing TicketActivity is refreshed in place, and
        // otherwise a new one starts with the id under the ticket key.
        if (activity instanceof TicketActivity) {

            ((TicketActivity) activity).notifyUpdate(ticketId);

            /**
             * Otherwise open the ticket screen and pass the ticket id
             *
             */
        } else {

            Bundle bundle = new Bundle();
            bundle.putString("ticket", ticketId);
            Intent intent = new Intent(this, TicketActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Sets a minimum height equal to the screen height minus the theme's action bar height; for
     * example, a 1920-pixel screen with a 168-pixel bar gives 1752. If the theme does not define
     * actionBarSize, nothing is subtracted.
     */
    public void resizeView(View view) {
        //Get the screen's height and width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;

        int actionBarHeight = 0;

        //Calculate ActionBar height
        TypedValue tv = new TypedValue();
        // complexToDimensionPixelSize converts the attribute, which is usually in dp, to pixels
        // for this display's density.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        //set ChildView's height
        view.setMinimumHeight(screenHeight - actionBarHeight);

    }

    /* ----------------------------------------------- GPS-starts Code ------------------------------------------- */

    /**
     * Receiver that tracks whether the GPS provider is enabled
     *
     * @see BroadcastReceiver
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs on every PROVIDERS_CHANGED broadcast and reads the GPS provider directly, so
        // network-only location still sets flagLocation to false.
        @Override
        public void onReceive(Context c, Intent intent) {
            // Get the current state of the GPS
            LocationManager manager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_state = manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            flagLocation = gps_state;

        }
    };

    /**
     * This method is used to initialize GPS Setting
     */
    public final void enableGPS() {
        // enableAutoManage connects the client in onStart and disconnects it in onStop through a
        // helper fragment, and it allows only one auto-managed client per id in each activity. Its
        // failures go to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 34992, this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * This method is used to show setting for GPS location provider
     *
     * @see GoogleApiClient
     * @see LocationServices
     * @see LocationRequest
     * @see LocationSettingsRequest
     */
    public void locationChecker() {
        // While a resolution dialog is pending, a second call only logs the current flag instead
        // of starting another settings check.
        if (!isGSPSettings) {
            LocationRequest mLocationRequestHighAccuracy;

            mLocationRequestHighAccuracy = LocationRequest.create();
            // Low-power priority with these millisecond intervals is what the settings check tests
            // against; the request is only checked, never used to receive locations, despite its
            // variable name.
            mLocationRequestHighAccuracy.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            mLocationRequestHighAccuracy.setInterval(10500000);
            mLocationRequestHighAccuracy.setFastestInterval(5000);


            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequestHighAccuracy);
            // setAlwaysShow makes the resolution dialog appear without a "never" option.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result1) {
                    final Status status = result1.getStatus();

                    final LocationSettingsStates state = result1.getLocationSettingsStates();

                    // SUCCESS sets the flag. RESOLUTION_REQUIRED shows the system dialog whose
                    // answer arrives in onActivityResult under REQUEST_CHECK_SETTINGS.
                    // SETTINGS_CHANGE_UNAVAILABLE leaves flagLocation unchanged.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can initialize location requests here.
                            flagLocation = true;
                            break;
                        // isGSPSettings is set before the dialog starts, so a locationChecker call
                        // made while the dialog is up is ignored; if starting it throws, the flag
                        // stays true until an activity result resets it.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().

                                isGSPSettings = true;
                                // ask for open gps

                                status.startResolutionForResult(
                                        BaseActivity.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            break;
                    }
                }
            });
        } else {
            // Reached only while a resolution dialog is pending.
            Log.d("TAGATG", "locationChecker: "+isFlagLocation());
        }

    }

    /**
     * Subclasses that override this must call super, or the GPS dialog result is lost and
     * isGSPSettings is never reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Both outcomes clear isGSPSettings so that a later locationChecker call can run a new
            // check. Only a cancel changes flagLocation; on OK the flag is left for the provider
            // receiver or a later check to set.
            case REQUEST_CHECK_SETTINGS:
                final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String result = data.getStringExtra("result");

                        isGSPSettings = false;


                        break;
                    case Activity.RESULT_CANCELED:
                        flagLocation = false;
                        isGSPSettings = false;




                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /* ----------------------------------------------- GPS-Ends Code ------------------------------------------- */


    /*
     * Called when the client is connected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // A connected client is treated as location being available, and CheckLocationEvent tells
        // subscribers the new value.
        flagLocation = true;
        EventBus.getDefault().post(new CheckLocationEvent(flagLocation));
    }

    /*
     * Called when the client is temporarily in a disconnected state.
     */
    @Override
    public void onConnectionSuspended(int i) {
        // Suspension marks location unavailable and posts the same event, so subscribers react the
        // same way as to a failure.
        flagLocation = false;
        EventBus.getDefault().post(new CheckLocationEvent(flagLocation));

    }

    /*
     * Called when the client is failed to connect.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        flagLocation = false;
        EventBus.getDefault().post(new CheckLocationEvent(flagLocation));
    }


    /**
     * Content URIs ask the ContentResolver for their type; any other scheme falls back to the file
     * extension, lowercased so that upper-case extensions such as JPG still match. An unknown
     * extension returns null.
     */
    public static String getMimeType(Uri uri) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = AtlantisApp.getAppContext().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Returns true only if the result holds an image or video. A single data URI is checked alone;
     * with clip data every item must match, and the first item that does not match makes the
     * result false. A null intent or empty clip data gives false.
     */
    public static boolean getMimeType(Intent data) {
        boolean mimeType = false;
        if (data != null) {
            // Single-selection results have data and no clip data; when clip data is present it
            // takes priority even if data is also set.
            if (data.getData() != null && data.getClipData() == null) {
                String tempMime = getMimeType(data.getData());
                if (tempMime != null && (tempMime.contains("image") || tempMime.contains("video"))) {
                    mimeType = true;
                } else {
                    mimeType = false;
                }
            } else if (data.getClipData() != null) {
                ClipData mClipData = data.getClipData();
                for (int i = 0; i < mClipData.getItemCount(); i++) {

                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();

                    String tempMime = getMimeType(uri);
                    if (tempMime != null && (tempMime.contains("image") || tempMime.contains("video"))) {
                        mimeType = true;
                    } else {
                        // The break keeps a later matching item from turning the result back to
                        // true.
                        mimeType = false;
                        break;
                    }
                }


            }
        }
        return mimeType;
    }

    /**
     * Runs the same settings check as locationChecker but never shows a dialog and ignores
     * isGSPSettings. Only SUCCESS changes the state, setting flagLocation true;
     * RESOLUTION_REQUIRED falls through to the unavailable case and both leave the flag unchanged.
     */
    public void lowAccuracylocationChecker() {
        LocationRequest mLocationRequestHighAccuracy;

        mLocationRequestHighAccuracy = LocationRequest.create();
        mLocationRequestHighAccuracy.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        mLocationRequestHighAccuracy.setInterval(10500000);
        mLocationRequestHighAccuracy.setFastestInterval(5000);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequestHighAccuracy);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result1) {
                final Status status = result1.getStatus();

                final LocationSettingsStates state = result1.getLocationSettingsStates();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here.
                        flagLocation = true;
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /**
     * Returns the ids of the coordinator layout, app bar and toolbar, for callers that need to
     * keep these views shown.
     */
    public List<Integer> getVisibleView(){
        List<Integer> list = new ArrayList<>();
        list.add(R.id.coordinator_layout);
        list.add(R.id.appbar);
        list.add(R.id.toolbar);
        return list;
    }

    @Override
    public void onDestroy() {
        if (dataConnectionReceiver != null) {
            unregisterReceiver(dataConnectionReceiver);
            dataConnectionReceiver = null;
        }
        if (locationAutoReceiver != null) {
            unregisterReceiver(locationAutoReceiver);
            locationAutoReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Holds the URI set by the last selectImageOCR call, or null if it has not run.
     */
    public Uri getOutputFileUri(){
        return outputFileUri;
    }

    /**
     * Copies picked content into the shop image's default.jpg. The early return matters because
     * opening a FileOutputStream on the source file would truncate it before it is read, which
     * happens when the URI already points at that file, as after a shop image capture.
     */
    public void copyStreamShopImage(Uri filePatss) throws IOException {
        if(filePatss.getPath().equalsIgnoreCase(createShopImageFile().getAbsolutePath())){
            return;
        }

        InputStream input = getContentResolver().openInputStream(filePatss);
        FileOutputStream output = new FileOutputStream(createShopImageFile().getAbsolutePath());
        int DEFAULT_BUFFER_SIZE = 1024;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }

        output.close();
        input.close();




    }

    /**
     * Same shape as createImageFile but rooted under AppConstant.App_Name in a Temp folder. Below
     * API 29 it uses the shared external storage root rather than the cache directory, which needs
     * the storage permissions requested in getPermissionInfo.
     */
    public File createShopImageFile() {

        String sdCardDirectory = "";
        if (Build.VERSION.SDK_INT >= 29) {
            File dir = AtlantisApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null) {
                sdCardDirectory = dir.getAbsolutePath()
                        + File.separator + File.separator + AppConstant.App_Name
                        + File.separator + "Media" + File.separator + "Images" + File.separator + "Temp";
            }
        } else {
            sdCardDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + AppConstant.App_Name
                    + File.separator + "Media" + File.separator + "Images" + File.separator + "Temp";
                }

        File folder = new File(sdCardDirectory);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File noMedia = new File(folder, ".nomedia");
        try {
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Always the same default.jpg, so captures and copies into the shop image slot replace the
        // previous one.
        File imageFile = new File(folder, "/default.jpg");
        return imageFile;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the same Temp folder as createShopImageFile,
     * under a timestamped images prefix, so it never overwrites default.jpg. A write failure
     * returns null.
     */
    public File createDirShopImage(Bitmap finalBitmap) throws Exception {

        String sdCardDirectory = "";
        if (Build.VERSION.SDK_INT >= 29) {
            File dir = AtlantisApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null) {
                sdCardDirectory = dir.getAbsolutePath()
                        + File.separator + File.separator + AppConstant.App_Name
                        + File.separator + "Media" + File.separator + "Images" + File.separator + "Temp";
            }
        } else {
            sdCardDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + AppConstant.App_Name
                    + File.separator + "Media" + File.separator + "Images" + File.separator + "Temp";
                }
        System.out.println(sdCardDirectory);

        File folder = new File(sdCardDirectory);

        // have the object build the directory structure, if needed.
        if (!folder.exists()) {
            folder.mkdirs();

        }
        File noMedia = new File(folder, ".nomedia");
        noMedia.createNewFile();


        String filename = "/" + "images" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File imageFile = new File(folder + filename);
        Log.d(TAG, "img" + imageFile);
        try {

            OutputStream outputStream = new FileOutputStream(imageFile);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Log.d("createDirShopImage: ", imageFile.toString());
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imageFile;
    }

    /**
     * The service connection object to interact with the Service.
     */
    public LocationUpdatesServiceNew mService  = null;
    public boolean mBound = false;
    /**
     * Set by the bindService call in onStart; onServiceConnected stores the local service instance
     * that startService, stopService and the StopLocationService handler use.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast works only because the service is bound from inside this process and
            // returns its LocalBinder.
            LocationUpdatesServiceNew.LocalBinder binder = (LocationUpdatesServiceNew.LocalBinder) service;
            mService = binder.getService();
            mBound = true;


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process ends unexpectedly, not on a normal unbind;
            // clearing mService makes later calls to it fail until onStart binds again.
            mService = null;
            mBound = false;
        }
    };

    /**
     * The private constructor means only BaseActivity creates this receiver, in onCreate.
     */
    public class MyReceiver extends BroadcastReceiver {
        private MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra key must match the key the location service puts on the broadcast that
            // onResume subscribes to.
            Location location = intent.getParcelableExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location");
        }
    }

}
