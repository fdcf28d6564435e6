/*
 * Shows one support ticket's details and its comment thread, and posts new comments with or
 * without attachments. onCreate reads the ticket id from the intent extras, binds a
 * reverse-ordered list to commentArrayList and asks the presenter for the ticket. The presenter
 * reports back through the TicketView callbacks implemented here, and onShowTicketData refreshes
 * the header, files and comments. Text comments go through the validator before posting.
 * Attachment comments are built by one of three child activities, and their result is posted from
 * onActivityResult. The info panel and the attachment panel are toggled so that at most one is
 * open at a time.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientTicket_Item.Comment;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithCameraImageActivity;
import com.brateren.atlantis.UI.Activity.CommentWithMultipleFileActivity;
import com.brateren.atlantis.UI.Activity.CommentWithMultipleImageActivity;
import com.brateren.atlantis.UI.Activity.ImageviewActivity;
import com.brateren.atlantis.UI.Activity.ViewMultipleImageActivity;
import com.brateren.atlantis.UI.Activity.ViewVideoActivity;
import com.brateren.atlantis.UI.Adapter.FileListAdapter;
import com.brateren.atlantis.UI.Adapter.TicketCommentAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.LogUtils;
import com.brateren.atlantis.webapi.RestClient;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements TicketView so the presenter can drive the screen, and Validator.ValidationListener so
 * a send tap ends in either onValidationSucceeded or onValidationFailed.
 */
