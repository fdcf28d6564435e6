/*
 * Shows one image in a zoomable TouchImageView. The launching intent supplies "imagepath" and
 * "imagename". The name becomes the toolbar title, and a non-empty path is loaded from the server
 * with R.drawable.noimage as the fallback. Back simply finishes the activity.
 */
package com.brateren.atlantis.UI.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.TouchImageView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.android.material.appbar.AppBarLayout;

public class ImageviewActivity extends BaseActivity  {
    public Toolbar toolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.img_detail)
    public TouchImageView imgDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_imageview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent().getExtras());
    }

    /**
     * Any failure is caught and printed, leaving the screen open without an image instead of
     * crashing. This includes a launch with no extras, where extras is null.
     */
    public final void init(Bundle extras) {
        try {

            toolbar = getToolbar();

            String imagePath = extras.getString("imagepath");
            String imageName = extras.getString("imagename");

            toolbar.setTitle(imageName);

            // A null or empty path skips the load, so the view keeps whatever its layout shows.
            if (Common_Utils.isNotNullOrEmpty(imagePath))
                Common_Utils.getImageFromServer(imgDetail, imagePath, R.drawable.noimage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through redirectToHome, which only finishes this activity.
        redirectToHome();

    }

    public void redirectToHome() {

        finish();
    }

}
