/*
 * Manages a grid of image entries for an upload screen, with shop_image_list as the one list that
 * the grid adapter, the upload button, the selection bar and the delete flow all read and change.
 * Tapping the cell at the position equal to the list size asks for camera and storage permissions
 * and then opens a multi-image picker. onActivityResult appends the returned paths to the list, up
 * to AppConstant.IMAGE_SELECTION_LIMIT. Long-press toggles an entry's selected flag, getcheckcount
 * turns that into the count bar, and a confirmed delete removes the selected entries and refreshes
 * the button, the bar and the free-slot count. saveData refuses while anything is selected, then
 * checks the total size of local files before passing them to addAllImages.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.ImagesUpload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EDORImage;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.MultipleImageSelectionActivity;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload.ImageListAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class ImageUploadFragment extends BaseFragment {
    @BindString(R.string.retry)
    public String strRetry;

    @BindView(R.id.imageview)
    public ImageView imageView;
    @BindView(R.id.grid_view)
    public ExpandableHeightGridView gridView;
    @BindView(R.id.btn_action)
    public Button btnAction;
    @BindView(R.id.card_view)
    public CardView cardView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.s_count)
    public TextView sCount;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    @BindView(R.id.selection_item)
    public LinearLayout selectionItem;
    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    /**
     * Entries shown in the grid; setAdapter hands this list to the adapter, and each add or remove
     * here is followed by notifyDataSetChanged so the grid redraws.
     */
    public List<EDORImage> shop_image_list;

    /**
     * Passed to refresh requests and to addAllImages; nothing in this class assigns it, so it
     * stays null unless set from outside.
     */
    public String seller_id;
    public Activity activity;
    public Context context;
    public int shopImageSize;
    /**
     * This is the number of slots still free out of 10. It is recomputed by getSelectionSize.
     */
    public int selection_size = 10;

    public ImageListAdapter sellerShopImageListAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in fields because the adapter, Glide, the progress call and the permission dialogs
        // use them later, after this callback has returned.
        activity = getActivity();
        context = getContext();

        init();
    }

    public ImageUploadFragment() {
    }

    public static ImageUploadFragment newInstance() {
        return new ImageUploadFragment();
    }

    public final void init() {
        // The bar starts hidden, and getcheckcount compares against the current visibility, so the
        // first selection plays the push-down animation.
        selectionItem.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);

        // A fresh list is made before setAdapter so that the adapter and the click handlers work
        // on the same instance.
        shop_image_list = new ArrayList<>();
        setAdapter();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getImageRequest(seller_id, "onrefresh");
            }
        });
    }

    public void setAdapter() {
        // The adapter is built in "edit" mode over the current list.
        sellerShopImageListAdapter = new ImageListAdapter(context, shop_image_list, "edit");
        gridView.setAdapter(sellerShopImageListAdapter);
        gridView.setExpanded(true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // A position equal to the list size lies past the last entry and is treated as the
                // add cell; for example, with 3 images, positions 0 to 2 open an image and
                // position 3 starts the picker.
                if (shop_image_list.size() == i) {

                    // The picker opens only while the list holds fewer images than the limit. The
                    // per-image cap is enforced later in onActivityResult.
                    if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                        getCameraPermissionInfo();
                    } else {
                        Common_Utils.showToast("Limit is exceed!");
                    }
                } else {
                    showImageView(i);
                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {
                if (shop_image_list.size() == i) {

                    if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                        getCameraPermissionInfo();
                    } else {
                        Common_Utils.showToast("Limit is exceed!");
                    }
                } else {
                    // Flips the flag on the entry, then recounts so the bar is updated before the
                    // grid redraws the selection.
                    if (!sellerShopImageListAdapter.getItem(i).getSelected()) {
                        sellerShopImageListAdapter.getItem(i).setSelected(true);
                    } else {
                        sellerShopImageListAdapter.getItem(i).setSelected(false);
                    }
                    getcheckcount();
                    sellerShopImageListAdapter.notifyDataSetChanged();
                }
                // Returning true consumes the long press, so AdapterView does not also deliver a
                // normal click for it.
                return true;
            }
        });
    }

    /**
     * Free slots are 10 minus the entries held; for example, 7 images leave 3.
     */
    public final void getSelectionSize() {
        int size = 10;
        selection_size = size - shop_image_list.size();
    }

    /**
     * Counts the selected entries and shows the bar with that number, or hides it when the count
     * is zero. The animation plays only when visibility actually changes, so repeated calls do not
     * replay it. saveData uses the returned count.
     */
    public final int getcheckcount() {
        int count = 0;
        for (int i = 0; i < shop_image_list.size(); i++) {
            if (shop_image_list.get(i).getSelected()) {
                count++;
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

    public void saveData() {
        // Selection exists only for deleting, so any selected entry blocks saving.
        if (getcheckcount() > 0) {
            Common_Utils.showToast("Selection is only for delete images.");
        } else if (getFileSizeValidate(shop_image_list)) {
            // When no local file is waiting, the button is hidden and nothing is uploaded.
            if (!checkNewFiles(shop_image_list)) {
                btnAction.setVisibility(View.GONE);
            } else {
                // Only entries whose path contains "/storage" go to addAllImages.
                addAllImages(getFileUploads(shop_image_list), seller_id);
            }
        } else {
            Common_Utils.showToast("You can upload maximum 50MB of Images");
        }
    }

    @OnClick(R.id.img_delete)
    public void delImage() {
        onDeleteAlert();
    }

    public final void delImageDemo() {
        for (EDORImage image : shop_image_list) {
        }
        // Removes every entry whose selected flag is set.
        removeImage();
    }

    public final void getCameraPermissionInfo() {
        // All three permissions are requested together. The denied and forever-denied callbacks
        // both lead to the same settings dialog.
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        askCompactPermissions(permissions, new PermissionResult() {
            @Override
            public void permissionGranted() {
                // The picker opens only from the granted callback.
                getImages();
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(
                        activity, PermissionDialogView.MEDIA_PERMISSION
                );
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(
                        activity, PermissionDialogView.MEDIA_PERMISSION
                );
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    public final void getImages() {
        Intent intent = new Intent(getActivity(), MultipleImageSelectionActivity.class);
        // The request is started on the host activity, not on the fragment, so the result goes to
        // the activity's onActivityResult; this fragment sees it only if the activity passes it
        // on.
        getActivity().startActivityForResult(intent, MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only successful results change the list, so a cancelled picker leaves everything as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 13) {
                Parcelable[] parcelableUris = data.getParcelableArrayExtra("nl.changer.changer.nl.polypicker.extra.selected_image_uris");

                // A null array means the extra was absent, and nothing is added.
                if (parcelableUris == null) {
                    return;
                }
                // Java doesn't allow array casting, so the elements are copied over
                Uri[] uris = new Uri[parcelableUris.length];
                System.arraycopy(parcelableUris, 0, uris, 0, parcelableUris.length);
                int count = 0;
                for (Uri uri : uris) {
                    // Every uri loads into the same preview view, so the preview ends on the last
                    // uri of the batch.
                    Glide.with(context).load(uri.getPath())
                            .asBitmap().override(300, 300).fitCenter()
                            .into(imageView);
                    // Once the limit is reached, each further uri only raises a toast and is not
                    // added.
                    if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {

                        EDORImage upstream = new EDORImage();

                        upstream.setShpImageUrl(uri.getPath());
                        // The id is the uri's index within this batch, not its place in the list;
                        // it is counted for skipped uris too, so ids repeat across batches.
                        upstream.setShpImgId(String.valueOf(count));
                        shop_image_list.add(upstream);

                    } else {
                        Common_Utils.showToast("Only 10 images allowed.");
                    }
                    count++;
                }
                showUploadBtn(shop_image_list);
                sellerShopImageListAdapter.notifyDataSetChanged();
                // Recomputes the free slots after the list has grown.
                getSelectionSize();
            }
            if (requestCode == MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT) {

                // In this branch the picker returns plain file paths as a string list under
                // "image_list".
                ArrayList<String> images = data.getStringArrayListExtra("image_list");

                System.out.println("data" + data.toString());
                if (images == null) {
                    return;
                }

                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        String attachment_path = images.get(i).toString();
                        System.out.println("shop images :" + attachment_path);

                        // Each path goes through File and Uri.fromFile, and getPath of that uri is
                        // what gets stored.
                        File file = new File(attachment_path);

                        Uri uri = Uri.fromFile(file);
                        if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                            EDORImage upstream = new EDORImage();

                            upstream.setShpImageUrl(uri.getPath());
                            // Uses the loop index as the id, so the same id scheme applies here as
                            // in the other branch.
                            upstream.setShpImgId(String.valueOf(i));
                            shop_image_list.add(upstream);

                        } else {
                            Common_Utils.showToast("you can upload only ten images");
                        }
                    }
                    showUploadBtn(shop_image_list);
                    sellerShopImageListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Keeps only entries with a non-empty path containing "/storage", the same test used by
     * checkNewFiles and getFileSizeValidate, and keeps them in list order.
     */
    public final List<EDORImage> getFileUploads(List<EDORImage> profileImageList) {
        List<EDORImage> image_list = new ArrayList<>();
        for (EDORImage doc : profileImageList) {
            if (Common_Utils.isNotNullOrEmpty(doc.getShpImageUrl()) &&
                    doc.getShpImageUrl().contains("/storage")) {
                image_list.add(doc);
            }
        }
        return image_list;
    }

    /**
     * File.length reports 0 for a path it cannot read, so such files add nothing to the total. The
     * sum is truncated to whole megabytes before the comparison: 52,428,799 bytes becomes 49 and
     * passes, while 52,428,800 bytes becomes 50 and fails.
     */
    public final boolean getFileSizeValidate(List<EDORImage> profileImageList) {
        long initialLenght = 0;
        for (EDORImage doc : profileImageList) {
            if (Common_Utils.isNotNullOrEmpty(doc.getShpImageUrl()) &&
                    doc.getShpImageUrl().contains("/storage")) {
                File imgFile = new File(doc.getShpImageUrl());
                long file_size = imgFile.length();
                initialLenght += file_size;
            }
        }

        long initailFileLenghtInMB = ((initialLenght / 1024) / 1024);

        System.out.println("image total size " + initailFileLenghtInMB + " " + initialLenght);

        if (initailFileLenghtInMB < 50) {
            String.valueOf(initailFileLenghtInMB);
            return true;
        } else {
            String.valueOf(initailFileLenghtInMB);
            return false;
        }
    }

    /**
     * With at least one entry, shows the shared progress indicator; with an empty list, only a
     * toast is shown.
     */
    public final void addAllImages(List<EDORImage> profileImageList, String userId) {
        if (profileImageList.size() > 0) {
            Common_Utils.showProgress(context);

        } else {
            Common_Utils.showToast("Please select images to upload");
        }
    }

    /**
     * Removal goes through the iterator because removing from the list inside a for-each loop
     * would throw ConcurrentModificationException. Afterwards the grid, the upload button, the bar
     * and the free slots are all refreshed; the bar hides because no selected entries remain.
     */
    public final void removeImage() {
        if (!shop_image_list.isEmpty()) {
            Iterator<EDORImage> iterator = shop_image_list.iterator();
            while (iterator.hasNext()) {
                EDORImage image = iterator.next();
                if (image.getSelected()) {
                    System.out.println("remove from client " + image.getShpImageUrl());
                    iterator.remove();
                }
            }
        }
        sellerShopImageListAdapter.notifyDataSetChanged();
        showUploadBtn(shop_image_list);
        getcheckcount();
        getSelectionSize();
    }

    /**
     * The dialog cannot be cancelled by tapping outside, so the user must choose. Yes dismisses
     * the dialog first and then deletes the selected entries.
     */
    public final void onDeleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(AppConstant.App_Name);
        builder.setMessage("Do you want to delete selected image(s)?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delImageDemo();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    public final void getImageRequest(final String seller_id, final String strStatus) {


    }

    public final void showImageView(int imageindex) {
    }

    /**
     * The button shows, labelled "Upload", only when at least one entry has a local "/storage"
     * path; otherwise it is hidden.
     */
    public final void showUploadBtn(List<EDORImage> profileImageList) {
        if (profileImageList.size() > 0 && checkNewFiles(profileImageList)) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("Upload");
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first entry with a local path; an empty list returns false.
     */
    public final boolean checkNewFiles(List<EDORImage> profileImageList) {
        for (EDORImage doc : profileImageList) {
            if (Common_Utils.isNotNullOrEmpty(doc.getShpImageUrl()) && doc.getShpImageUrl().contains("/storage")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayout() {
        // The layout whose ids the binding class resolves onto this fragment's fields.
        return R.layout.fragment_image_upload;
    }
}
