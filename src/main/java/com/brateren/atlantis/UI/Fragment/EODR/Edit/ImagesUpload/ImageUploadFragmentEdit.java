/*
 * Shows an end-of-day report's images in a grid and keeps them in step with the server through an
 * EODRPresenter. In edit mode, cell 0 of shop_image_list is an empty placeholder that opens the
 * attachment panel. Picks come back through onActivityResult and are added both to the grid and to
 * imagesUpList, then saved at once as a draft by getEODRRequest, which updates or creates
 * depending on the stored eodr_id. Presenter callbacks rebuild the grid through updateData or
 * showSuccess. The status field, set before every request, tells showSuccess whether to reload
 * (draft) or to close the screen (final). Shared values travel through SecurePreferences under
 * "shift_id", "eodr_id", "type" and "deleteFlag".
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithMultipleImageActivity;
import com.brateren.atlantis.UI.Activity.MultipleImageSelectionActivity;
import com.brateren.atlantis.UI.Activity.ViewMultipleImageActivity;
import com.brateren.atlantis.UI.Adapter.FileListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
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
 * Acts as the presenter's view through EODRView, so load, save and error results arrive in the
 * callback methods below. As the OnRefreshListener, a swipe-down reloads the report through
 * onRefresh.
 */
public class ImageUploadFragmentEdit extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EODRView {

    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.btn_draft)
    public Button btnDraft;
    @BindView(R.id.btn_next)
    public Button btnSubmit;
    @BindView(R.id.grid_view)
    public ExpandableHeightGridView gridView;
    @BindView(R.id.txt_description)
    public HtmlTextView txtDescription;

    @BindView(R.id.ll_view_btn)
    public LinearLayout linearLayoutBtn;
    @BindView(R.id.lv_attachment)
    public LinearLayout lvAttachment;
    @BindView(R.id.lv_header)
    public LinearLayout lvHeader;
    @BindView(R.id.rv_attachment)
    public RecyclerView rvAttachment;
    @BindView(R.id.lv_header_attachment)
    public LinearLayout lvHeaderAttachment;
    @BindView(R.id.lv_camera)
    public LinearLayout lvCamera;
    @BindView(R.id.lv_gallery)
    public LinearLayout lvGallery;
    @BindView(R.id.lv_document)
    public LinearLayout lvDocument;

    /**
     * type holds the mode string from preferences ("view" or one containing "edit"). eodrId and
     * shiftID are read from preferences and decide between update and create. assets starts as a
     * single space and is replaced only by a non-empty server value.
     */
    public String type, eodrId, shiftID, assets = " ";
    public Context context;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backing list for the grid adapter. In edit mode index 0 is a placeholder built from nulls,
     * and the real images follow it, so grid positions are one higher than image indexes.
     */
    public List<EDORImage> shop_image_list;
    /**
     * Task lists copied from the loaded report (completed today and planned for tomorrow). The
     * final submit re-sends them and checks that neither is empty.
     */
    public List<String> myList, myList1;
    /**
     * Files picked on this device. Every draft save sends the whole list, and the list is cleared
     * on each successful save and whenever a loaded report carries images.
     */
    public List<File> imagesUpList;
    /**
     * Copy of the grid list handed to the gallery viewer, so the viewer never receives the
     * adapter's own list.
     */
    public List<EDORImage> shop_image_list1;
    public ImageListAdapter sellerShopImageListAdapter;
    public TicketPresenter ticketPresenter;
    public EODRPresenter eodrPresenter;
    public TicketItem ticketItem;
    public SecurePreferences securePreferences;
    public EODRData eodrData;
    /**
     * Ids of the images selected for deletion, rebuilt on every delete.
     */
    public List<String> deleteList;
    @BindView(R.id.btnClose)
    public Button btnClose;

    @BindView(R.id.selection_item_edit)
    public LinearLayout selectionItem;
    @BindView(R.id.s_count)
    public TextView sCount;
    /**
     * Records which kind of request went out last ("draft" or "final"). showSuccess branches on
     * this value because the response itself does not say which one it answers.
     */
    public String status;

    /**
     * Sets no arguments bundle.
     */
    public static ImageUploadFragmentEdit newInstance() {
        return new ImageUploadFragmentEdit();
    }

    /**
     * Stores the report, type and copy flag under the keys "eodrdata", "type" and "copyflag",
     * which init reads back. init takes the mode from preferences rather than from this "type"
     * argument.
     */
    public static ImageUploadFragmentEdit newInstance(EODRData eodrData, String type, Boolean copyFlag) {
        ImageUploadFragmentEdit eodRViewFragment = new ImageUploadFragmentEdit();
        Bundle bundle = new Bundle();
        bundle.putParcelable("eodrdata", eodrData);
        bundle.putString("type", type);
        bundle.putBoolean("copyflag", copyFlag);
        eodRViewFragment.setArguments(bundle);
        return eodRViewFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The context is taken only once the view exists, because the dialogs, the adapter and the
        // progress calls all need a live activity.
        context = getActivity();
        init();
    }
    public final void init() {
        securePreferences = Common_Utils.getSecurePreferences();
        // Resets the delete marker each time the view is built; delImageDemo sets it to "true".
        securePreferences.put("deleteFlag","false");
        // The selection bar stays hidden until a long press selects at least one image.
        selectionItem.setVisibility(View.GONE);

        new EODRData();
        context = getActivity();
        imagesUpList = new ArrayList<>();
        List<String> list = new ArrayList<>();

        myList = new ArrayList<>();
        myList1 = new ArrayList<>();
        deleteList = new ArrayList<>();

        GetEODRequest getEODRequest = new GetEODRequest();

        // The refresh spinner is coloured white on the accent background.
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Both ids come from preferences, which showSuccess updates after a save, so a report
        // created earlier in the session is updated rather than created again.
        shiftID = securePreferences.getString("shift_id");
        eodrId = securePreferences.getString("eodr_id");

        // Only one presenter is created per fragment instance, with this fragment as its view.
        if (eodrPresenter == null) {
            eodrPresenter = new EODRPresenterImpl(this);
        }
        eodrData = getArguments().getParcelable("eodrdata");
        // The mode comes from preferences, and showDialog switches it to "view" after a final
        // submit.
        type = securePreferences.getString("type");
        Boolean copyFlag = getArguments().getBoolean("copyflag");
        linearLayoutBtn.setVisibility(View.GONE);

        // View mode hides submit and draft and shows the button row instead. Any other mode shows
        // submit and draft and hides the row.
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
        EODRData eodrData1 = new EODRData();
        shop_image_list = new ArrayList<EDORImage>();

        GetEODRequest getEODRequest1 = new GetEODRequest();
        // The adapter is built over shop_image_list. Every later change clears and refills that
        // same list and then calls notifyDataSetChanged, rather than replacing the list.
        sellerShopImageListAdapter = new ImageListAdapter(context, shop_image_list, type);
        gridView.setAdapter(sellerShopImageListAdapter);
        gridView.setExpanded(true);
        sellerShopImageListAdapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // A tap is handled only when Common_Utils.handleMultipleClick returns true.
                if (Common_Utils.handleMultipleClick()) {
                // View mode has no placeholder, so every cell, including 0, opens the viewer at
                // its own index.
                if (type != null && type.contains("view")){
                    showImageViewOnViewMode(position);
                }else {

                    if (position == 0) {
                        // first cell opens the attachment panel
                        if (AppConstant.IMAGE_SELECTION_LIMIT != 0) {
                            // Opens or closes the attachment panel and then asks for the storage
                            // and camera permissions before the user picks a source.
                            showAttachment();
                            getPermissionInfo();
                            getStoragePermissionInfo();
                        } else {
                            Common_Utils.showToast("Limit is exceed!");
                        }
                    } else {
                        // A real image in edit mode opens showImageView, which allows for the
                        // placeholder.
                        showImageView(position);
                    }
                }

                }

            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from the adapter lookup is printed and the long press is still
                // consumed.
                try {

                    // In edit mode the placeholder at position 0 opens the attachment panel
                    // instead of toggling a selection.
                    if ((type == null || !type.contains("view")) && position == 0) {
                        if (AppConstant.IMAGE_SELECTION_LIMIT != 0) {
                            showAttachment();
                        } else {
                            Common_Utils.showToast("Limit is exceed!");
                        }
                    } else {
                        // Flips the item's selected flag; getcheckcount then shows or hides the
                        // selection bar with the new count. In view mode cell 0 is a real image,
                        // so it can be selected too.
                        if (!sellerShopImageListAdapter.getItem(position).getSelected()) {
                            sellerShopImageListAdapter.getItem(position).setSelected(true);
                        } else {
                            sellerShopImageListAdapter.getItem(position).setSelected(false);
                        }
                        getcheckcount();
                        sellerShopImageListAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning true marks the long press as handled, so the same gesture does not
                // also fire the click listener.
                return true;
            }
        });
        // Submitting first asks for confirmation; validation and the request happen in dialog.
        btnSubmit.setOnClickListener(view -> {
            dialog();
        });

        //when user want to draft the data
        btnDraft.setOnClickListener(view -> {
            // A draft save sends only the pending files. status must be "draft" before the call so
            // that showSuccess reloads the grid afterwards.
            EODRDataRequest eodrDataRequest = new EODRDataRequest();
            eodrDataRequest.setStatus("draft");
            status="draft";
            eodrDataRequest.setImages(imagesUpList);
            getEODRRequest(eodrDataRequest);

        });
    }

    // to show the delete alert
    @OnClick(R.id.btnDelete)
    public void delImage(){
        // Bound through ButterKnife to the delete button on the selection bar.
        onDeleteAlert();
    }

    /**
     * Asks before deleting and cannot be dismissed by tapping outside. Yes hides the selection bar
     * and runs delImageDemo; No leaves the selections as they are.
     */
    public final void onDeleteAlert() {
        int sCount1 = 0;
        for (EDORImage edorImage : shop_image_list) {
            if (edorImage.getSelected()) {
                sCount1 += 1;
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,R.style.MyAlertDialogStyle);

        alertDialog.setTitle(AppConstant.App_Name);
        alertDialog.setMessage("Do you want to delete selected image(s)?");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The bar is animated out only if it is showing, so the exit animation never plays
                // twice.
                if (selectionItem.getVisibility() != View.GONE) {
                    selectionItem.setVisibility(View.GONE);
                    Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
                }

                delImageDemo();

            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        alertDialog.create().show();
    }

    public final void delImageDemo() {

        // The list is rebuilt on each call, so ids from an earlier delete are never sent again.
        // For example, if the items with ids "12" and "15" are selected, deleteList becomes ["12",
        // "15"].
        if (deleteList != null) {
            deleteList.clear();
        }
        for (EDORImage edorImage : shop_image_list) {
            if (edorImage.getSelected()) {
                deleteList.add(edorImage.getShpImgId());
            }
        }


        // Selections are cleared before the request, so the grid shows nothing selected while the
        // save is running.
        for (int i = 0; i < shop_image_list.size(); i++) {
            if (shop_image_list != null) {

                if (shop_image_list.get(i).getSelected()) {
                    shop_image_list.get(i).setSelected(false);
                }


            }
        }
        // A delete is sent as a draft update that carries only deleteImages and no files. Setting
        // status to "draft" makes showSuccess reload the grid.
        EODRDataRequest eodrDataRequest = new EODRDataRequest();
        eodrDataRequest.setStatus("draft");
        status="draft";
        eodrDataRequest.setDeleteImages(deleteList);
        // Marks that a delete was sent; init resets the flag to "false".
        securePreferences.put("deleteFlag","true");
        Common_Utils.LOG("delImageDemo: "+eodrDataRequest.toString());

        getEODRRequest(eodrDataRequest);

    }
    /**
     * Counts the selected images and returns that number. A count above zero shows the bar with
     * the number, for example "2" when two images are selected. A count of zero hides the bar. The
     * animation runs only when the bar's visibility actually changes.
     */
    public final int getcheckcount() {
        int count = 0;
        for (int j = 0; j < shop_image_list.size(); j++) {
            if (shop_image_list.get(j).getSelected()) {
                count += 1;
            }
        }
        if (count != 0) {
            if (selectionItem.getVisibility() != View.VISIBLE) {
                selectionItem.setVisibility(View.VISIBLE);
                Common_Utils.animate_view(R.anim.screen_push_down_in, selectionItem);
            }
            sCount.setText(String.valueOf(count));

        } else {
            if (selectionItem.getVisibility() != View.GONE) {
                selectionItem.setVisibility(View.GONE);
                Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
            }
        }
        return count;
    }

    /**
     * Asks before the final submit. On Yes it builds a "final" request with the pending files,
     * both task lists and the assets text, then checks these fields in a fixed order. An empty
     * assets value sends the user to page 0, an empty completed-today list to page 1, and an empty
     * tomorrow list to page 2, each with a toast. Only when all three checks pass are status set
     * to "final" and the request sent.
     */
    public void dialog() {

        new AlertDialog.Builder(context)
                .setTitle("Trident")
                .setMessage("Do you want to submit EODR?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The request is filled before validation, but it is sent only if every
                        // check below passes.
                        EODRDataRequest eodrDataRequest = new EODRDataRequest();
                        eodrDataRequest.setStatus("final");
                        eodrDataRequest.setImages(imagesUpList);
                        if (myList!=null) {
                            eodrDataRequest.setTaskCompletedToday(myList);
                        }
                        if (myList1!=null) {
                            eodrDataRequest.setTaskForTomorrow(myList1);
                        }
                        if (Common_Utils.isNotNullOrEmpty(assets)) {
                            eodrDataRequest.setApAssestOnsite(assets);
                        }


                        // The checks run from the first page to the last, so the user is sent to
                        // the earliest field that is missing.
                        if (Common_Utils.isNotNullOrEmpty(assets)) {
                            if (myList != null && !myList.isEmpty()) {
                                Common_Utils.LOG("updateDaaata12: "+myList1.toString()+ "  ");
                                if (myList1 != null && !myList1.isEmpty()) {
                                    Common_Utils.LOG("updateDaaata123: "+myList1.toString()+ "  ");
                                    status="final";
                                    Common_Utils.LOG("imagesUpList: "+imagesUpList.toString());

                                    // status was set to "final" just above, so showSuccess will
                                    // show the closing dialog rather than reload.
                                    getEODRRequest(eodrDataRequest);
                                } else {
                                    Common_Utils.showToast("Task should not be empty ");
                                    ((EODRActivity) getActivity()).setPosition(2);
                                }
                            } else {
                                Common_Utils.showToast("Task should not be empty ");
                                ((EODRActivity) getActivity()).setPosition(1);
                            }

                        } else {
                            Common_Utils.showToast("AP Assets Onsite must be at least 5 characters.");
                            ((EODRActivity) getActivity()).setPosition(0);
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

    // on back button pressed
    @OnClick(R.id.btn_back)
    public void setBtnBack() {
        ((EODRActivity) getActivity()).setPosition(2);
    }

    /**
     * In edit mode the viewer receives a copy without the placeholder, so the index shifts down by
     * one. For example, tapping grid cell 3 opens image 2 of a list that holds one item fewer.
     * Nothing opens when the tapped item has no URL.
     */
    public final void showImageView(int position) {
        String shpImgId1 = "";
        String shpImageUrl = sellerShopImageListAdapter.getItem(position).getShpImageUrl();
        shpImgId1 = sellerShopImageListAdapter.getItem(position).getShpImgId();
        Common_Utils.LOG("showImageView: " + shop_image_list.get(position).getShpImageUrl() + "     " + shpImageUrl);
        if (Common_Utils.isNotNullOrEmpty(shpImageUrl)) {
            Common_Utils.LOG("showImageView: " + shop_image_list.get(position).getShpImageUrl() + "     " + shop_image_list.toString());
            shop_image_list1 = new ArrayList<>();
            shop_image_list1.addAll(shop_image_list);
            shop_image_list1.remove(0);
            Common_Utils.viewMultipleImageGallery1(position - 1, shop_image_list1, context);
        }
    }

    /**
     * View mode has no placeholder, so the full list and the unchanged position go to the viewer.
     */
    public final void showImageViewOnViewMode(int position) {
        String shpImgId1 = "";
        String shpImageUrl = sellerShopImageListAdapter.getItem(position).getShpImageUrl();
        shpImgId1 = sellerShopImageListAdapter.getItem(position).getShpImgId();
        Common_Utils.LOG("showImageView: " + shop_image_list.get(position).getShpImageUrl() + "     " + shpImageUrl);
        if (Common_Utils.isNotNullOrEmpty(shpImageUrl)) {
            Common_Utils.LOG("showImageView: " + shop_image_list.get(position).getShpImageUrl() + "     " + shop_image_list.toString());
            shop_image_list1 = new ArrayList<>();
            shop_image_list1.addAll(shop_image_list);
            Common_Utils.viewMultipleImageGallery1(position, shop_image_list1, context);
        }
    }

    /**
     * Closes the attachment panel and asks for the camera permission. Once it is granted,
     * getImages starts the multiple-image picker.
     */
    @OnClick(R.id.lv_camera)
    public void onClickCamera() {
        if (Common_Utils.handleMultipleClick()) {
            showAttachment();
            getPermissionCamera();
        }
    }

    /**
     * Closes the attachment panel and, after a short delay, opens the comment-with-images picker.
     */
    @OnClick(R.id.lv_gallery)
    public void onClickGallery() {
        if (Common_Utils.handleMultipleClick()) {
            showAttachment();
            selectGalleryImage();
        }
    }

    /**
     * Waits 700 ms before starting the picker, so the panel's exit animation can run first.
     * ticketItem goes along under "ticket", and the result returns to onActivityResult with
     * REQUEST_MULTIPLE_GALLERY_IMAGE.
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
        }, 700L);

    }
    /**
     * Lists ticketItem's files in rvAttachment, and tapping a row opens that file in the image
     * viewer.
     */
    public void getAttachment() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        FileListAdapter fileListAdapter = new FileListAdapter(ticketItem.getFiles(), 1);
        rvAttachment.setLayoutManager(layoutManager);
        rvAttachment.setItemAnimator(new DefaultItemAnimator());
        rvAttachment.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                viewGallery(ticketItem.getFiles(), position);
            }
        });
    }
    /**
     * Bound to the info button; it toggles the info header.
     */
    @OnClick(R.id.btnInfo)
    public void onCloseInfo() {
        showInfo();
    }

    /**
     * Bound to the attachment button; it toggles the attachment panel.
     */
    @OnClick(R.id.btnAttachment)
    public void onCloseAttachment() {
        showAttachment();
    }

    /**
     * The info and attachment menu items toggle the same panels as the buttons, and any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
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
     * The info header and the attachment panel are never open together: opening one closes the
     * other. Calling this while the header is already visible hides it.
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
     * Mirrors showInfo for the attachment panel. Because this is a toggle, the camera and gallery
     * handlers call it to close a panel that is already open.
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
     * Does nothing for a null or empty list. The list is cast to ArrayList so it can go in the
     * bundle, which means the caller must pass an ArrayList or the cast throws.
     */
    public void viewGallery(List<com.brateren.atlantis.Pojo.ClientTicket_Item.File> files, int position) {
        if (files != null && files.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("imagePos", position);
            bundle.putParcelableArrayList("imagURLList", (ArrayList) files);
            Intent intent = new Intent(getActivity(), ViewMultipleImageActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    public void openDocument(String docURl,String docType) {
        if (!docURl.contains("http://") && !docURl.contains("https://")) {
            docURl = RestClient.SERVER_APIURL_IMAGE + docURl;
        }

        Uri file = Uri.parse(docURl);
        System.out.println("File uri : " + file);

        final Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfOpenintent.setDataAndType(file, docType);

        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            String title = getResources().getString(R.string.app_name);
            new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle)
                    .setTitle(title)
                    .setMessage("No supported application found for this file format, Used default browser?")
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retries the same intent with the BROWSABLE category, so an
                                    // app that can open links can take it.
                                    pdfOpenintent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    pdfOpenintent.setData(file);
                                    getActivity().startActivity(pdfOpenintent);
                                }
                            })
                    .setNegativeButton(android.R.string.no,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        }
    }
    /**
     * Handles the results of both pickers. Each adds the new files to imagesUpList and to the
     * grid, then saves everything pending as a draft.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE) {
                // The comment-with-images picker returns its files under "msgcameraimage".
                TicketItemParam ticketItemParam = data.getParcelableExtra("msgcameraimage");
                Common_Utils.LOG("onActivityResult: " + ticketItemParam.getAttachment().get(0).getPath());
                // An empty list gets the placeholder first, so new images start at grid index 1 as
                // they do after a load in edit mode.
                if (shop_image_list.isEmpty()) {
                    shop_image_list.add(new EDORImage(null, null, null, false));
                }
                if (ticketItemParam!=null
                        &&ticketItemParam.getAttachment()!=null) {
                    for (int i = 0; i <ticketItemParam.getAttachment().size() ; i++) {

                        // Each file goes both into the upload list and into the grid. Its local
                        // path serves as both the URL and the id until the server's reload
                        // replaces it.
                        imagesUpList.add(ticketItemParam.getAttachment().get(i));
                        EDORImage edorImage = new EDORImage();
                        edorImage.setShpImageUrl(ticketItemParam.getAttachment().get(i).getPath());
                        edorImage.setShpImgId(ticketItemParam.getAttachment().get(i).getPath());
                        shop_image_list.add(edorImage);

                    }

                }Common_Utils.LOG("onActivityResult12: "+shop_image_list.toString());
                // Every pick is saved at once as a draft carrying all pending files; as a draft,
                // showSuccess reloads the grid.
                EODRDataRequest eodrDataRequest = new EODRDataRequest();
                eodrDataRequest.setStatus("draft");
                status = "draft";
                eodrDataRequest.setImages(imagesUpList);
                getEODRRequest(eodrDataRequest);
                // Shows the local images at once, before the save returns.
                sellerShopImageListAdapter.notifyDataSetChanged();
            } else if (requestCode == MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT) {
                // The multiple-image picker returns plain file paths under "image_list"; with no
                // list, nothing changes and nothing is sent.
                ArrayList<String> toDwnloads = data.getStringArrayListExtra("image_list");
                System.out.println("data" + data.toString());

                if (toDwnloads == null) {
                    return;
                }
                if (toDwnloads != null) {
                    if (shop_image_list.isEmpty()) {
                        shop_image_list.add(new EDORImage(null, null, null, false));
                    }
                    for (int i = 0; i < toDwnloads.size(); i++) {
                        String filegallery = toDwnloads.get(i).toString();
                        Common_Utils.LOG("onActivityResult: 6--"+filegallery);
                        System.out.println("shop images :" + filegallery);

                        // Each path becomes a File for upload and a grid item. The item's id is
                        // the loop index as text, so the second path in one pick gets "1".
                        File file = new File(filegallery);
                        Uri uri = Uri.fromFile(file);
                        imagesUpList.add(file);
                        EDORImage edorImage = new EDORImage();
                        edorImage.setShpImageUrl(uri.getPath());
                        edorImage.setShpImgId(String.valueOf(i));
                        shop_image_list.add(edorImage);

                    }

                    Common_Utils.LOG("onActivityResult123: "+shop_image_list.size()+"  "+shop_image_list.toString());
                    // As with the other picker, everything pending is sent as a draft, and
                    // showSuccess then reloads the grid from the server.
                    EODRDataRequest eodrDataRequest = new EODRDataRequest();
                    eodrDataRequest.setStatus("draft");
                    status = "draft";
                    eodrDataRequest.setImages(imagesUpList);
                    getEODRRequest(eodrDataRequest);
                    sellerShopImageListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks the ticket presenter to load the comments for the given ticket id.
     */
    public void notifyUpdate(String ticketId) {
        ticketPresenter.getComment(ticketId);
    }

    /**
     * Asks for storage read, storage write and camera together. A grant does nothing further here;
     * a denial or a permanent denial opens the settings dialog.
     */
    public final void getPermissionInfo() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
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
     * Asks only for the camera. A grant moves straight on to the picker, and a denial opens the
     * settings dialog.
     */
    @Override
    public void getPermissionCamera() {
        askCompactPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionResult() {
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
     * Waits 700 ms, then opens the multiple-image picker; its result comes back under
     * INTENT_REQUEST_GET_IMAGES_MT.
     */
    public final void getImages() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), MultipleImageSelectionActivity.class);
                startActivityForResult(intent, MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT);
            }
        }, 700L);

    }

    /**
     * Entry point for other code that holds a report; it simply reloads this grid with it.
     */
    public void sendData(EODRData eodrData){
        updateData(eodrData);
    }

    /**
     * Rebuilds the grid from a report. The grid list is cleared; each task list is replaced only
     * when the report carries it; assets changes only when the report has a non-empty value; the
     * placeholder is added when the mode contains "edit". Server images are then added in reverse,
     * so images [A, B, C] become [placeholder, C, B, A]. Exceptions are printed, and the adapter
     * is notified even when eodrData is null.
     */
    public void updateData(EODRData eodrData){
        if (eodrData!=null) {
            try {
            if (shop_image_list!=null) {
                        shop_image_list.clear();
                    }
            if (eodrData.getTaskCompletedToday()!=null){
                if (myList!=null) {
                    myList.clear();
                }
                Common_Utils.LOG("updateData:com "+eodrData.getTaskCompletedToday());

                // clear followed by addAll replaces the old tasks rather than adding to them.
                myList.addAll(eodrData.getTaskCompletedToday());
                Common_Utils.LOG("updateData:com1 "+myList);
            }


            if (eodrData.getTaskForTomorrow()!=null){
                if (myList1!=null) {
                    myList1.clear();
                }
                myList1.addAll(eodrData.getTaskForTomorrow());
                Common_Utils.LOG("updateDaaata: "+myList1);

            }if (Common_Utils.isNotNullOrEmpty(eodrData.getApAssestOnsite())) {
                this.assets = eodrData.getApAssestOnsite();
            }
            if (Common_Utils.isNotNullOrEmpty(type)) {
                if (type.contains("edit")) {
                    shop_image_list.add(new EDORImage(null, null, null, false));
                }
            }
            // Pending local files are dropped once the server's image list is known, since those
            // files now appear among the server images.
            if (eodrData.getImages()!=null) {
                if (imagesUpList!=null) {
                    imagesUpList.clear();
                }
                Common_Utils.LOG("updateData: image "+eodrData.getImages().toString());

                for (int i = eodrData.getImages().size() - 1; i >= 0; i--) {
                    // Each item is built from the server image's name and link, so the delete flow
                    // later reads back a value the server supplied.
                    shop_image_list.add(new EDORImage(eodrData.getImages().get(i).getName(), " ", eodrData.getImages().get(i).getLink(), false));
                }

            }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

        // Runs outside the null check, so the grid is redrawn even when no report was passed.
        sellerShopImageListAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads eodr_id because showSuccess may just have stored the id of a newly created report.
     * The "onrefresh" request's result arrives in getEODRDetailsResult, and a failure arrives in
     * showEODRDetaialError.
     */
    @Override
    public void onRefresh() {
        try {
            eodrId = securePreferences.getString("eodr_id");
            Common_Utils.LOG("onRefresh: " + eodrId);
            GetEODRequest getEODRequest = new GetEODRequest();
            getEODRequest.setEodrID(eodrId);
            eodrPresenter.getEODRDetails("onrefresh", getEODRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Fills the grid from the loaded report, then stops both the swipe spinner and the progress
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
     * Stops both progress indicators first. An "EODR not found" message in edit mode leaves the
     * grid with just the placeholder, so a new report can be started. Any other message is shown
     * as a toast. A visible selection bar is hidden and a reload is started.
     */
    @Override
    public void showEODRDetaialError(String message) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
        Common_Utils.LOG("showEODRDetaialError: "+message);
        if (Common_Utils.isNotNullOrEmpty(message)
                &&message.contains("EODR not found")){
            if (Common_Utils.isNotNullOrEmpty(type)) {
                        if (type.contains("edit")) {
                            if (shop_image_list != null) {
                                shop_image_list.clear();
                            }

                            shop_image_list.add(new EDORImage(null, null, null, false));


                           sellerShopImageListAdapter.notifyDataSetChanged();
                        }
                    }

        }else {
            Common_Utils.showToast(message);
        }

        if (selectionItem!=null) {
            if (selectionItem.getVisibility() != View.GONE) {
                selectionItem.setVisibility(View.GONE);
                Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
                //refresh ui
                onRefresh();
            }
        }

    }

    /**
     * Stores the shift and report ids that the server returned, so the next getEODRRequest updates
     * instead of creating. It then clears the grid and the pending files. After a draft whose
     * message contains "updated", it shows the message and reloads through onRefresh. After a
     * final submit, it waits three seconds and then shows the closing dialog.
     */
    @Override
    public void showSuccess(EODRResponseData eodrResponseData) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (eodrResponseData != null) {
            if (eodrResponseData.getData() != null) {
                EODRData eodrData = eodrResponseData.getData();
                if (Common_Utils.isNotNullOrEmpty(eodrData.getShiftID())) {
                    // Keeps the stored shift id in step with the server's.
                    securePreferences.put("shift_id", eodrData.getShiftID());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrData.getId())) {
                    Common_Utils.LOG("onRefreshEODRSave:4 Edit" + eodrData.getId());
                    // After the first create this id makes every later save an update.
                    securePreferences.put("eodr_id", eodrData.getId());
                }
                // Both lists are emptied here; the reload through onRefresh fills the grid again
                // from the server.
                if (shop_image_list != null) {
                    shop_image_list.clear();
                }
                if (imagesUpList!=null) {
                    imagesUpList.clear();
                }
                if (Common_Utils.isNotNullOrEmpty(status)) {
                    if (status.equalsIgnoreCase("draft")) {
                        // Draft saves hide the progress dialog at once; final submits hide it only
                        // after the delay.
                        Common_Utils.hideProgress();
                        if (eodrResponseData!=null
                                &&eodrResponseData.getStatus()!=null) {
                            if (Common_Utils.isNotNullOrEmpty(eodrResponseData.getStatus().getMessage())) {
                                // The grid is reloaded only when the server's message contains
                                // "updated".
                                if (eodrResponseData.getStatus().getMessage().contains("updated")) {
                                    Common_Utils.LOG("showSuccess:121 "+eodrResponseData.getStatus().getMessage());
                                    Toast.makeText(context, "" + eodrResponseData.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                                    Common_Utils.LOG("showSuccess: "+selectionItem.getVisibility()+"   "+0);
                                    // The bar is hidden first if it is showing, and the grid is
                                    // reloaded either way.
                                    if (selectionItem.getVisibility() == View.VISIBLE) {
                                        selectionItem.setVisibility(View.GONE);
                                        Common_Utils.animate_view(R.anim.screen_push_up_out, selectionItem);
                                        //refresh ui
                                        onRefresh();
                                        Common_Utils.LOG("showSuccess:122 "+eodrResponseData.getStatus().getMessage());
                                    } else {
                                        onRefresh();
                                        Common_Utils.LOG("showSuccess:123 "+eodrResponseData.getStatus().getMessage());
                                    }
                                }

                            }
                        }
                    }else if (Common_Utils.isNotNullOrEmpty(status)){
                        if (status.equalsIgnoreCase("final")){
                            // The three-second delay happens before the progress dialog is hidden
                            // and the closing dialog appears.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Common_Utils.hideProgress();
                                    showDialog(getActivity(),eodrResponseData
                                            .getStatus().getMessage());
                                }
                            }, 3000);


                        }
                    }

                }

            }


        }


    }

    /**
     * Receives the copy list from the presenter; the data is not used here, and only the progress
     * dialog is hidden.
     */
    @Override
    public void showCopyList(List<EODRData> data) {
        Common_Utils.hideProgress();
    }

    /**
     * Hides the progress dialog and shows the copy error as a toast.
     */
    @Override
    public void showCopyError(String errorMessage) {
        Common_Utils.hideProgress();
        Toast.makeText(context, "" + errorMessage, Toast.LENGTH_SHORT).show();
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
     * Nothing is sent without a shift id. With a stored report id, the request updates that
     * report. Without one, the shift id is put on the request and a new report is created. For
     * example, the first save of a new shift creates the report, showSuccess stores its id, and
     * every later save updates it.
     */
    public void getEODRRequest(EODRDataRequest eodrRequest) {
        Common_Utils.LOG("shiftID: 1"+shiftID+"     "+eodrRequest.toString());

        if (eodrRequest != null && Common_Utils.isNotNullOrEmpty(shiftID)) {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                Common_Utils.LOG("shiftID: 11"+ eodrRequest.toString());
                Common_Utils.LOG("shiftId: 1"+ shiftID+"     "+eodrRequest.toString());
                eodrPresenter.updateEODR(eodrId, eodrRequest);
            } else {
                eodrRequest.setShiftID(shiftID);
                Common_Utils.LOG("shiftId: 1"+ shiftID+"     "+eodrRequest.toString());

                eodrPresenter.createEODR(shiftID, eodrRequest);
            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull @NotNull String[] permissions,
                                           @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 333 && grantResults.length > 0) {
            int firstResult = grantResults[0];
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            }
        }

    }
    /**
     * Shows the server's final message in a custom dialog that cannot be cancelled. Any exception
     * while building the dialog is printed and nothing is shown.
     */
    public void showDialog(Activity activity,String msg) {
        try {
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

                    // Switching the stored mode to "view" before finishing means the report opens
                    // read-only the next time.
                    securePreferences.put("type", "view");
                    getActivity().finish();

                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_image_upload1;
    }

}
