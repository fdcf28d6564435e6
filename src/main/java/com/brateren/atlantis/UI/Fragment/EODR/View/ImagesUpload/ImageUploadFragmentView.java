/*
 * Shows the image attachments of an EODR record in a grid, loads the record through an
 * EODRPresenter, and sends draft, delete and final saves back through that presenter. init reads
 * the shift and record ids from secure preferences, builds the grid adapter over shop_image_list,
 * and requests details. The presenter answers on getEODRDetailsResult, which rebuilds the list
 * through updateData. Picker activities return through onActivityResult, which adds files to
 * imagesUpList (what is uploaded) and tiles to shop_image_list (what the grid shows). Every save
 * goes through getEODRRequest, which creates or updates depending on whether a record id is
 * stored; showSuccess then clears both lists and either refreshes or shows a closing dialog.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.ImagesUpload;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EDORImage;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketPresenter;
import com.brateren.atlantis.UI.Activity.EODR.EODRActivity;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenter;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenterImpl;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRView;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithCameraImageActivity;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithMultipleFileActivity;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithMultipleImageActivity;
import com.brateren.atlantis.UI.Activity.EODR.View.EODRActivityView;
import com.brateren.atlantis.UI.Activity.MultipleImageSelectionActivity;
import com.brateren.atlantis.UI.Activity.ViewMultipleImageActivity;
import com.brateren.atlantis.UI.Adapter.FileListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload.ImageListAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.RestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Serves as both the swipe-to-refresh listener and the EODRView callback target of its own
 * EODRPresenterImpl, so presenter results arrive on the interface methods further down.
 */
public class ImageUploadFragmentView extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EODRView {


    /**
     * Request code for MultipleImageSelectionActivity, started in getImages; onActivityResult
     * matches it and reads the "image_list" path strings from the result.
     */
    private static final int REQ_CODE_IMAGE_BTN = 500;

    @BindView(R.id.rv_attachment)
    public RecyclerView rvAttachment;
    @BindView(R.id.lv_attachment)
    public LinearLayout lvAttachment;
    @BindView(R.id.lv_document)
    public LinearLayout lvDocument;
    @BindView(R.id.s_count)
    public TextView sCount;


    @BindView(R.id.selection_item_edit)
    public LinearLayout selectionItem;
    @BindView(R.id.btn_back)
    public Button btnBack;
    /**
     * Preference store that holds shift_id, eodr_id, type and deleteFlag. init reads from it and
     * showSuccess writes the ids returned by the server.
     */
    public SecurePreferences securePreferences;

    @BindView(R.id.txt_description)
    public HtmlTextView txtDescription;

    public TicketItem ticketItem;

    @BindView(R.id.btn_next)
    public Button btnSubmit;
    @BindView(R.id.btn_draft)
    public Button btnDraft;
    @BindView(R.id.btnClose)
    public Button btnClose;

    @BindView(R.id.lv_header)
    public LinearLayout lvHeader;

    @BindView(R.id.lv_header_attachment)
    public LinearLayout lvHeaderAttachment;

    @BindView(R.id.lv_camera)
    public LinearLayout lvCamera;
    @BindView(R.id.lv_gallery)
    public LinearLayout lvGallery;

    public TicketPresenter ticketPresenter;

    public EODRData eodrData;

    public ImageListAdapter sellerShopImageListAdapter;
    /**
     * Backing list of the grid adapter. The adapter wraps this same instance, so every add or
     * clear here must be followed by notifyDataSetChanged before the grid shows it. In edit mode
     * index 0 is the placeholder add tile.
     */
    public List<EDORImage> shop_image_list;
    /**
     * Files picked on the device that are still waiting to be uploaded. The draft and final
     * requests send this list, and showSuccess empties it once the server accepts the save.
     */
    public List<File> imagesUpList;
    /**
     * myList and myList1 hold the today and tomorrow task lists copied from the fetched record and
     * sent again on final submit; deleteList collects the image ids of one delete request.
     */
    public List<String> myList, myList1, deleteList;
    /**
     * Read once in init. getEODRRequest sends nothing when this is null or empty.
     */
    public String shiftID;
    /**
     * Records the kind of the last save, "draft" or "final", so that showSuccess knows whether to
     * refresh the grid or show the closing dialog.
     */
    public String status;

