/*
 * Shows a speed gauge that follows step-detection broadcasts. While the activity is in the
 * foreground, it listens through LocalBroadcastManager for the STEPS_DETECTED action and moves the
 * SpeedView needle to the reported step speed. Registering in onResume and unregistering in
 * onPause keeps the receiver from getting updates while the screen is paused.
 */
package com.brateren.atlantis.UI.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.R;
import com.github.anastr.speedviewlib.SpeedView;

public class TripActivity extends BaseActivity {

    public static String LOG_TAG = TripActivity.class.getName();

    @BindView(R.id.speedView)
    public SpeedView speedView;

    @Override
    public int getLayout() {
        return R.layout.activity_trip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the sender's exactly, and onReceive checks it again before
        // reading extras.
        intentFilter.addAction("com.brateren.atlantis.STEPS_DETECTED");
        LocalBroadcastManager.getInstance(this).registerReceiver(stBroadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; both use the same receiver instance, so each
        // pause removes exactly what the last resume added.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stBroadcastReceiver);
    }

    public final void init() {

    }

    /**
     * Created once per activity instance by the field initializer, so register and unregister
     * always refer to the same object.
     */
    public BroadcastReceiver stBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("data");
            if ("com.brateren.atlantis.STEPS_DETECTED".equals(intent.getAction())) {
                // Reads data only when the StepCount key is present. A missing StepSpeed key makes
                // getFloat return 0f, which drives the gauge to zero.
                if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey(AppConstant.StepCount)) {
                    int stepCount = intent.getExtras().getInt(AppConstant.StepCount);
                    float stepSpeed = intent.getExtras().getFloat(AppConstant.StepSpeed);

                    System.out.println("Step Count : "+stepCount+" Step Speed : "+stepSpeed);

                    // LocalBroadcastManager delivers on the main thread, so the gauge can be
                    // updated directly here.
                    speedView.speedTo(stepSpeed);
                }
            }
        }
    };
}
