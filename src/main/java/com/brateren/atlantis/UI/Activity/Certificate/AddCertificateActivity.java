/*
 * Activity that supplies its content layout through an overridden getLayout and runs an init step,
 * which is empty, right after the base onCreate.
 */
package com.brateren.atlantis.UI.Activity.Certificate;

import android.os.Bundle;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;

public class AddCertificateActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_certificate;
    }

    public final void init() {
    }


}
