package com.brateren.atlantis.UI.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

/**
 * Clock-tamper guard. TimeChangedReceiver sets "timechangetag" when the date or time was changed
 * while automatic time was off, and every BaseActivity opens this screen on resume while the flag
 * is set. It tells the user so and sends them to the date settings; once automatic time is back
 * on, the flag is cleared and the screen closes. It is not a BaseActivity, so it does not reopen
 * itself.
 */
public class DateChangeActivity extends AppCompatActivity {

    @BindView(R.id.btn_date_change)
    public Button btnDateChange;
    @BindView(R.id.txt_close)
    public TextView txtClose;

    public SecurePreferences securePreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_change);
        ButterKnife.bind(this);
        securePreferences = Common_Utils.getSecurePreferences();
    }

    /**
     * Runs again when the user comes back from the date settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        int autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0);
        if (autoTime != 0 || !securePreferences.getBoolean("timechangetag", false)) {
            securePreferences.putBoolean("timechangetag", false);
            finish();
        }
    }

    @OnClick(R.id.btn_date_change)
    public void onClickDateChange() {
        startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
    }

    /**
     * The app can't be used with a changed clock, so closing leaves the whole app.
     */
    @OnClick(R.id.txt_close)
    public void onClickClose() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        onClickClose();
    }
}
