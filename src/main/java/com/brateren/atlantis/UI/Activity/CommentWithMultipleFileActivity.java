/*
 * Lets the user attach several files to a reply on a ticket, write a comment, and hand both back
 * to the calling screen as the activity result. On creation it reads the ticket from the launch
 * extras, fills the toolbar, wires the list and validator, and asks for storage permission at
 * once; a grant opens the file picker. Picked files are appended to attachmentFileList, which the
 * list adapter shows, and tapping an entry removes it. Send runs the validator, and on success the
 * total size is checked before a TicketItemParam is returned with RESULT_OK. Cancelling while
 * nothing is attached closes the screen.
 */
package com.brateren.atlantis.UI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleFileResult;
import com.brateren.atlantis.UI.Adapter.MultipleFileAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class CommentWithMultipleFileActivity extends BaseActivity implements MultipleFileAdapter.MyClickListener, FilePickerCallback, Validator.ValidationListener {

    public static int REQUEST_MULTIPLE_FILE = 503;
    @BindView(R.id.ft_send)
    public FontText ftSend;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * The trim flag makes a comment of only spaces fail validation, although the text sent back in
     * onValidationSucceeded is not trimmed.
     */
    @BindView(R.id.txt_comment)
    @NotEmpty(trim = true)
    public CustomEditText txtComment;
    public LinearLayoutManager linearLayoutManager;
    public Validator validator;
    public TicketItem ticketItem;
    public MultipleFileAdapter multipleFileAdapter;
    /**
     * Holds the picked files for the whole screen: onFilesChosen appends, onItemClick removes, and
     * getFileList, setFinish and onActivityResult read it. Every change is followed by
     * notifyDataSetChanged on the adapter.
     */
    public List<MultipleFileResult> attachmentFileList;
    public TicketItemParam ticketItemParam;
    public FilePicker filePicker;
    public String projectName, subject, ticketID;
    public Context context;

    @Override
    public int getLayout() {
        return R.layout.activity_comment_with_multiple_file;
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

        // getExtras() must not be null here, so the launcher has to pass extras. When the "ticket"
        // entry is absent, the toolbar keeps its layout text and ticketID stays null, which is
        // then sent as the reply target.
        ticketItem = bundle.getParcelable("ticket");
        if (ticketItem != null) {
            projectName = ticketItem.getProject().getName();
            subject = ticketItem.getSubject();
            ticketID = String.valueOf(ticketItem.getId());

            tvToolbarTitle.setText(projectName);
            tvToolbarSubTitle.setText(subject);
            tvToolbarTitle.setSelected(true);
        }

        // The list is created before the adapter is built from it, and it must exist before
        // getPermissionInfo below, because a grant opens the picker whose callback appends to this
        // list.
        attachmentFileList = new ArrayList<>();
        ticketItemParam = new TicketItemParam();
        multipleFileAdapter = new MultipleFileAdapter(context, attachmentFileList);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(multipleFileAdapter);
        multipleFileAdapter.setOnItemClickListener(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Asking here opens the picker as soon as the screen appears, without the user tapping add
        // first.
        getPermissionInfo();
    }


    /* Multiple File Picker */
    public final void openFile() {
        // A new picker replaces the field on every call, and onActivityResult submits to whichever
        // picker was created last.
        filePicker = getFilePicker();
        filePicker.allowMultiple();
        filePicker.pickFile();
    }

    public final FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setCacheLocation(400);
        filePicker.setFilePickerCallback(this);
        return filePicker;
    }

    @Override
    public void onItemClick(int position) {
        // Removes the entry at the adapter position and redraws the whole list rather than a
        // single row.
        attachmentFileList.remove(position);
        multipleFileAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ft_send)
    public void onClickSend() {
        // Saripaar checks the @NotEmpty field and then calls onValidationSucceeded or
        // onValidationFailed on this listener.
        validator.validate();
    }

    /**
     * Sums each file's size in whole KiB, truncating each file separately, and accepts a total of
     * up to 10240 KiB. Example: files of 5,000,000 and 6,000,000 bytes give 4882 + 5859 = 10741,
     * so false is returned. An empty list totals 0 and passes. It is static so
     * CommentWithMultipleImageActivity can reuse the same limit.
     */
    public static boolean getValidAttachment(List<File> fileList) {

        int totalSize = 0;

        for (File file : fileList) {
            totalSize += Integer.parseInt(String.valueOf((file.length() / 1024)));
        }
        return totalSize <= 10240;
    }

    public final List<File> getFileList() {
        List<File> fileList = new ArrayList<>();
        if (attachmentFileList != null && !attachmentFileList.isEmpty()) {
            for (MultipleFileResult multipleFileResult : attachmentFileList) {
                // Each File is built from the picked file's original path, so size checks read
                // whatever is at that path at the time of the call.
                fileList.add(new File(multipleFileResult.getChosenFile().getOriginalPath()));
            }
        }
        return fileList;
    }

    //    ----------------------MENU_PERMISSION_AND_ITEMS----------------------//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_add).setVisible(true); //for add file
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_add:
                // Each add goes through the permission check again and opens a fresh picker. The
                // new picks are appended to the existing ones, not put in their place.
                getPermissionInfo();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only request code 7555 is handed to the picker, whose processing ends in onFilesChosen;
        // other OK results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7555:
                    filePicker.submit(imageReturnedIntent);
                    break;
            }
        } else {
            // A cancelled or failed pick closes the screen only while nothing is attached yet.
            // Backing out of the first picker leaves the activity, while backing out of a later
            // one keeps the current files.
            if (attachmentFileList.isEmpty()) {
                setFinish();
            }
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> chosenFiles) {

        for (ChosenFile mchosenFile : chosenFiles) {
            MultipleFileResult multipleFileResult = new MultipleFileResult();
            multipleFileResult.setChosenFile(mchosenFile);
            attachmentFileList.add(multipleFileResult);
        }

        // One refresh after the whole batch is appended.
        multipleFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String s) {

    }

    /**
     * Finishes only while the list is empty; callers also check this before calling.
     */
    public final void setFinish() {
        if (attachmentFileList.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onValidationSucceeded() {

        // The field is set in init, so this guard returns early only if init did not reach that
        // point.
        if (ticketItemParam == null) {
            return;
        }

        // Rejects the send with a toast when the total exceeds the limit. The comment and list
        // stay as they are, so the user can remove files and retry.
        if (!getValidAttachment(getFileList())) {
            Common_Utils.showToast("Attachment limit is 10 MB");
            return;
        }

        // A fresh local object shadows the field, so every send carries only this call's reply
        // target, comment and files.
        TicketItemParam ticketItemParam = new TicketItemParam();
        ticketItemParam.setReply_to(ticketID);
        ticketItemParam.setComment(txtComment.getText().toString());
        ticketItemParam.setAttachment(getFileList());

        Intent intent = new Intent();
        // The caller reads the result under this key. TicketItemParam must be Parcelable or
        // Serializable for this putExtra overload.
        intent.putExtra("msgcameraimage", ticketItemParam);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    public final void getPermissionInfo() {
        // askCompactPermissions comes from BaseActivity. One of the three callbacks below decides
        // whether the picker opens or the settings dialog is shown.
        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                openFile();
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(CommentWithMultipleFileActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(CommentWithMultipleFileActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }
        });
    }
}
