/*
 * Lets the user pick one or more gallery images for a ticket reply, preview them, and return them
 * to the caller as a TicketItemParam. On creation it reads the ticket from the intent extras. It
 * then hands one attachmentFileList to both a horizontal thumbnail RecyclerView and a ViewPager,
 * and launches the ImagePicker at once. Picker results pass through onActivityResult, which
 * submits accepted data to the picker; the picker then calls onImagesChosen or onMediaChosen,
 * which append to the list and focus the newest item. img_position tracks the focused item and is
 * kept in step by thumbnail taps, page swipes and deletion. Save turns the list into Files, checks
 * them with getValidAttachment and returns them under the "msgcameraimage" extra.
 */
package com.brateren.atlantis.UI.Activity.EODR.Multipicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleImageResult;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.CommentWithMultipleFileActivity;
import com.brateren.atlantis.UI.Adapter.ImageViewPagerAdapter;
import com.brateren.atlantis.UI.Adapter.MultipleImageAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import permission.auron.com.permissionhelper.PermissionResult;

import static com.brateren.atlantis.Utils.LogUtils.LOGD;

public class CommentWithMultipleImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        MultipleImageAdapter.MyClickListener, Validator.ValidationListener, MediaPickerCallback, ImagePickerCallback  {

    public static int REQUEST_MULTIPLE_GALLERY_IMAGE = 502;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;

    ImageViewPagerAdapter imageViewPagerAdapter;

    String ticketID;

    TicketItem ticketItem;
    TicketItemParam ticketItemParam;

    MultipleImageAdapter multipleImageAdapter;

    LinearLayoutManager linearLayoutManager;

    private ImagePicker imagePicker;
    /**
     * Backing list for both adapters; every add or remove here is followed by notifyDataSetChanged
     * on each adapter so the strip and pager stay aligned.
     */
    private List<MultipleImageResult> attachmentFileList;
    private Context context;

    private Validator validator;

    /**
     * Index of the focused attachment, or -1 before anything is focused; removeImage does nothing
     * while it is -1.
     */
    private int img_position = -1;

    @Override
    public int getActivityTitle() {
        return R.string.title_image_selection;
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_commnet_with_gallery;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Extras must be present, because init reads the ticket from the bundle without checking
        // the bundle itself.
        init(getIntent().getExtras());
    }

    private void init(Bundle bundle) {
        // When no "ticket" parcelable is passed, ticketID stays null, and that null is what the
        // result's reply_to receives.
        ticketItem = bundle.getParcelable("ticket");
        if (ticketItem != null) {
            ticketItem.getProject().getName();
            ticketItem.getSubject();
            ticketID = String.valueOf(ticketItem.getId());
        }

        this.attachmentFileList = new ArrayList<>();
        ticketItemParam = new TicketItemParam();

        // Both adapters are built on the same list instance; the rest of the class only mutates
        // that list and notifies, relying on the adapters reading from it.
        imageViewPagerAdapter = new ImageViewPagerAdapter(context, attachmentFileList);
        viewPager.setAdapter(imageViewPagerAdapter);

        multipleImageAdapter = new MultipleImageAdapter(context, attachmentFileList);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(multipleImageAdapter);

        multipleImageAdapter.setOnItemClickListener(this);

        viewPager.setOnPageChangeListener(this);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Opening the picker immediately means the screen starts with a gallery choice; if the
        // user backs out, onActivityResult finishes because the list is still empty.
        openImage();
    }

    private void openImage() {
        // A new picker replaces the previous one on every call, and onActivityResult always
        // submits to the current instance.
        imagePicker = new ImagePicker(this);
        imagePicker.setCacheLocation(400);
        imagePicker.allowMultiple();
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        imagePicker.pickImage();
    }