public class TicketActivity extends BaseActivity implements TicketView, Validator.ValidationListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;

    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;

    @BindView(R.id.btnClose)
    public Button btnClose;

    @BindView(R.id.txt_ticket_no)
    public TextView txtTicketNo;

    @BindView(R.id.txt_create_date)
    public TextView txtCreateDate;

    @BindView(R.id.txt_owner)
    public TextView txtOwner;

    @BindView(R.id.txt_description)
    public HtmlTextView txtDescription;

    /**
     * trim = true makes a comment of only spaces count as empty, so it fails validation and is
     * never posted through the send button.
     */
    @BindView(R.id.txt_comment)
    @NotEmpty(trim = true)
    public CustomEditText txtComment;

    @BindView(R.id.recycleview)
    public RecyclerView recycleview;

    @BindView(R.id.ft_send)
    public FontText ftSend;

    /* Attachment*/

    @BindView(R.id.lv_header_attachment)
    public LinearLayout lvHeaderAttachment;

    @BindView(R.id.lv_header)
    public LinearLayout lvHeader;

    @BindView(R.id.lv_attachment)
    public LinearLayout lvAttachment;

    @BindView(R.id.btnCloseAttachment)
    public Button btnCloseAttachment;

    @BindView(R.id.rv_attachment)
    public RecyclerView rvAttachment;

    @BindView(R.id.lv_camera)
    public LinearLayout lvCamera;
    @BindView(R.id.lv_gallery)
    public LinearLayout lvGallery;
    @BindView(R.id.lv_document)
    public LinearLayout lvDocument;


    /**
     * Created in init. Its validate() is run on every send tap and checks annotated fields such as
     * txtComment.
     */
    public Validator validator;

    public Context context;

    /**
     * Starts as the "ticket" string extra. onShowTicketData overwrites it with the server's id and
     * notifyUpdate replaces it. It is sent as reply_to and used for every reload.
     */
    public String ticketID;

    public TicketPresenter ticketPresenter;

    public TicketCommentAdapter messageAdapter;


    /**
     * Set to an empty TicketItem in init, so the child-activity launchers pass their null check
     * even before the server data arrives. onShowTicketData then replaces it with the loaded
     * ticket.
     */
    public TicketItem ticketItem;

    /**
     * Is only attached to a text comment when it is non-empty, and is cleared after a comment
     * posts successfully.
     */
    public List<File> attachmentList;

    public LinearLayoutManager layoutManager;

    /**
     * The same list instance is handed to messageAdapter. It must be changed in place with clear
     * and addAll, because assigning a new list would leave the adapter showing the old one.
     */
    public List<Comment> commentArrayList;
    public String projectName;
    public String subject;

    @Override
    public int getLayout() {
        return R.layout.activity_ticket;
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public int getActivityTitle() {
        return R.string.message;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = TicketActivity.this;
        // init requires the extras to carry a "ticket" string. The views are read there, so they
        // must already be bound by this point.
        init(getIntent().getExtras());

    }


    /**
     * The list, adapter and presenter are created before the first getComment request, so any
     * callback from the presenter finds them ready.
     */
    public final void init(Bundle arguments) {
        this.ticketID = arguments.getString("ticket");

        ticketItem = new TicketItem();

        attachmentList = new ArrayList<>();

        commentArrayList = new ArrayList<>();

        messageAdapter = new TicketCommentAdapter(context, commentArrayList);

        layoutManager = new LinearLayoutManager(context);
        // With reverse layout, adapter position 0 is drawn at the bottom of the list. Scrolling to
        // 0 therefore keeps the view pinned to that end.
        layoutManager.setReverseLayout(true);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(messageAdapter);
        recycleview.scrollToPosition(0);

        ticketPresenter = new TicketPresenterImpl(this);

        // The first load of the ticket. Its data arrives later through onShowTicketData.
        this.ticketPresenter.getComment(this.ticketID);

        validator = new Validator(this);
        validator.setValidationListener(this);
        /*  Attachment */
        showAttachment();
    }


    @OnClick(R.id.lv_camera)
    public void onClickCamera() {
        /* Attachment */
        showAttachment();
        // showAttachment toggles the panel, so tapping a source while the panel is open closes it
        // before the picker is launched.
        selectCameraImage();
    }

    @OnClick(R.id.lv_gallery)
    public void onClickGallery() {
        /* Attachment */
        showAttachment();
        // When the permission check returns false, only the check is repeated and the picker is
        // not opened. The user has to tap the option again once permission is granted.
        if (getStoragePermissionInfo()) {
            selectGalleryImage();
        } else {
            //permission not available then call permission
            getStoragePermissionInfo();
        }
    }

    @OnClick(R.id.lv_document)
    public void onClickDocument() {
        /* Attachment */
        showAttachment();
        if (getStoragePermissionInfo()) {
            selectFile();
        } else {
            //permission not available then call permission
            getStoragePermissionInfo();
        }
    }


    /**
     * Launch is deferred 700 ms on a Handler bound to the calling (main) thread. The Runnable
     * reads the ticketItem field when it runs, not when it is posted. The picked image comes back
     * in onActivityResult under REQUEST_CAMERA_IMAGE.
     */
    public final void selectCameraImage() {
        if (ticketItem == null)
            return;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putParcelable("ticket", ticketItem);

                Intent intent = new Intent(TicketActivity.this, CommentWithCameraImageActivity.class);
                intent.putExtras(data);
                startActivityForResult(intent, CommentWithCameraImageActivity.REQUEST_CAMERA_IMAGE);
            }
        }, 700);

    }

    /**
     * Same deferred launch as selectCameraImage, but opens the multi-file picker. Its result
     * returns under REQUEST_MULTIPLE_FILE.
     */
    public final void selectFile() {
        if (ticketItem == null)
            return;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putParcelable("ticket", ticketItem);
                Intent intent = new Intent(TicketActivity.this, CommentWithMultipleFileActivity.class);
                intent.putExtras(data);
                startActivityForResult(intent, CommentWithMultipleFileActivity.REQUEST_MULTIPLE_FILE);
            }
        }, 700);
    }

    /**
     * Same deferred launch, opening the multi-image gallery picker. Its result returns under
     * REQUEST_MULTIPLE_GALLERY_IMAGE.
     */
    public final void selectGalleryImage() {
        if (ticketItem == null)
            return;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putParcelable("ticket", ticketItem);

                Intent intent = new Intent(TicketActivity.this, CommentWithMultipleImageActivity.class);
                intent.putExtras(data);
                startActivityForResult(intent, CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE);
            }
        }, 700);


    }

    /**
     * Builds a fresh adapter over the ticket's files on each call. A tap opens the whole file list
     * in the gallery viewer, starting at the tapped position.
     */
    public void getAttachment() {
        LinearLayoutManager layoutManagerFile = new LinearLayoutManager(context);
        FileListAdapter fileListAdapter = new FileListAdapter(ticketItem.getFiles(), 1);
        rvAttachment.setLayoutManager(layoutManagerFile);
        rvAttachment.setItemAnimator(new DefaultItemAnimator());
        rvAttachment.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                viewGallery(ticketItem.getFiles(), position);
            }
        });
    }

    @Override
    public void onShowProgress() {
        Common_Utils.showProgress(context);

    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
        // Returns the list to position 0, the bottom end in the reversed layout, after data loads.
        recycleview.scrollToPosition(0);

    }

    @Override
    public void onCommentSuccess() {
        Common_Utils.hideProgress();

        txtComment.setText("");
        txtComment.requestFocus();
        this.ticketPresenter.getComment(ticketID);

        if (attachmentList != null && !attachmentList.isEmpty()) {
            attachmentList.clear();
        }
    }

    @Override
    public void onError(String message) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
    }


    @OnClick(R.id.ft_send)
    public void onCommentClick() {
        // The outcome arrives asynchronously through the listener methods, never as a return value
        // here.
        this.validator.validate();

    }

    @OnClick(R.id.btnClose)
    public void onCloseInfo() {
        showInfo();
    }

    @OnClick(R.id.btnCloseAttachment)
    public void onCloseAttachment() {
        showAttachment();
    }


    @Override
    public void onValidationSucceeded() {
        // reply_to links the comment to the current ticketID. Attachments are set only when
        // present, otherwise TicketItemParam keeps its default.
        TicketItemParam ticketItemParam = new TicketItemParam();
        ticketItemParam.setReply_to(ticketID);
        ticketItemParam.setComment(txtComment.getText().toString());
        if (attachmentList != null && !attachmentList.isEmpty()) {
            ticketItemParam.setAttachment(attachmentList);
        }
        this.ticketPresenter.postComment(ticketItemParam);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        //All validation  error are handel centralized
        Common_Utils.showError(this, errors);
    }


    @Override
    public void onShowTicketData(TicketItem ticketData) {
        this.ticketItem = ticketData;
        projectName = this.ticketItem.getProject().getName();
        subject = this.ticketItem.getSubject();
        tvToolbarTitle.setText(projectName);
        tvToolbarSubTitle.setText(subject);
        tvToolbarTitle.setSelected(true);
        // Concatenating with an empty string turns the numeric id into text, for example 42
        // becomes "42".
        txtTicketNo.setText("" + this.ticketItem.getId());

        txtCreateDate.setText(DateTime_Parser.getTicketDate(this.ticketItem.getCreatedAt()));

        // Re-derives ticketID from the server, so the id used for replies and reloads always
        // matches the ticket on screen.
        ticketID = String.valueOf(this.ticketItem.getId());

          /*  First Name + Last Name*/
        String fullName = Common_Utils.toCamelCase(this.ticketItem.getCreatedBy().getFirstName()) + " " + Common_Utils.toCamelCase(this.ticketItem.getCreatedBy().getLastName());
        txtOwner.setText(fullName);

        txtDescription.setHtml(this.ticketItem.getDescription());
        // Lets a long HTML description scroll inside its own TextView instead of growing the
        // layout.
        txtDescription.setMovementMethod(new ScrollingMovementMethod());

        LogUtils.LOGD("init", " " + (ticketItem.getFiles() != null ? ticketItem.getFiles().size() : 0));
        // The attachment strip is shown only when the ticket has at least one file. Otherwise it
        // is removed with GONE so it takes no space.
        if (this.ticketItem.getFiles() != null && !this.ticketItem.getFiles().isEmpty()) {
            lvAttachment.setVisibility(View.VISIBLE);
            getAttachment();
        } else {
            lvAttachment.setVisibility(View.GONE);
        }

        // Replace the shown comments with the ones from the server
        List<Comment> comments = ticketItem.getComments();
        // Clearing and refilling the same list keeps the adapter's reference valid, and a full
        // notify then rebinds every row.
        if (commentArrayList != null && !commentArrayList.isEmpty())
            commentArrayList.clear();
        commentArrayList.addAll(comments);
        messageAdapter.notifyDataSetChanged();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Both menu actions are forced visible whatever their defaults in the menu resource.
        MenuItem attachment = menu.findItem(R.id.action_attachment);
        attachment.setVisible(true);

        MenuItem info = menu.findItem(R.id.action_info);
        info.setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled action returns true so the event is not passed on to the superclass.
            case R.id.action_info:
                showInfo();
                return true;
            case R.id.action_attachment:
                showAttachment();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Toggles the info panel. When opening it, an open attachment panel is closed first. For
     * example, with attachments shown, one tap gives attachments hidden and info shown, and a
     * second tap hides info as well.
     */
    public final void showInfo() {
        if (lvHeader.getVisibility() != View.VISIBLE) {

            if (lvHeaderAttachment.getVisibility() == View.VISIBLE) {
                //if visible hide view
                lvHeaderAttachment.setVisibility(View.GONE);
                Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeaderAttachment);

            }

            //if not visible show view
            lvHeader.setVisibility(View.VISIBLE);
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeader);
        } else {
            //if visible hide view
            lvHeader.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);
        }
    }

    /**
     * The mirror of showInfo for the attachment panel. Because init calls it once, the starting
     * state is the opposite of the layout's initial visibility for lv_header_attachment.
     */
    public final void showAttachment() {
        if (lvHeaderAttachment.getVisibility() != View.VISIBLE) {

            if (lvHeader.getVisibility() == View.VISIBLE) {
                //if visible hide view
                lvHeader.setVisibility(View.GONE);
                Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);

            }

            //if not visible show view
            lvHeaderAttachment.setVisibility(View.VISIBLE);
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeaderAttachment);
        } else {
            //if visible hide view
            lvHeaderAttachment.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeaderAttachment);
        }
    }


    /**
     * The list must be an ArrayList at runtime for the cast into the bundle to work. An empty or
     * null list opens nothing.
     */
    public void viewGallery(List<com.brateren.atlantis.Pojo.ClientTicket_Item.File> imagURLList, int position) {
        if (imagURLList == null || imagURLList.isEmpty())
            return;

        int imagePos = position;
        Bundle bundle = new Bundle();
        bundle.putInt("imagePos", imagePos);
        bundle.putParcelableArrayList("imagURLList", (ArrayList<? extends Parcelable>) imagURLList);
        Intent intent = new Intent(context, ViewMultipleImageActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Passes the file's path and name under "imagepath" and "imagename" to the single-image
     * viewer.
     */
    public void openImageActivity(com.brateren.atlantis.Pojo.ClientTicket_Item.File file) {
        String imagepath = file.getPath();
        String imagename = file.getName();

        Bundle bundle = new Bundle();
        bundle.putString("imagepath", imagepath);
        bundle.putString("imagename", imagename);
        Intent intent = new Intent(context, ImageviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The URL and title are passed as "video_url" and "video_title" extras.
     */
    public void openVideo(String video_url, String video_title) {
        Intent intent = new Intent(context, ViewVideoActivity.class);
        intent.putExtra("video_url", video_url);
        intent.putExtra("video_title", video_title);
        startActivity(intent);
    }


    public void openDocument(String path, String type) {
        Uri uri_path = Uri.parse(path.contains("http://") || path.contains("https://") ? path : RestClient.SERVER_APIURL_IMAGE + path);

        System.out.println("File uri : " + uri_path);

        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both the URI and the MIME type are set, so only apps that declare that type can match.
        pdfOpenintent.setDataAndType(uri_path, type);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            String appName = getResources().getString(R.string.app_name);
            new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                    .setTitle(appName)
                    .setMessage("No supported application found for this file format, Used default browser?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pdfOpenintent.addCategory(Intent.CATEGORY_BROWSABLE);
                            pdfOpenintent.setData(uri_path);
                            startActivity(pdfOpenintent);
                        }
                    })

                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();


        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers post nothing. All three children return their TicketItemParam under
        // the same "msgcameraimage" key. It is posted directly without the validator, so the
        // empty-text check does not apply to it.
        if (resultCode == RESULT_OK) {
            if (requestCode == CommentWithCameraImageActivity.REQUEST_CAMERA_IMAGE) {

                TicketItemParam ticketItemParam = data.getParcelableExtra("msgcameraimage");
                ticketPresenter.postComment(ticketItemParam);

            } else if (requestCode == CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE) {

                TicketItemParam ticketItemParam = data.getParcelableExtra("msgcameraimage");
                ticketPresenter.postComment(ticketItemParam);

                String message = "onActivityResult: " + ticketItemParam;

            } else if (requestCode == CommentWithMultipleFileActivity.REQUEST_MULTIPLE_FILE) {
                TicketItemParam ticketItemParam = data.getParcelableExtra("msgcameraimage");
                ticketPresenter.postComment(ticketItemParam);
                String message = "onActivityResult: " + ticketItemParam;
            }
        }
    }

    /**
     * Switches to the given ticket id and reloads it, and the new data reaches the screen through
     * onShowTicketData.
     */
    public void notifyUpdate(String ticketID) {
        this.ticketID = ticketID;
        this.ticketPresenter.getComment(this.ticketID);
    }
}
