/*
 * Lets the user pick several images or videos, preview them, and return them with a comment as a
 * ticket reply. Picked media are appended to attachmentFileList, which both the full-size
 * ViewPager and the horizontal thumbnail strip display. img_position is the selected index;
 * thumbnail taps, page swipes, deletion and new picks all update it, and setFocus pushes it to
 * both views. The add and delete menu items pick more media or remove the selected item. Send
 * validates the comment, checks the total through
 * CommentWithMultipleFileActivity.getValidAttachment and returns a TicketItemParam with RESULT_OK.
 */
package com.brateren.atlantis.UI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleImageResult;
import com.brateren.atlantis.UI.Adapter.ImageViewPagerAdapter;
import com.brateren.atlantis.UI.Adapter.MultipleImageAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.kbeanie.multipicker.api.MediaPicker;
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class CommentWithMultipleImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MultipleImageAdapter.MyClickListener, Validator.ValidationListener, MediaPickerCallback {

    public static int REQUEST_MULTIPLE_GALLERY_IMAGE = 502;
    @BindView(R.id.view_pager)
    public CustomViewPager viewPager;
    @BindView(R.id.ft_send)
    public FontText ftSend;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * With trim set, a comment of only spaces fails validation, but the text sent back is the
     * untrimmed text.
     */
    @BindView(R.id.txt_comment)
    @NotEmpty(trim = true)
    public CustomEditText txtComment;
    public LinearLayoutManager linearLayoutManager;
    public Validator validator;
    public TicketItem ticketItem;
    public MultipleImageAdapter multipleImageAdapter;
    public ImageViewPagerAdapter imageViewPagerAdapter;
    public List<MultipleImageResult> attachmentFileList;
    public TicketItemParam ticketItemParam;
    public MediaPicker imagePicker;
    /**
     * -1 means no selection, and removeImage does nothing while it holds. It returns to -1 when
     * the last item is deleted.
     */
    public int img_position = -1;
    public String projectName, subject, ticketID;
    public Context context;


    @Override
    public int getLayout() {
        return R.layout.activity_comment_with_multiple_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        init(getIntent().getExtras());
    }

    /**
     * Init
     *
     * @param bundle
     */
    public final void init(Bundle bundle) {

        // Extras must be present. Without a "ticket" entry, ticketID stays null and is sent as the
        // reply target.
        ticketItem = bundle.getParcelable("ticket");
        if (ticketItem != null) {
            projectName = ticketItem.getProject().getName();
            subject = ticketItem.getSubject();
            ticketID = String.valueOf(ticketItem.getId());

            tvToolbarTitle.setText(projectName);
            tvToolbarSubTitle.setText(subject);
            tvToolbarTitle.setSelected(true);
        }

        // Both adapters are built from this one list, so every add or removal must be followed by
        // notifyDataSetChanged on both, as removeImage and onMediaChosen do.
        attachmentFileList = new ArrayList<>();
        ticketItemParam = new TicketItemParam();
        imageViewPagerAdapter = new ImageViewPagerAdapter(context, attachmentFileList);
        viewPager.setAdapter(imageViewPagerAdapter);
        multipleImageAdapter = new MultipleImageAdapter(context, attachmentFileList);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(multipleImageAdapter);
        multipleImageAdapter.setOnItemClickListener(this);
        // Keeps img_position in step when the user swipes pages, not only when a thumbnail is
        // tapped.
        viewPager.setOnPageChangeListener(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Once permission is granted, the picker opens as soon as the screen appears.
        getPermissionInfo();
    }

    /* Multiple Image Picker */
    public final void openImage() {
        // A new picker is created on each call, and onActivityResult submits to the one made last.
        // allowMultiple lets a single pick return several items.
        imagePicker = new MediaPicker(this);
        imagePicker.setCacheLocation(400);
        imagePicker.allowMultiple();
        imagePicker.setMediaPickerCallback(this);
        imagePicker.pickMedia();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Records the tapped thumbnail as the selection. setFocus then highlights it, scrolls the
        // strip and shows the same page.
        img_position = position;
        viewPager.setCurrentItem(position);
        setFocus(img_position);
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        img_position = position;
        setFocus(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @OnClick(R.id.ft_send)
    public void onClickSend() {
        validator.validate();
    }

    /**
     * Builds a File from each item's original path; the caller catches anything thrown.
     */
    public final List<File> getFileList() throws Exception {
        List<File> fileList = new ArrayList<>();
        if (attachmentFileList != null && !attachmentFileList.isEmpty()) {
            for (MultipleImageResult multipleImageResult : attachmentFileList) {
                fileList.add(new File(multipleImageResult.getChosenImage().getOriginalPath()));
            }
        }

        return fileList;
    }

    //    ----------------------MENU_PERMISSION_AND_ITEMS----------------------//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_add).setVisible(true); //for add image
        // The delete item acts on img_position through removeImage.
        menu.findItem(R.id.action_del).setVisible(true); //for delete image
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_add:
                getPermissionInfo();
                return true;
            case R.id.action_del:
                removeImage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onError(String s) {
        LogUtils.LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " Size " + s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10888:
                    // The intent is handed to the picker, which ends in onMediaChosen, only when
                    // getMimeType accepts it. A rejected result closes the screen if nothing is
                    // attached and is otherwise dropped.
                    if (getMimeType(imageReturnedIntent)) {
                        imagePicker.submit(imageReturnedIntent);
                    } else {
                        if (attachmentFileList.isEmpty()) {
                            setFinish();
                            return;
                        }
                    }
                    break;
                // Other request codes are logged and treated like a cancel.
                default:
                    LogUtils.LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), "Not Supported");
                    if (attachmentFileList.isEmpty()) {
                        setFinish();
                        return;
                    }
                    break;
            }
        } else {
            // A cancel closes the screen only while nothing is attached. Leaving the first picker
            // leaves the activity, but leaving a later one keeps the current media.
            if (attachmentFileList.isEmpty()) {
                setFinish();
            }
        }
    }

    /**
     * Deletes the selected item, refreshes both views and moves the selection to the last item.
     * Example: with 3 items and img_position 1, the item at 1 is removed, size becomes 2, and
     * img_position becomes 1, the new last index. Deleting the only item leaves size 0 and
     * img_position -1.
     */
    public final void removeImage() {
        if (img_position != -1 && !attachmentFileList.isEmpty()) {
            attachmentFileList.remove(img_position);
            multipleImageAdapter.notifyDataSetChanged();
            imageViewPagerAdapter.notifyDataSetChanged();
            img_position = attachmentFileList.size() - 1;
            setFocus(img_position);
        }
    }

    public final void setFocus(int position) {
        // Skips everything when the list is empty or the position is past the end, so once a
        // removal empties the list no view is touched.
        if (!attachmentFileList.isEmpty() && position < attachmentFileList.size()) {
            System.out.println("image pos " + position + " " + attachmentFileList.size());
            // The thumbnail adapter marks the selected row. The pager adapter is refreshed so its
            // pages match the list after additions or removals.
            multipleImageAdapter.setSelected(position);
            imageViewPagerAdapter.notifyDataSetChanged();
            recyclerview.scrollToPosition(position);
            viewPager.setCurrentItem(position);
        }
    }

    public final void setFinish() {
        if (attachmentFileList.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onValidationSucceeded() {

        // The field is set in init, so this check passes whenever init completed.
        if (ticketItemParam != null) {
            try {

                List<File> fileList = getFileList();

                // Uses the same total limit of 10240 KiB as the file screen. When it is exceeded,
                // a toast is shown and nothing is returned, leaving the picks in place.
                if (!CommentWithMultipleFileActivity.getValidAttachment(fileList)) {
                    Common_Utils.showToast("Attachment limit is 10 MB");
                    return;
                }

                // Unlike the file screen, the new object replaces the field rather than a local
                // variable.
                ticketItemParam = new TicketItemParam();
                ticketItemParam.setReply_to(ticketID);
                ticketItemParam.setComment(txtComment.getText().toString());
                ticketItemParam.setAttachment(fileList);

            } catch (Exception e) {
                e.printStackTrace();
                Common_Utils.showToast("Unable to add the attachments");
                return;
            }

            LogUtils.LOGD(CommentWithMultipleImageActivity.class, "File " + ticketItemParam.toString());

            Intent intent = new Intent();
            // Same result key and result code as CommentWithMultipleFileActivity, so a caller can
            // read either screen's reply the same way.
            intent.putExtra("msgcameraimage", ticketItemParam);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    public final void getPermissionInfo() {
        // A grant opens the media picker. Both kinds of denial show the settings dialog instead,
        // and the screen stays open.
        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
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
                PermissionDialogView.gotoSettingsDialog(CommentWithMultipleImageActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }
        });
    }

    @Override
    public void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos) {
        // Images are appended before videos, and each is wrapped in a MultipleImageResult through
        // the same setter. Both kinds therefore show in the pager and strip, and both end up in
        // getFileList.
        if (images != null) {
            LogUtils.LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " image Size " + images.size());
            for (ChosenImage chosenImage : images) {
                MultipleImageResult multipleImageResult = new MultipleImageResult();
                multipleImageResult.setChosenImage(chosenImage);
                attachmentFileList.add(multipleImageResult);
            }
        }

        if (videos != null) {
            LogUtils.LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), " video Size " + videos.size());
            for (ChosenVideo chosenImage : videos) {
                MultipleImageResult multipleImageResult = new MultipleImageResult();
                multipleImageResult.setChosenImage(chosenImage);
                attachmentFileList.add(multipleImageResult);
            }
        }

        imageViewPagerAdapter.notifyDataSetChanged();
        multipleImageAdapter.notifyDataSetChanged();

        // Selects the newest item. Example: 2 existing items plus 3 new images give size 5 and
        // img_position 4. An empty list sets 0, which setFocus ignores because the list is empty.
        if (attachmentFileList.isEmpty()) {
            img_position = 0;
        } else {
            img_position = attachmentFileList.size() - 1;
        }
        setFocus(img_position);
    }
}
