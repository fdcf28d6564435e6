/*
 * Shows one image filling the screen, loaded from the URL in the launching intent's "BitmapImage"
 * extra, with R.drawable.image_default passed as the fallback image.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.Utils.Common_Utils;

public class FullScreenActivity extends BaseActivity {
	public String TAG = "FullScreenActivity";

	@Override
	public int getLayout() {
		return R.layout.activity_full_screen;
	}

	@Override
	public int getActivityTitle() {
		return R.string.view_image;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// If the extra is absent the URL is null, and it is passed unchanged to the image loader.
		String url = intent.getStringExtra("BitmapImage");
        intent.getStringExtra("flag");
		Log.e(TAG, "onCreate: " + url);
        ImageView ivShiftItem = findViewById(R.id.imgFullScreen);
        // Replaces the image view's layout params with match-parent ones, so it fills its parent
        // in both directions whatever sizes the layout file sets.
        ivShiftItem.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        Common_Utils.loadImageFromUrl(url, ivShiftItem,R.drawable.image_default);
	}
}
