/*
 * Lets the user pick several files, review them in a list, type a comment, and return everything
 * as one ticket reply to the calling screen. Once storage permission is granted, openFile starts a
 * multi-select FilePicker. Its result arrives in onActivityResult and goes to filePicker.submit.
 * The picker then reports through onFilesChosen, which wraps each ChosenFile and appends it to
 * attachmentFileList, the list shown by the RecyclerView; tapping a row removes that file. The
 * send view runs Saripaar validation, and onValidationSucceeded turns the list into Files, checks
 * their summed size against 10240 KB, and returns a TicketItemParam as RESULT_OK under the key
 * msgcameraimage.
 */
package com.brateren.atlantis.UI.Activity.EODR.Multipicker;

import android.Manifest;
import android.app.Activity;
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
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Adapter.MultipleFileAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class CommentWithMultipleFileActivity extends BaseActivity implements MultipleFileAdapter.MyClickListener, FilePickerCallback, Validator.ValidationListener {
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.txt_comment)
    public CustomEditText txtComment;
    @BindView(R.id.ft_send)
    public FontText ftSend;

    public MultipleFileAdapter multipleFileAdapter;
    public Validator validator;
    public TicketItemParam ticketItemParam;
    /**
     * Backs the RecyclerView: onFilesChosen adds rows and onItemClick removes them, and while it
     * is empty a cancelled pick closes the screen.
     */
    public List<MultipleFileResult> attachmentFileList;
    public LinearLayoutManager linearLayoutManager;
    public static int REQUEST_MULTIPLE_FILE = 503;
    /**
     * Replaced on every openFile call, so onActivityResult submits to whichever picker was created
     * last.
     */
    public FilePicker filePicker;
    public TicketItem ticketItem;
    public String ticketID;
    public String projectName;
    public String subject;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, because init passes it to the adapter and the layout manager.
        context=this;
        Bundle bundle = getIntent().getExtras();
        init(bundle);
    }

    public final void init(Bundle bundle) {
        // Without a 'ticket' entry the toolbar is left as it is and ticketID stays null; when
        // present, the ticket's project must be non-null.
        ticketItem = bundle.getParcelable("ticket");
        if (ticketItem != null) {
            projectName = ticketItem.getProject().getName();
            subject = ticketItem.getSubject();
            ticketID = String.valueOf(ticketItem.getId());
            tvToolbarTitle.setText(projectName);
            tvToolbarSubTitle.setText(subject);
            tvToolbarTitle.setSelected(true);
        }
        // The list and the adapter must exist before any pick result arrives, since
        // onActivityResult and onFilesChosen both use them.
        attachmentFileList = new ArrayList<>();
        ticketItemParam = new TicketItemParam();
        multipleFileAdapter = new MultipleFileAdapter(context, attachmentFileList);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(multipleFileAdapter);
        multipleFileAdapter.setOnItemClickListener(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Also called from the add menu item, so every later pick appends to the same list.
        getPermissionInfo();

    }

    public final void openFile() {
        filePicker = getFilePicker();
        // allowMultiple lets one pick return several files, which then arrive together in a single
        // onFilesChosen list.
        filePicker.allowMultiple();
        filePicker.pickFile();
    }

    public final FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setCacheLocation(400);
        // Registering this activity as the callback routes picker results to onFilesChosen and
        // failures to onError.
        filePicker.setFilePickerCallback(this);
        return filePicker;
    }

    @Override
    public void onItemClick(int position) {
        // position is the tapped adapter row; removing it shifts later rows up, and
        // notifyDataSetChanged redraws the whole list.
        attachmentFileList.remove(position);
        multipleFileAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ft_send)
    public void onClickSend() {
        // The outcome arrives in onValidationSucceeded or onValidationFailed.
        validator.validate();
    }


    /**
     * Adds up each file's size in whole kilobytes, rounding each file down before summing, and
     * accepts totals up to 10240 KB inclusive. For example, files of 6,000,000 and 5,000,000 bytes
     * give 5859 + 4882 = 10741 and are rejected, while an empty list gives 0 and passes, so a
     * comment can go out with no files.
     */
    public static boolean getValidAttachment(List<File> attachmentFiles) {

        int val = 0;
        for (File f : attachmentFiles) {
            int itemSize = Integer.parseInt(String.valueOf(f.length() / 1024));
            val = val + itemSize;
        }
        return (val <= 10240);
    }

    public final List<File> getFileList() {
        List<File> attachmentFiles = new ArrayList<>();
        // Returns an empty list rather than null, which getValidAttachment counts as zero
        // kilobytes.
        if (attachmentFileList == null || attachmentFileList.isEmpty()) {
            return attachmentFiles;
        }
        for (MultipleFileResult model : attachmentFileList) {
            // Each entry becomes a new File on the picker's original path, so the size check reads
            // that file on disk.
            attachmentFiles.add(new File(model.getChosenFile().getOriginalPath()));
        }
        return attachmentFiles;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Only the add item of the shared menu is shown on this screen.
        menu.findItem(R.id.action_add).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_add) {
            getPermissionInfo();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.LOGD(CommentWithMultipleFileActivity.class.getSimpleName(), "data1" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 7555 is handed to the picker; submit passes the returned data to
            // filePicker, which answers through onFilesChosen or onError.
            switch (requestCode) {
                // File picker request
                case 7555:
                    LogUtils.LOGD(CommentWithMultipleFileActivity.class.getSimpleName(), "data" + data.toString());
                    filePicker.submit(data);
                    break;
                default:
                    break;
            }
        } else {
            // A cancelled or failed pick closes the screen only when nothing has been picked yet;
            // if files are already listed, the user stays to send them or add more.
            if (attachmentFileList.isEmpty()) {
                setFinish();
            }
        }

    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        LogUtils.LOGD(CommentWithMultipleFileActivity.class.getSimpleName(), " Size " + list.size());
        for (ChosenFile file : list) {
            MultipleFileResult result = new MultipleFileResult();
            result.setChosenFile(file);
            // Entries are appended, never replaced, so repeated picks build up, and a file picked
            // twice appears twice.
            attachmentFileList.add(result);
        }
        multipleFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String s) {
        // Picker errors are only logged, and the list is left unchanged.
        LogUtils.LOGD(CommentWithMultipleFileActivity.class.getSimpleName(), " Size " + s);
    }

    public final void setFinish() {
        if (attachmentFileList.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onValidationSucceeded() {
        if (ticketItemParam == null) {
            return;
        }

        // getFileList runs twice, so the size check and the attachment each get their own freshly
        // built File list from the same entries.
        if (getValidAttachment(getFileList())){
            TicketItemParam itemParam = new TicketItemParam();
            itemParam.setReply_to(ticketID);
            itemParam.setComment(txtComment.getText().toString());
            itemParam.setAttachment(getFileList());
            LogUtils.LOGD(CommentWithMultipleFileActivity.class, "File "+itemParam.toString());
            Intent intent = new Intent();
            // Uses the same msgcameraimage key as CommentWithCameraImageActivity.
            intent.putExtra("msgcameraimage", itemParam);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else {
            // Over the limit, no result is set and the screen stays open, so files can be removed
            // with a row tap.
            Common_Utils.showToast("Attachment limit is 10 MB");
        }

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors go to Common_Utils.showError, and no result is set.
        Common_Utils.showError(this, errors);
    }

    public final void getPermissionInfo() {
        String[] PERMISSIONS_WRITE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // On grant, openFile starts the picker; a denial, whether one-time or permanent, shows the
        // same settings dialog and opens no picker.
        askCompactPermissions(PERMISSIONS_WRITE, new PermissionResult() {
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


    @Override
    public int getLayout() {
        // Every id looked up by the view binding, including the RecyclerView, must exist in this
        // layout, or binding throws.
        return R.layout.activity_comment_with_multiple_file;
    }


}