    /**
     * Starts as a one-space string instead of null. updateData replaces it only when the fetched
     * record has a non-empty value, and the submit check in dialog reads it.
     */
    public String assets=" ";
    @BindView(R.id.grid_view)
    public ExpandableHeightGridView gridView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public EODRPresenter eodrPresenter;
    /**
     * eodrId is the eodr_id preference as read in init and decides between update and create. type
     * is read from the "type" preference, not from the fragment arguments.
     */
    public String eodrId, type;
    @BindView(R.id.ll_view_btn)
    public LinearLayout linearLayoutBtn;
    /**
     * Host activity, captured in onViewCreated and again in init. The dialogs, toasts and progress
     * calls use it.
     */
    public Context context;

    @Override
    public int getLayout() {
        return R.layout.fragment_image_upload1;
    }

    public static ImageUploadFragmentView newInstance() {
        return new ImageUploadFragmentView();
    }

    /**
     * Puts the record, mode string and copy flag into the argument bundle under "eodrdata", "type"
     * and "copyflag". init reads the record and the flag back from there, but takes the mode it
     * acts on from preferences.
     */
    public static ImageUploadFragmentView newInstance(EODRData eodrData, String type, Boolean copyflag) {
        ImageUploadFragmentView fragment = new ImageUploadFragmentView();
        Bundle data = new Bundle();
        data.putParcelable("eodrdata", eodrData);
        data.putString("type", type);
        data.putBoolean("copyflag", copyflag);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init uses the bound views, so it has to run here, after the fragment's view exists.
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        init();
    }

    public final void init() {
        securePreferences = Common_Utils.getSecurePreferences();
        // Reset on every init; delImageDemo sets it to "true" just before sending a delete
        // request.
        securePreferences.put("deleteFlag", "false");

        // The selection bar starts hidden. The delete and error paths check whether it is visible
        // before hiding it with an animation.
        selectionItem.setVisibility(View.GONE);


        eodrData = new EODRData();
        context = getActivity();

        imagesUpList = new ArrayList<>();
        myList = new ArrayList<>();
        myList1 = new ArrayList<>();
        deleteList = new ArrayList<>();

        GetEODRequest eodrRequest = new GetEODRequest();

        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        shiftID = securePreferences.getString("shift_id");
        eodrId = securePreferences.getString("eodr_id");
        // The presenter is created only once, so running init again keeps the same instance and
        // the callbacks it is bound to.
        if (eodrPresenter == null) {
            eodrPresenter = new EODRPresenterImpl(this);
        }


        // Replaces the empty EODRData made a few lines up with the parcelled record from the
        // arguments.
        eodrData = getArguments().getParcelable("eodrdata");
        type = securePreferences.getString("type");

        boolean copyflag = getArguments().getBoolean("copyflag");
        linearLayoutBtn.setVisibility(View.GONE);
        // Only a "view" mode string, in any case, hides the draft and submit buttons and shows
        // ll_view_btn. A null or any other value takes the edit branch. The grid is enabled in
        // both branches.
        if (Common_Utils.isNotNullOrEmpty(type) && type.equalsIgnoreCase("view")) {
            btnSubmit.setVisibility(View.GONE);
            btnDraft.setVisibility(View.GONE);
            gridView.setEnabled(true);

            linearLayoutBtn.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            btnDraft.setVisibility(View.VISIBLE);
            gridView.setEnabled(true);
            linearLayoutBtn.setVisibility(View.GONE);
        }
        securePreferences = Common_Utils.getSecurePreferences();

        new EODRData();
        shop_image_list = new ArrayList<>();


        GetEODRequest eodrDataRequest = new GetEODRequest();
        // Details are fetched only when a record id is stored, so a new record starts with an
        // empty grid. onResume sends the same request, so on first display the details are
        // requested twice.
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            eodrDataRequest.setEodrID(eodrId);
            eodrPresenter.getEODRDetails("onCreate", eodrDataRequest);
        }


