/*
 * Builds a list of images by taking a photo, cropping it and saving the cropped bitmap to a file,
 * then returns the file paths to the caller. One list, stringArrayList, backs both a horizontal
 * thumbnail RecyclerView and a CustomViewPager. img_position is the shared index of the current
 * image. Thumbnail taps, page swipes, deletes and new captures all update it, and then setFocus
 * brings both views into line. Capture starts as soon as the screen opens empty. A cancelled
 * capture with an empty list closes the screen, and Save returns the paths under IMAGE_LIST with
 * RESULT_OK.
 */
package com.brateren.atlantis.UI.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.Image_Selection_Item;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Adapter.ImageViewPagerAdapter1;
import com.brateren.atlantis.UI.Adapter.RecycleImageAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;
import com.brateren.atlantis.Utils.Common_Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class MultipleImageSelectionActivity extends BaseActivity implements View.OnClickListener {

    @BindColor(R.color.white)
    public int white;
    @BindColor(R.color.primary)
    public int primery;
    @BindView(R.id.view_pager)
    public CustomViewPager viewPager;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindColor(R.color.primary_dark)
    public int darlPrimery;
    /**
     * -1 means no image is current, which removeImage treats as nothing to delete.
     */
    public int img_position = -1;
    public ImageViewPagerAdapter1 imageViewPagerAdapter;
    /**
     * Both adapters are built on this same list, so after any change both must be notified or the
     * strip and pager drift apart.
     */
    public ArrayList<Image_Selection_Item> stringArrayList;
    public LinearLayoutManager linearLayoutManager;
    public RecycleImageAdapter recycleImageAdapter;
    public Context context;
    public static final int INTENT_REQUEST_GET_IMAGES_MT = 500;
    /**
     * Intent extra key under which setResultData returns the ordered list of file paths.
     */
    public static final String IMAGE_LIST = "image_list";

    @Override
    public int getActivityTitle() {
        return R.string.title_image_selection;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_multiple_image_selection;
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        init();
    }

    public final void init() {


        stringArrayList = new ArrayList<>();

        // Horizontal and not reversed, so the thumbnails form one strip in list order.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleImageAdapter = new RecycleImageAdapter(this, stringArrayList);


        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(recycleImageAdapter);
        imageViewPagerAdapter = new ImageViewPagerAdapter1(context, stringArrayList);
        viewPager.setAdapter(imageViewPagerAdapter);


        // Tapping a thumbnail makes it current, moves the pager to it and highlights it.
        recycleImageAdapter.setOnItemClickListener(new RecycleImageAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                img_position = position;
                viewPager.setCurrentItem(img_position);
                setFocus(img_position);
            }
        });

        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The list was created empty just above, so this is always true and capture starts when
        // the screen opens.
        if (stringArrayList.isEmpty()) {
            selectImage_dialog_2();
        }


        // Swiping the pager keeps img_position and the thumbnail highlight in step with the
        // visible page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                img_position = position;
                setFocus(img_position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Routes the two buttons registered in init by view id: Cancel closes with no result, Save
        // returns the list.
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                setResultData();
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.actionbar_image_selection, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_crop:

                return true;

            case R.id.action_add:
                selectImage_dialog_2();
                return true;

            case R.id.action_delete:
                removeImage();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the current image and moves focus to the last remaining one. For example, with 3
     * images and position 1 the list shrinks to 2 and img_position becomes 1. Removing the only
     * image sets img_position to -1 and leaves the list empty, so setFocus does nothing.
     */
    public final void removeImage() {

        if (img_position != -1 && !stringArrayList.isEmpty() && img_position < stringArrayList.size()) {

            stringArrayList.remove(img_position);
            recycleImageAdapter.notifyDataSetChanged();
            imageViewPagerAdapter.notifyDataSetChanged();
            img_position = stringArrayList.size() - 1;

            setFocus(img_position);
        }
    }

    /**
     * Does nothing when the list is empty or position is at or past its end; otherwise it
     * highlights the thumbnail, refreshes the pager and scrolls both views to the position.
     */
    public final void setFocus(int position) {

        if (!stringArrayList.isEmpty() && position < stringArrayList.size()) {

            System.out.println("image pos " + position + " " + stringArrayList.size());

            recycleImageAdapter.setSelected(position);
            imageViewPagerAdapter.notifyDataSetChanged();
            recyclerview.scrollToPosition(position);
            viewPager.setCurrentItem(position);
        }
    }


    /**
     * Runs after a non-OK activity result. It closes only when nothing has been collected, so
     * cancelling an extra capture keeps the images already chosen.
     */
    public final void setFinish() {

        if (stringArrayList.isEmpty())
            finish();
    }

    /**
     * Collects each item's stringURL in list order. An empty list shows a toast and keeps the
     * screen open instead of returning an empty result.
     */
    public final void setResultData() {
        ArrayList<String> strings = new ArrayList<>();

        if (!stringArrayList.isEmpty()) {
            for (Image_Selection_Item item : stringArrayList) {
                strings.add(item.getStringURL());
            }

            System.out.println("image size " + stringArrayList.size());
            Intent i = new Intent();
            i.putStringArrayListExtra(IMAGE_LIST, strings);
            setResult(RESULT_OK, i);
            finish();
        } else {

            Common_Utils.showToast("Please select images.");
        }
    }


    /**
     * Adding an image always begins with BaseActivity's openCamera; the "shopImage" argument is
     * passed as is.
     */
    private void selectImage_dialog_2() {

        openCamera("shopImage");
    }

    /**
     * Handles three OK results. A crop result inserts the cropped image at img_position. Request
     * code 400 replaces the image at img_position. REQUEST_CAMERA moves img_position to the end
     * and launches the cropper. After any OK result, setFocus runs on img_position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(imageReturnedIntent);
                if (resultCode == RESULT_OK) {
                    // The cropped image's uri is turned into a saved file and a list item by
                    // setShopImage(Uri).
                    Uri resultUri = result.getUri();
                    try {
                        setShopImage(resultUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            } else if (requestCode == 400) {

                String fileName = imageReturnedIntent.getStringExtra("image-path");

                System.out.println("crop image " + fileName);
                // A result without an "image-path" extra ends handling before the list changes.
                if (fileName == null) return;

                File shopImageFile = createShopImageFile();
                fileName = shopImageFile.getAbsolutePath();

                // Removes the current image so the new one takes its slot; the size check avoids
                // an index error when img_position is already past the end.
                if (img_position < stringArrayList.size())
                    stringArrayList.remove(img_position);

                try {
                    setShopImage(fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CAMERA) {

                try {

                    File shopImageFile = createShopImageFile();
                    String fileName = shopImageFile.getAbsolutePath();

                    // Both branches yield the list size, so the next cropped image is appended:
                    // with 2 images, img_position becomes 2.
                    if (stringArrayList.isEmpty()) {
                        img_position = 0;
                    } else {
                        img_position = stringArrayList.size();
                    }

                    Bitmap bitmap = getRotatedBitmap(fileName);

                    File imageFile = new File(fileName);

                    File mFile1 = new File(fileName);

                    ExifInterface exif = null;

                    exif = new ExifInterface(mFile1.getAbsolutePath());

                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    Uri u = Uri.fromFile(mFile1);

                    // The captured file goes to the cropper as a file uri; its output comes back
                    // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    startCropImage1(u);

                } catch (Exception e) {
                    e.printStackTrace();
                    img_position = stringArrayList.size() - 1;
                    Common_Utils.showToast("Unable to read the captured image.");

                }

            }

            // Runs after the list update, and setFocus's range check covers the case where nothing
            // was added.
            setFocus(img_position);
        } else {
            setFinish();
        }
    }


    /**
     * Opens the cropper library's crop screen for the uri with default options; the result arrives
     * in onActivityResult.
     */
    public void startCropImage1(Uri resultUri) {

        CropImage.activity(resultUri)
                .start(this);
    }

    /**
     * Path variant: gets the bitmap from getRotatedBitmap, writes it with createDirShopImage, and
     * inserts an unselected item at img_position. ArrayList.add needs 0 <= img_position <= size,
     * so an out-of-range index throws to the caller's catch. A null file adds nothing.
     */
    public final void setShopImage(String fileName) throws Exception {

        Bitmap bitmap = getRotatedBitmap(fileName);
        File shopFile = createDirShopImage(bitmap);


        if (shopFile != null) {
            String path = shopFile.getAbsolutePath();
            Image_Selection_Item item = new Image_Selection_Item();
            item.setStringURL(path);
            item.setFlag_selection(false);
            System.out.println("new Crop Image " + path + " " + img_position);

            // Inserting shifts the current item and those after it one place right, so the new
            // image becomes current.
            stringArrayList.add(img_position, item);
        }
    }


    /**
     * Writes the bitmap into the MediaStore images collection with the title "Title" and returns
     * the parsed uri of the new entry. The JPEG written to bytes at quality 100 is not read
     * afterwards.
     */
    public Uri getImageUri(Context inContext,
                           Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(
                inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Uri variant: decodes the bitmap through the content resolver; a decode failure shows a
     * toast and adds nothing. Insertion then follows the same rules as the path variant.
     */
    public final void setShopImage(Uri fileName) throws Exception {

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileName);

        } catch (Exception e) {
            e.printStackTrace();
            Common_Utils.showToast("Unable to load the cropped image.");
            return;
        }

        File shopFile = createDirShopImage(bitmap);

        if (shopFile != null) {
            String path = shopFile.getAbsolutePath();
            Image_Selection_Item item = new Image_Selection_Item();
            item.setStringURL(path);
            item.setFlag_selection(false);
            System.out.println("new Crop Image " + path + " " + img_position);

            stringArrayList.add(img_position, item);
        }
    }



    /**
     * Returns true when the file is under 5,000,000 bytes; exactly 5,000,000 returns false.
     * File.length gives 0 for a missing file, so a missing file counts as small enough.
     */
    public boolean MaxSizeImage(String filePath) {
        File file = new File(filePath);
        long fileSizeInBytes = file.length();
        if (fileSizeInBytes < 5000000) {
            return true;
        } else {
            return false;
        }
    }


}