    @Override
    public void onItemClick(int position, View v) {
        // Recording the tapped index first means a following delete removes the tapped image;
        // setCurrentItem may also fire onPageSelected with the same position.
        this.img_position = position;
        viewPager.setCurrentItem(position);
        setFocus(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe in the pager moves the thumbnail highlight and the delete target to the new
        // page.
        this.img_position = position;
        setFocus(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R.id.btn_save)
    void onClickSend() {
        sent();
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        finish();
    }


    /**
     * Requires at least one image; an empty selection only shows a toast and keeps the screen
     * open. A fresh TicketItemParam replaces the one made in init, so only reply_to and attachment
     * are set on the returned object. Any exception is printed and swallowed, leaving the activity
     * open with no result.
     */
    protected void sent() {

        if (ticketItemParam == null) {
            return;
        }

        try {

            List<File> fileList = getFileList();
            if (fileList != null && !fileList.isEmpty()) {

                // The whole list is checked at once; a false result aborts with the size toast
                // before any result is set.
                boolean validAttachment= CommentWithMultipleFileActivity.getValidAttachment(fileList);
                if (!validAttachment) {
                    Common_Utils.showToast("Attachment limit is 10 MB");
                    return;
                }

                ticketItemParam = new TicketItemParam();
                ticketItemParam.setReply_to(ticketID);
                ticketItemParam.setAttachment(fileList);


                String paramStringFile = ticketItemParam.toString();

                LOGD(CommentWithMultipleImageActivity.class, "File " + paramStringFile);

                // The caller reads the param back from the "msgcameraimage" extra of this result
                // intent.
                final Intent intent = new Intent();
                intent.putExtra("msgcameraimage", ticketItemParam);
                setResult(Activity.RESULT_OK, intent);
                finish();

            } else {
                Common_Utils.showToast("Please select images.");

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps each selection to a File at the picker's original path, in list order, and returns an
     * empty list rather than null when nothing is selected. For example, three picked images give
     * three Files in the same order as the thumbnail strip.
     */
    private List<File> getFileList() throws Exception {
        List<File> stringList = new ArrayList<>();
        if (attachmentFileList != null && !attachmentFileList.isEmpty()) {
            for (MultipleImageResult result : attachmentFileList) {
                File file = new File(result.getChosenImage().getOriginalPath());

                stringList.add(file);
            }
        }
        return stringList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.actionbar_image_selection, menu);
        MenuItem menuItem = menu.findItem(R.id.action_crop);
        menuItem.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // More images go through the storage permission request first, and the new picks are
            // appended to the existing ones rather than replacing them.
            case R.id.action_add:
                getPermissionInfo();
                return true;

            // Deletes the focused image; with nothing focused or no images this does nothing.
            case R.id.action_delete:
                removeImage();
                break;

            case R.id.action_crop:
                // Crop item is hidden in onCreateOptionsMenu
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), "data1" + resultCode);

        if (resultCode == RESULT_OK) {

            // request code used by the image picker
            if (requestCode == 3111) {

                LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), "data" + data.toString());

                // getMimeType decides whether the returned data may go to the picker; rejected
                // data is dropped without adding anything.
                boolean validFile = getMimeType(data);

                if (validFile) {
                    // submit processes the returned intent and delivers the images to
                    // onImagesChosen.
                    imagePicker.submit(data);
                } else {
                    if (attachmentFileList.isEmpty()) {
                        setFinish();
                        return;
                    }
                }
            } else {

                LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), "Not Supported");

                if (attachmentFileList.isEmpty()) {
                    setFinish();
                    return;
                }

            }
        } else {
            if (attachmentFileList.isEmpty()) {
                setFinish();
                return;
            }
        }
    }


    @Override
    public void onError(String message) {
        // Picker errors are only logged, so the selection and the screen stay as they were.
        LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " Size " + message);
    }


    /**
     * After removal, focus jumps to the last remaining item, not to a neighbour of the deleted
     * one. For example, with 4 images and position 1 deleted, 3 remain and img_position becomes 2.
     * Removing the only image sets img_position to -1, and setFocus then skips because the list is
     * empty.
     */
    private void removeImage() {
        if (img_position != -1 && !attachmentFileList.isEmpty()) {
            attachmentFileList.remove(img_position);
            multipleImageAdapter.notifyDataSetChanged();
            imageViewPagerAdapter.notifyDataSetChanged();
            img_position = attachmentFileList.size() - 1;
            setFocus(img_position);
        }
    }

    /**
     * Moves both views to pos by highlighting the thumbnail, scrolling the strip and switching the
     * pager. An empty list or a pos at or beyond the size is ignored.
     */
    private void setFocus(int pos) {
        if (!attachmentFileList.isEmpty()) {
            if (pos < attachmentFileList.size()) {
                System.out.println("image pos " + pos + " " + attachmentFileList.size());
                multipleImageAdapter.setSelected(pos);
                imageViewPagerAdapter.notifyDataSetChanged();
                recyclerview.scrollToPosition(pos);
                viewPager.setCurrentItem(pos);
            }
        }
    }

    /**
     * Finishing without setResult leaves the caller with a cancelled result.
     */
    private void setFinish() {
        if (attachmentFileList.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onValidationSucceeded() {

        if (ticketItemParam == null) {
            return;
        }

        try {
            List<File> fileList = getFileList();


            boolean validAttachment= CommentWithMultipleFileActivity.getValidAttachment(fileList);
            if (!validAttachment) {
                Common_Utils.showToast("Attachment limit is 10 MB");
                return;
            }

            ticketItemParam = new TicketItemParam();
            ticketItemParam.setReply_to(ticketID);
            ticketItemParam.setAttachment(fileList);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String paramStringFile = ticketItemParam.toString();

        LOGD(CommentWithMultipleImageActivity.class, "File " + paramStringFile);

        final Intent intent = new Intent();
        intent.putExtra("msgcameraimage", ticketItemParam);
        setResult(Activity.RESULT_OK, intent);
        finish();


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Shows the validation errors through the shared helper.
        Common_Utils.showError(this, errors);
    }


    /**
     * Read and write storage are requested together. Only a grant reopens the picker, while either
     * kind of denial opens the settings dialog.
     */
    private void getPermissionInfo() {

        String[] readStoragePermission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        askCompactPermissions(readStoragePermission, new PermissionResult() {
            @Override
            public void permissionGranted() {
                openImage();
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(CommentWithMultipleImageActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                // The permission is denied. User has ticked the "Never ask again" flag. Open settings now.
                PermissionDialogView.gotoSettingsDialog(CommentWithMultipleImageActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }
        });

    }

    @Override
    public void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos) {

        if (images != null) {



            LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " image Size " + images.size());

            for (ChosenImage chosenImage : images) {
                MultipleImageResult multipleImageResult = new MultipleImageResult();
                multipleImageResult.setChosenImage(chosenImage);
                attachmentFileList.add(multipleImageResult);
            }
        }

        if (videos != null) {
            LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " video Size " + videos.size());

            for (ChosenVideo video : videos) {
                MultipleImageResult multipleImageResult = new MultipleImageResult();
                multipleImageResult.setChosenImage(video);
                attachmentFileList.add(multipleImageResult);
            }
        }

        imageViewPagerAdapter.notifyDataSetChanged();
        multipleImageAdapter.notifyDataSetChanged();

        // Focus lands on the newest item: adding 2 images to 3 existing ones sets img_position to
        // 4. On an empty list it becomes 0, which setFocus then ignores.
        if (attachmentFileList.isEmpty()) {
            img_position = 0;
        } else {
            img_position = attachmentFileList.size() - 1;
        }

        setFocus(img_position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 333) {

            if (grantResults.length > 0) {
                // Check Permissions Granted or not
                boolean externalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                boolean cameraAccessPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;


                if (cameraAccessPermission && externalStorage) {

                    // Open Gallery here.
                    openImage();
                }
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {

        if (images != null) {
            LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " image Size " + images.size());

            for (ChosenImage chosenImage : images) {
                MultipleImageResult multipleImageResult = new MultipleImageResult();
                multipleImageResult.setChosenImage(chosenImage);
                attachmentFileList.add(multipleImageResult);
            }
        }
        imageViewPagerAdapter.notifyDataSetChanged();
        multipleImageAdapter.notifyDataSetChanged();

        if (attachmentFileList.isEmpty()) {
            img_position = 0;
        } else {
            img_position = attachmentFileList.size() - 1;
        }

        setFocus(img_position);
    }
}
