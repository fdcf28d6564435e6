/*
 * Shows a black-and-white version of an image file whose path comes in the launching intent, lets
 * the user pick a different threshold with a seek bar, and returns the path of the saved result.
 * onCreate decodes the file into a Leptonica Pix, starts from Otsu's threshold plus 20, and
 * renders the binary bitmap. Each seek bar release rebuilds the bitmap from the same retained Pix.
 * The static bitmap field holds whatever is on screen, and it is what the save action writes out;
 * onDestroy recycles the Pix.
 */
package com.brateren.atlantis.UI.Custom_Widget.MlKit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.Utils.MlKit.OtsuThresholder;
import com.googlecode.leptonica.android.GrayQuant;
import com.googlecode.leptonica.android.Pix;
import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.leptonica.android.WriteFile;

import java.io.File;

/**
 * Binarization is a technique used in image processing to create binary images out of color or grayscale images.
 */
public class Binarization extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    public static int language;
    /**
     * Binary bitmap currently on screen; each seek bar release replaces it and recycles the old
     * one, and onClickSave writes it out.
     */
    public static Bitmap umbralization;
    public static int IMAGE_PATH_POS = 209;
    /**
     * Extras key under which the caller passes the source image's file path.
     */
    public static String IMAGE_PATH = "image_page";
    @BindView(R.id.umbralization)
    public AppCompatSeekBar seekBar;
    @BindView(R.id.extension)
    public LinearLayout extension;
    @BindView(R.id.croppedImage)
    public ImageView croppedImage;
    /**
     * Kept unthresholded so every new threshold starts from the original pixels rather than from
     * an already binary copy.
     */
    public Pix pix;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String imagePath = bundle.getString(IMAGE_PATH);
        Bitmap imgBitmap = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());

        pix = ReadFile.readBitmap(imgBitmap);
        language = 0;
        // Starting threshold is Otsu's value raised by 20 grey levels, so an Otsu result of 100
        // gives 120.
        int umb = new OtsuThresholder().doThreshold(pix.getData()) + 20;
        Pix pix_temp;
        // If thresholding fails, umbralization is left null and the seek bar keeps its default
        // position.
        umbralization = null;
        try {
            pix_temp = GrayQuant.pixThresholdToBinary(pix, umb);
            umbralization = WriteFile.writeBitmap(pix_temp);
            // The binary Pix is only needed to build the bitmap, so its native memory is released
            // right away.
            pix_temp.recycle();
            croppedImage.setImageBitmap(umbralization);
            // Maps the 0 to 254 threshold onto seek bar units at 50 units per 254 levels with
            // integer division, so 120 gives 6000/254 = 23.
            seekBar.setProgress((50 * umb / 254));
        } catch (Exception e) {
            e.printStackTrace();
        }

        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_binarization;
    }

    @Override
    public int getActivityTitle() {
        return R.string.expenses;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Pix pix_temp;
        // Inverse of the onCreate mapping, so progress 23 gives 254*23/50 = 116; the round trip
        // can land a few levels below the starting threshold.
        pix_temp = GrayQuant.pixThresholdToBinary(pix, 254 * seekBar.getProgress() / 50);
        Bitmap previous = umbralization;
        umbralization = WriteFile.writeBitmap(pix_temp);
        pix_temp.recycle();
        croppedImage.setImageBitmap(umbralization);
        // The old bitmap is recycled only after the view shows the new one, and not when it is the
        // same object, so the view never draws a recycled bitmap.
        if (previous != null && previous != umbralization) {
            previous.recycle();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the source Pix's native memory; clearing the field keeps it from being recycled
        // a second time.
        if (pix != null) {
            pix.recycle();
            pix = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.submission_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            // Only the save item is handled here; any other item goes to the superclass.
            onClickSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onClickSave() {
        try {
            // Writes the binary bitmap now on screen through the base activity's helper; the
            // returned file's absolute path goes back to the caller under the BitmapImage extra.
            File file = createDirExpenses(umbralization);
            String answer = file.getAbsolutePath();
            Intent intent = new Intent();
            intent.putExtra("BitmapImage", answer);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
