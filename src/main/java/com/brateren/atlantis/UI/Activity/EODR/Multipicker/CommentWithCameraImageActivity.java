/*
 * Lets the user capture a photo with the camera, type a comment, and hand both back to the calling
 * screen as one ticket reply. On start, init reads the ticket from the launching Intent, fills the
 * toolbar and calls getPermissionCamera. A successful capture comes back through onActivityResult,
 * where setImage rotates the picture, rewrites it to the path from createImageFile, keeps that
 * file in attachmentFile and shows a preview. The send menu item runs sent, and
 * onValidationSucceeded repeats the same steps. Both check the 10 MB limit, pack reply id, comment
 * and file into a TicketItemParam, and return it as RESULT_OK under the key msgcameraimage.
 */
package com.brateren.atlantis.UI.Activity.EODR.Multipicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.CommentWithMultipleImageActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.bumptech.glide.Glide;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommentWithCameraImageActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;
    @BindView(R.id.img_detail)
    @NotEmpty
    public ImageView imgDetail;
    @BindView(R.id.txt_comment)
    public CustomEditText txtComment;
    @BindView(R.id.ft_send)
    public FontText ftSend;


    public Validator validator;
    public TicketItemParam ticketItemParam;
    /**
     * Stays null until a capture succeeds; both the size check and setFinish treat null as meaning
     * no photo has been taken yet.
     */
    public File attachmentFile;
    public TicketItem ticketItem;
    public static int REQUEST_CAMERA_IMAGE =501;
    public String ticketID;
    public String projectName;
    public String subject;
    public Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so setImage can pass this Activity to Glide as its context.
        context=this;
        Bundle bundle = getIntent().getExtras();
        // init writes to the bound toolbar views, so they must already be bound when it runs, and
        // the launching Intent is expected to carry extras.
        init(bundle);
    }

    public final void init(Bundle bundle) {
        // Without a 'ticket' entry the toolbar is left as it is and ticketID stays null, so the
        // reply built later carries a null reply_to; when present, the ticket's project must be
        // non-null.
        ticketItem = bundle.getParcelable("ticket");
        if (ticketItem != null) {
            projectName = ticketItem.getProject().getName();
            subject = ticketItem.getSubject();
            ticketID = String.valueOf(ticketItem.getId());
            tvToolbarTitle.setText(projectName);
            tvToolbarSubTitle.setText(subject);
            // Selected state is what lets a TextView set to marquee ellipsizing scroll a long
            // project name.
            tvToolbarTitle.setSelected(true);
        }
        ticketItemParam = new TicketItemParam();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The same call is made again from the camera menu item.
        getPermissionCamera();

    }

    @OnClick(R.id.ft_send)
    public void onClickSend() {
    }

    public void sent() {
        if (ticketItemParam == null) {
            return;
        }
        // attachmentFile.length()/1024 is whole kilobytes rounded down, and the send goes ahead
        // with no photo or with at most 10240 KB. For example, 10,485,760 bytes gives 10240 and
        // passes, while 12,000,000 bytes gives 11718 and shows the toast instead.
        if (attachmentFile == null || !(Integer.parseInt(String.valueOf(attachmentFile.length() / 1024))>10240)) {
            // A fresh param object is built for each send; the ticketItemParam field only serves
            // as the guard above.
            TicketItemParam itemParam = new TicketItemParam();
            itemParam.setReply_to(ticketID);
            itemParam.setComment(txtComment.getText().toString());
            if (attachmentFile != null) {
                List<File> file = new ArrayList<>();
                file.add(attachmentFile);
                itemParam.setAttachment(file);
            }
            // finish follows setResult so the caller receives this intent when the screen closes.
            Intent intent = new Intent();
            intent.putExtra("msgcameraimage", itemParam);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Common_Utils.showToast("Attachment limit is 10 MB");
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The shared menu resource is inflated, and only its camera and send items are made
        // visible here.
        menu.findItem(R.id.action_camera).setVisible(true);
        menu.findItem(R.id.action_send).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_camera:
                // Makes the same call as init; a later successful capture replaces the current
                // photo through setImage.
                getPermissionCamera();
                return true;
            case R.id.action_send:
                sent();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.LOGD(CommentWithMultipleImageActivity.class.getSimpleName(), "camera " + resultCode);
        // Only RESULT_OK for the REQUEST_CAMERA code is handled; an exception while rotating or
        // storing the photo is printed and the screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    setImage(createImageFile().getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other result goes to setFinish, which closes the screen only when no earlier
            // photo exists.
            setFinish();
        }
    }

    public final void setFinish() {
        if (attachmentFile == null) {
            finish();
        }
    }


    public final void setImage(String absolutePath) throws Exception {
        // The same rotated bitmap is both written to disk and used for the preview.
        Bitmap bitmap = getRotatedBitmap(absolutePath);
        storeImage(bitmap);
        // The capture, the stored PNG and attachmentFile all use createImageFile(), so they refer
        // to one file only if it returns the same path on each call.
        attachmentFile = new File(createImageFile().getAbsolutePath());
        // The preview is decoded from in-memory JPEG bytes and scaled to fit 300 by 300, so it
        // does not read the file written above.
        Glide.with(context)
                .load(bitmapToByte(bitmap))
                .asBitmap()
                .override(300, 300)
                .fitCenter()
                .into(imgDetail);

    }

    public final void storeImage(Bitmap imageData) {
        if (createImageFile() == null) {
            return;
        }
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(createImageFile());
            // Overwrites the target file with the rotated bitmap as PNG; PNG is lossless, so the
            // quality value 60 has no effect.
            imageData.compress(Bitmap.CompressFormat.PNG, 60, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
        }

    }


    public final byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // These quality-100 JPEG bytes feed only the Glide preview; the attachment returned to the
        // caller is the PNG file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Called by Saripaar when validation passes; it applies the same 10240 KB rule and result key
     * as sent, and also logs the built param.
     */
    @Override
    public void onValidationSucceeded() {
        if (ticketItemParam == null) {
            return;
        }

        if (attachmentFile == null || !(Integer.parseInt(String.valueOf(attachmentFile.length() / 1024))>10240)) {
            TicketItemParam itemParam = new TicketItemParam();
            itemParam.setReply_to(ticketID);
            itemParam.setComment(txtComment.getText().toString());
            if (attachmentFile != null) {
                List<File> file = new ArrayList<>();
                file.add(attachmentFile);
                itemParam.setAttachment(file);
            }
            LogUtils.LOGD(CommentWithCameraImageActivity.class, "File "+itemParam.toString());
            Intent intent = new Intent();
            intent.putExtra("msgcameraimage", itemParam);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Common_Utils.showToast("Attachment limit is 10 MB");
        }
    }



    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors go to Common_Utils.showError, and no result is set.
        Common_Utils.showError(this, errors);
    }

    @Override
    public int getLayout() {
        // Every id looked up by the view binding must exist in this layout, or binding throws.
        return R.layout.activity_comment_with_camera_image1;
    }

}
