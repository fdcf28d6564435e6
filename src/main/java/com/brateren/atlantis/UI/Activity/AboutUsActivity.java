package com.brateren.atlantis.UI.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brateren.atlantis.BuildConfig;
import com.brateren.atlantis.R;

/**
 * About us screen: the app's about text (set in the layout) and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public int getActivityTitle() {
        return R.string.about_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView txtVersion = findViewById(R.id.txt_version);
        txtVersion.setText(getString(R.string.version_name, BuildConfig.VERSION_NAME));
    }
}