        // The adapter gets the list instance itself plus the mode string, so later changes to
        // shop_image_list reach the grid through notifyDataSetChanged alone.
        sellerShopImageListAdapter = new ImageListAdapter(context, shop_image_list, type);
        gridView.setAdapter(sellerShopImageListAdapter);
        gridView.setExpanded(true);
        sellerShopImageListAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                // This check is a case-sensitive contains, unlike the equalsIgnoreCase test above.
                // In view mode every cell is a real image. In edit mode cell 0 is the add tile
                // that updateData inserts.
                if (type != null && type.contains("view")) {
                    showImageViewOnViewMode(position);
                } else {
                    // the first cell is the "add image" tile
                    if (position == 0) {

                        // Adding images is blocked only when the constant is exactly zero.
                        // Otherwise the attachment panel toggles and the permission requests
                        // start.
                        if (AppConstant.IMAGE_SELECTION_LIMIT != 0) {

                            showAttachment();
                            getPermissionInfo();
                            getStoragePermissionInfo();

                        } else {
                            Common_Utils.showToast("Limit is exceed!");

                        }
                    } else {
                        showImageView(position);
                    }

                }

            }
        });

        // Final submit always goes through the confirmation dialog built in dialog().
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog();


            }
        });

        // Saves the pending files as a draft. Setting status to "draft" makes showSuccess refresh
        // afterwards instead of closing the screen.
        btnDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EODRDataRequest eodrDataRequest = new EODRDataRequest();
                eodrDataRequest.setStatus("draft");
                status = "draft";
                eodrDataRequest.setImages(imagesUpList);
                getEODRRequest(eodrDataRequest);
            }


        });
    }

    /**
     * View mode has no add tile, so the grid position is used directly as the gallery index. The
     * gallery receives a fresh copy of the list, and only when the tapped item has a non-empty
     * URL.
     */
    public final void showImageViewOnViewMode(int position) {
        String image = sellerShopImageListAdapter.getItem(position).getShpImageUrl();

        String imageid = sellerShopImageListAdapter.getItem(position).getShpImgId();
        if (Common_Utils.isNotNullOrEmpty(image)) {
            shop_image_list1 = new ArrayList<>();
            shop_image_list1.addAll(shop_image_list);
            Common_Utils.viewMultipleImageGallery1(position, shop_image_list1, context);
        }

    }

    /**
     * Bound to btn_delete. Deletion runs only after the user confirms in onDeleteAlert.
     */
    @OnClick(R.id.btn_delete)
    public void delImage() {
        onDeleteAlert();
    }

    /**
     * The dialog cannot be cancelled, so only Yes or No closes it. Yes hides the selection bar
     * with the slide-up animation before delImageDemo sends the request.
     */
    public final void onDeleteAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(AppConstant.App_Name);
        builder.setMessage("Do you want to delete selected image(s)?");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
                if (selectionItem.getVisibility() != View.GONE) {
                    selectionItem.setVisibility(View.GONE);
                    Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
                }
                delImageDemo();

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the ids of the selected tiles as a draft update carrying only deleteImages. Example:
     * tiles with ids "a", "b", "c" where only "b" and "c" are selected give deleteList ["b","c"],
     * and all three selection flags end up false.
     */
    public final void delImageDemo() {

        // The list is reused across calls, so clearing it keeps ids from an earlier delete out of
        // this request.
        if (deleteList != null) {
            deleteList.clear();

        }

        for (EDORImage datum : shop_image_list) {
            if (datum.getSelected()) {

                deleteList.add(datum.getShpImgId());
            }
        }


        // Clears the selection flags before the request goes out. The grid shows the result once
        // the response clears and reloads the list.
        for (int i = 0; i < shop_image_list.size(); i++) {
            if (shop_image_list != null) {
                if ((shop_image_list.get(i).getSelected())) {
                    shop_image_list.get(i).setSelected(false);
                }
            }
        }

        // A delete is sent with draft status, so showSuccess takes the refresh path rather than
        // the closing dialog.
        EODRDataRequest eodrDataRequest = new EODRDataRequest();
        eodrDataRequest.setStatus("draft");
        status = "draft";
        eodrDataRequest.setDeleteImages(deleteList);
        securePreferences.put("deleteFlag", "true");
        getEODRRequest(eodrDataRequest);
    }

    /**
     * On Yes, builds a final request with the pending files, both task lists and the assets text,
     * then validates in a fixed order: assets, today's tasks, tomorrow's tasks. The first failure
     * shows a toast and moves the parent EODRActivity to page 0, 1 or 2. Only when all checks pass
     * is status set to "final" and the request sent. The host activity must be an EODRActivity, or
     * the cast throws ClassCastException.
     */
    public void dialog() {
        new AlertDialog.Builder(context)
                .setTitle("Northwind")
                .setMessage("Do you want to submit EODR ?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The request is built before validation, but status changes only on the
                        // path that actually sends it, so a failed check leaves the previous
                        // status in place.
                        EODRDataRequest eodrDataRequest = new EODRDataRequest();
                        eodrDataRequest.setStatus("final");
                        eodrDataRequest.setImages(imagesUpList);
                        if (myList != null) {
                            eodrDataRequest.setTaskCompletedToday(myList);
                        }
                        if (myList1 != null) {
                            eodrDataRequest.setTaskForTomorrow(myList1);
                        }
                        if (Common_Utils.isNotNullOrEmpty(assets)) {
                            eodrDataRequest.setApAssestOnsite(assets);
                        }

                        if (!Common_Utils.isNotNullOrEmpty(assets)) {
                            Common_Utils.showToast("AP Assets Onsite must be at least 5 characters.");
                            ((EODRActivity) getActivity()).setPosition(0);
                        } else {
                            if (myList == null || myList.isEmpty()) {
                                Common_Utils.showToast("Task should not be empty ");
                                ((EODRActivity) getActivity()).setPosition(1);
                            } else {
                                if (myList1 == null || myList1.isEmpty()) {
                                    Common_Utils.showToast("Task should not be empty ");
                                    ((EODRActivity) getActivity()).setPosition(2);
                                } else {
                                    status = "final";
                                    getEODRRequest(eodrDataRequest);
                                }
                            }
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Returns to page 2 of the host. The host must be an EODRActivityView for this cast to
     * succeed.
     */
    @OnClick(R.id.btn_back)
    public void setBtnBack() {
        ((EODRActivityView) getActivity()).setPosition(2);
    }

    /**
     * Edit mode counts the add tile at position 0, so it is removed from the copy and the index
     * shifts down by one. Example: tapping grid position 3 opens the gallery at index 2 of the
     * list without the placeholder.
     */
    public final void showImageView(int position) {
        String image = sellerShopImageListAdapter.getItem(position).getShpImageUrl();

        String imageid = sellerShopImageListAdapter.getItem(position).getShpImgId();
        if (Common_Utils.isNotNullOrEmpty(image)) {

            shop_image_list1 = new ArrayList<>();
            shop_image_list1.addAll(shop_image_list);
            shop_image_list1.remove(0);
            Common_Utils.viewMultipleImageGallery1(position - 1, shop_image_list1, context);
        }

    }

    /**
     * Requests the record again whenever the fragment resumes and an id is stored. The answer
     * comes back through getEODRDetailsResult into updateData.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetEODRequest eodrRequest = new GetEODRequest();
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            eodrRequest.setEodrID(eodrId);
            eodrPresenter.getEODRDetails("onCreate", eodrRequest);
        }

    }


    /**
     * Toggles the attachment panel, then asks for camera permission. When permission is granted,
     * getImages opens the picker.
     */
    @OnClick(R.id.lv_camera)
    public void onClickCamera() {

        showAttachment();
        getPermissionCamera();
    }

    @OnClick(R.id.lv_gallery)
    public void onClickGallery() {

        showAttachment();
        selectGalleryImage();
    }

    /**
     * Opens the multi-image picker 700 ms later through a Handler on the calling thread. The
     * result returns under REQUEST_MULTIPLE_GALLERY_IMAGE.
     */
    public final void selectGalleryImage() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Bundle bundle = new Bundle();
                bundle.putParcelable("ticket", ticketItem);

                Intent intent = new Intent(getActivity(), CommentWithMultipleImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE);
            }
        }, 700);
    }

    /**
     * Fills rvAttachment with the files of ticketItem. Tapping a row opens viewGallery at that
     * row's position, so ticketItem must be set before this runs.
     */
    public void getAttachment() {
        //attachment item click listener
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        FileListAdapter adapterFiles = new FileListAdapter(ticketItem.getFiles(), 1);
        rvAttachment.setLayoutManager(mLayoutManager);
        rvAttachment.setItemAnimator(new DefaultItemAnimator());
        rvAttachment.setAdapter(adapterFiles);
        adapterFiles.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewGallery(ticketItem.getFiles(), position);
            }
        });
    }


    /**
     * The close button toggles the info panel through the same method the menu action uses.
     */
    @OnClick(R.id.btnClose)
    public void onCloseInfo() {
        showInfo();
    }


    @OnClick(R.id.btnCloseAttachment)
    public void onCloseAttachment() {
        // Toggles the attachment panel, the same way the menu action and the camera and gallery
        // tiles do.
        showAttachment();
    }

    /**
     * listen the click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_attachment:
                showAttachment();
                return true;
            case R.id.action_info:
                showInfo();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Toggles the info panel. When opening it, any visible attachment panel is closed first, so at
     * most one of the two panels shows at a time.
     */
    public final void showInfo() {

        if (lvHeader.getVisibility() != View.VISIBLE) {

            if (lvHeaderAttachment.getVisibility() == View.VISIBLE) {
                lvHeaderAttachment.setVisibility(View.GONE);
                Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeaderAttachment);
            }
            lvHeader.setVisibility(View.VISIBLE);
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeader);

        } else {
            lvHeader.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);
        }
    }

    /**
     * Mirror of showInfo: opening the attachment panel closes the info panel first; calling it
     * again while the panel is open closes it.
     */
    public final void showAttachment() {

        if (lvHeaderAttachment.getVisibility() != View.VISIBLE) {

            if (lvHeader.getVisibility() == View.VISIBLE) {
                lvHeader.setVisibility(View.GONE);
                Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader);
            }
            lvHeaderAttachment.setVisibility(View.VISIBLE);
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeaderAttachment);

        } else {
            lvHeaderAttachment.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeaderAttachment);
        }
    }

    /**
     * Does nothing for a null or empty list. The cast needs the list to be an ArrayList at
     * runtime, or it throws ClassCastException. Position and list go to ViewMultipleImageActivity
     * under "imagePos" and "imagURLList".
     */
    public void viewGallery(List<com.brateren.atlantis.Pojo.ClientTicket_Item.File> filelist, int position) {

        if (filelist != null && !filelist.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("imagePos", position);
            bundle.putParcelableArrayList("imagURLList", (ArrayList<? extends Parcelable>) filelist);
            Intent intent = new Intent(getActivity(), ViewMultipleImageActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    public void openDocument(String file, String extension) {
        final Uri path;
        String strFileURL;
        if (!file.contains("http://") && !file.contains("https://")) {
            strFileURL = RestClient.SERVER_APIURL_IMAGE + file;
            path = Uri.parse(strFileURL);
        } else {
            path = Uri.parse(file);
        }
        System.out.println("File uri : " + path);

        final Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfOpenintent.setDataAndType(path, extension);
        // When no activity handles the type, the user can retry with the browsable category.
        // setData clears the type set earlier, so the retry matches on the URI alone.
        try {
            startActivity(pdfOpenintent);

        } catch (ActivityNotFoundException e) {
            String app_name = getResources().getString(R.string.app_name);

            new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle)
                    .setTitle(app_name)
                    .setMessage("No supported application found for this file format, Used default browser?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pdfOpenintent.addCategory(Intent.CATEGORY_BROWSABLE);
                            pdfOpenintent.setData(path);
                            getActivity().startActivity(pdfOpenintent);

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

    /**
     * Starts MultipleImageSelectionActivity 700 ms later. Its path list returns under
     * REQ_CODE_IMAGE_BTN.
     */
    public final void getImages() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentImage = new Intent(getActivity(), MultipleImageSelectionActivity.class);
                startActivityForResult(intentImage, REQ_CODE_IMAGE_BTN);
            }
        }, 700);
    }

    /**
     * Only RESULT_OK results are handled, and they are dispatched by request code. A camera result
     * adds its first file to imagesUpList only, without a grid tile. A gallery result adds every
     * file both to the upload list and to the grid, using the path as both URL and id. A file
     * result is posted through ticketPresenter. Code 2000 only queries storage-manager status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == CommentWithCameraImageActivity.REQUEST_CAMERA_IMAGE) {

                TicketItemParam chatMessageParam = data.getParcelableExtra("msgcameraimage");
                String message = "onActivityResult: " + chatMessageParam.getAttachment().get(0).getPath();

                imagesUpList.add(chatMessageParam.getAttachment().get(0));
            } else if (requestCode == CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE) {

                TicketItemParam chatMessageParam = data.getParcelableExtra("msgcameraimage");
                String message = "onActivityResult: " + chatMessageParam.getAttachment().get(0).getPath();
                if (shop_image_list == null) {
                    shop_image_list.add(new EDORImage(null, null, null, false));
                }
                // Each returned attachment becomes both an upload file and a grid tile, so the two
                // lists grow together for gallery picks.
                if (chatMessageParam != null) {
                    if (chatMessageParam.getAttachment() != null) {
                        for (int i = 0; i < chatMessageParam.getAttachment().size(); i++) {
                            imagesUpList.add(chatMessageParam.getAttachment().get(i));
                            EDORImage datum = new EDORImage();
                            datum.setShpImageUrl(chatMessageParam.getAttachment().get(i).getPath());
                            datum.setShpImgId(chatMessageParam.getAttachment().get(i).getPath());
                            shop_image_list.add(datum);
                        }

                    }
                }
                sellerShopImageListAdapter.notifyDataSetChanged();

            } else if (requestCode == CommentWithMultipleFileActivity.REQUEST_MULTIPLE_FILE) {

                TicketItemParam chatMessageParam = data.getParcelableExtra("msgcameraimage");

                ticketPresenter.postComment(chatMessageParam);
            } else if (requestCode == REQ_CODE_IMAGE_BTN) {
                ArrayList<String> mData = data.getStringArrayListExtra("image_list");
                System.out.println("data" + data.toString());

                if (mData == null) {
                    return;
                }

                // Each path becomes a File queued for upload and a tile whose id is its loop index
                // as a string. Example: two returned paths give ids "0" and "1".
                if (mData != null) {
                    if (shop_image_list == null) {
                        shop_image_list.add(new EDORImage(null, null, null, false));
                    }
                    for (int i = 0; i < mData.size(); i++) {
                        String imagPath = mData.get(i).toString();

                        System.out.println("shop images :" + imagPath);
                        File file = new File(imagPath);
                        Uri uri = Uri.fromFile(file);
                        imagesUpList.add(file);
                        EDORImage eodrNewImageUp = new EDORImage();
                        eodrNewImageUp.setShpImageUrl(uri.getPath());
                        eodrNewImageUp.setShpImgId(String.valueOf(i));
                        shop_image_list.add(eodrNewImageUp);
                    }
                    sellerShopImageListAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 2000) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager();
                }
            }
        }
    }

    /**
     * Asks ticketPresenter to fetch the comment with the given id.
     */
    public void notifyUpdate(String comment_id) {
        ticketPresenter.getComment(comment_id);
    }


    /**
     * Requests storage and camera permissions together. Granting does nothing further here; denial
     * and permanent denial both show the go-to-settings dialog.
     */
    public final void getPermissionInfo() {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        askCompactPermissions(permissions, new PermissionResult() {
            @Override
            public void permissionGranted() {
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.PHONE_PERMISSION);
            }
        });

    }


    /**
     * Same request for camera only, except that a grant opens the picker through getImages.
     */
    @Override
    public void getPermissionCamera() {

        String[] permissions = new String[]{
                Manifest.permission.CAMERA};

        askCompactPermissions(permissions, new PermissionResult() {
            @Override
            public void permissionGranted() {

                getImages();
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.PHONE_PERMISSION);
            }
        });

    }

    /**
     * Records pushed in from outside go through the same rebuild path as presenter results.
     */
    public void sendData(EODRData eodrData) {
        updateData(eodrData);
    }

    /**
     * Ignores a null record. Otherwise it clears the grid, replaces each task list only when the
     * record has one, and takes assets only when non-empty. In edit mode it puts the add tile
     * first, then adds the server images in reverse order. Example: images [A,B,C] give the grid
     * [tile, C, B, A]. Server images go into the grid only, never into imagesUpList. Any exception
     * is printed, which can leave the list partly filled.
     */
    public void updateData(EODRData eodrData) {
        try {
            if (eodrData != null) {
                if (shop_image_list != null) {
                    shop_image_list.clear();
                }
                if (eodrData.getTaskCompletedToday() != null) {
                    if (myList != null) {
                        myList.clear();
                    }
                    myList.addAll(eodrData.getTaskCompletedToday());
                }

                if (eodrData.getTaskForTomorrow() != null) {
                    if (myList1 != null) {
                        myList1.clear();
                    }
                    myList1.addAll(eodrData.getTaskForTomorrow());
                }

                if (Common_Utils.isNotNullOrEmpty(eodrData.getApAssestOnsite())) {
                    assets = eodrData.getApAssestOnsite();
                }

                if (Common_Utils.isNotNullOrEmpty(type) && type.contains("edit")) {
                    shop_image_list.add(new EDORImage(null, null, null, false));
                }

                // The upload queue is cleared only when the record carries an image list.
                // Otherwise files picked earlier stay queued.
                if (eodrData.getImages() != null) {
                    if (imagesUpList != null) {
                        imagesUpList.clear();
                    }
                    String message = "updateData: " + eodrData.getImages().toString();
                    for (int i = eodrData.getImages().size() - 1; i >= 0; i--) {
                        shop_image_list.add(new EDORImage(eodrData.getImages().get(i).getName(), " ", eodrData.getImages().get(i).getLink(), false));
                        sellerShopImageListAdapter.notifyDataSetChanged();
                    }
                }
                sellerShopImageListAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the "onrefresh" tag. Like init and onResume, it sends only when eodrId is set, and any
     * exception from building or sending the request is printed.
     */
    @Override
    public void onRefresh() {

        try {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                GetEODRequest eodrRequest = new GetEODRequest();
                eodrRequest.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onrefresh", eodrRequest);
            } else if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Rebuilds the grid from the fetched record, then stops the swipe spinner and the progress
     * dialog.
     */
    @Override
    public void getEODRDetailsResult(EODRData eodrData) {
        updateData(eodrData);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
    }

    /**
     * Stops both spinners and shows the message. If the selection bar is open, it is hidden and
     * onRefresh fetches the record again.
     */
    @Override
    public void showEODRDetaialError(String message) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        Common_Utils.hideProgress();
        Common_Utils.showToast(message);

        if (selectionItem.getVisibility() != View.GONE) {
            this.selectionItem.setVisibility(View.GONE);
            Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
            onRefresh();
        }
    }

    /**
     * Stores the shift id and record id returned by the server in preferences; the eodrId field
     * takes the returned record id. Then both lists are cleared. After a draft save, the grid is
     * refreshed only when the server message contains "updated". After a final save, a blocking
     * dialog shows the message.
     */
    @Override
    public void showSuccess(EODRResponseData eodrResponseData) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();

        EODRData shiftData;
        if (eodrResponseData != null) {

            if (eodrResponseData.getData() != null) {
                shiftData = eodrResponseData.getData();
                if (Common_Utils.isNotNullOrEmpty(shiftData.getShiftID())) {
                    securePreferences.put("shift_id", shiftData.getShiftID());
                }
                if (Common_Utils.isNotNullOrEmpty(shiftData.getId())) {
                    securePreferences.put("eodr_id", shiftData.getId());
                    eodrId = shiftData.getId();
                }
                if (shop_image_list != null) {
                    shop_image_list.clear();
                }

                if (imagesUpList != null) {
                    imagesUpList.clear();
                }

                // Both draft branches refresh. They differ only in whether the selection bar has
                // to be hidden first.
                if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("draft")) {
                    if (eodrResponseData != null && eodrResponseData.getStatus() != null && Common_Utils.isNotNullOrEmpty(eodrResponseData.getStatus().getMessage()) && eodrResponseData.getStatus().getMessage().contains("updated")) {
                        Toast.makeText(context, "" + eodrResponseData.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                        if (selectionItem.getVisibility() != View.GONE) {
                            this.selectionItem.setVisibility(View.GONE);
                            Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
                            onRefresh();
                        } else {
                            onRefresh();
                        }
                    }


                } else if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("final")) {
                    showDialog(getActivity(), eodrResponseData.getStatus().getMessage());
                }

            }
        }

    }

    /**
     * Copy results are not used here; only the progress dialog is hidden.
     */
    @Override
    public void showCopyList(List<EODRData> eodrDataList) {
        Common_Utils.hideProgress();
    }

    /**
     * A copy failure hides progress and shows the message as a short toast.
     */
    @Override
    public void showCopyError(String message) {
        Common_Utils.hideProgress();
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
    }


    /**
     * Nothing is sent when no shift id is stored, and the user gets no message. A stored record id
     * means an update of that record. Otherwise the shift id is set on the request and a new
     * record is created under it.
     */
    public void getEODRRequest(EODRDataRequest eodrDataRequest) {
        String message = "shiftID: 1" + shiftID + "     " + eodrDataRequest.toString();
        if (eodrDataRequest != null) {
            if (Common_Utils.isNotNullOrEmpty(shiftID)) {
                if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                    eodrPresenter.updateEODR(eodrId, eodrDataRequest);
                } else {
                    eodrDataRequest.setShiftID(shiftID);
                    eodrPresenter.createEODR(shiftID, eodrDataRequest);
                }
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 333 && grantResults.length > 0) {

            boolean CAMERA = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
        }


    }

    /**
     * Shows a dialog that cannot be cancelled. Its single button closes the dialog and finishes
     * the host activity, which ends the flow after a final submit.
     */
    public void showDialog(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        dialog.show();
    }


    /**
     * Scratch copy rebuilt on every gallery open, so the gallery gets a list separate from the
     * adapter's own.
     */
    public List<EDORImage> shop_image_list1;

}
