/*
 * Lets the user collect local images in a grid up to AppConstant.IMAGE_SELECTION_LIMIT, mark them
 * with long presses, and delete the marked ones. init runs from onViewCreated and creates
 * shop_image_list, then hands that same list to an ImageListAdapter in "edit" mode. From then on
 * the fragment changes the list and calls notifyDataSetChanged to redraw. Tapping the cell one
 * past the images, or btn_action, asks for camera and storage permissions and then opens
 * MultipleImageSelectionActivity, and onActivityResult appends the paths it returns. Deletion runs
 * onDeleteAlert → delImageDemo → removeImage, which also refreshes the Upload button and the
 * selection count bar.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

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
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class ImageUploadFragment extends BaseFragment {


    /**
     * Returns a new instance with no arguments; all state is built in init.
     */
    public static ImageUploadFragment newInstance() {
        ImageUploadFragment searchByOnMapFragment = new ImageUploadFragment();

        return searchByOnMapFragment;
    }


    @BindView(R.id.selection_item)
    public LinearLayout selectionItem;
    @BindView(R.id.card_view)
    public CardView cardView;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    @BindView(R.id.s_count)
    public TextView sCount;
    @BindView(R.id.imageview)
    public ImageView imageView;
    @BindView(R.id.grid_view)
    public ExpandableHeightGridView gridView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;

    @BindString(R.string.retry)
    public String strRetry;
    public Context context;
    @BindView(R.id.btn_action)
    public Button btnAction;
    public Activity activity;

    /**
     * Shared with the adapter as its row_list. It must exist before setAdapter runs, and init
     * guarantees that order.
     */
    public List<EDORImage> shop_image_list;
    public ImageListAdapter sellerShopImageListAdapter;
    public String seller_id;

    @Override
    public int getLayout() {
        return R.layout.fragment_image_upload;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity and context are captured before init because the adapter, dialogs, Glide and
        // permission dialogs all use them.
        activity = getActivity();
        context = activity;
        init();
    }


    public final void init() {
        // The selection bar stays hidden until getcheckcount finds a selected image.
        selectionItem.setVisibility(View.GONE);
        //Setting the swipe refresh layout
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        // The list is created here, not in setAdapter, and is handed to the adapter set up right
        // after it.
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
        sellerShopImageListAdapter = new ImageListAdapter(context, shop_image_list, "edit");

        gridView.setAdapter(sellerShopImageListAdapter);
        gridView.setExpanded(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size falls one cell past the images; it opens the
                // picker while the list holds fewer images than the limit.
                if (shop_image_list.size() == position) {
                    if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                        getCameraPermissionInfo();
                    } else {
                        Common_Utils.showToast("Limit is exceed!");
                    }

                } else {
                    // Any other position opens the gallery, with the grid position used directly
                    // as the index into shop_image_list.
                    showImageView(position);

                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // On the cell one past the images, a long press follows the same picker-or-limit
                // rule as a tap. On an image cell it toggles that image's selection instead.
                if (shop_image_list.size() == position) {
                    if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                        getCameraPermissionInfo();
                    } else {
                        Common_Utils.showToast("Limit is exceed!");
                    }

                } else {
                    // getcheckcount updates the count bar from the new flags, and
                    // notifyDataSetChanged then redraws each cell's remove overlay.
                    if (sellerShopImageListAdapter.getItem(position).getSelected() == false) {
                        sellerShopImageListAdapter.getItem(position).setSelected(true);
                    } else {
                        sellerShopImageListAdapter.getItem(position).setSelected(false);
                    }
                    getcheckcount();
                    sellerShopImageListAdapter.notifyDataSetChanged();

                }
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
    }


    public final void showImageView(int position) {
        Common_Utils.viewMultipleImageGallery(position,shop_image_list,context);
    }

    public final void getSelectionSize() {
        shop_image_list.size();
    }

    /**
     * Counts the selected images, shows the count in sCount and returns it. For example, 5 images
     * with 2 selected show "2". The bar animates in only when it goes from hidden to shown, and
     * animates out only when the count drops to 0.
     */
    public final int getcheckcount() {
        int count = 0;
        int i = 0;
        while (i < shop_image_list.size()) {
            if (shop_image_list.get(i).getSelected() == true) {
                count = count + 1;
            }
            i++;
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
     * The action button starts the same permission-then-picker flow as the add cell.
     */
    @OnClick(R.id.btn_action)
    public void saveData() {
        getCameraPermissionInfo();
    }

    @OnClick(R.id.img_delete)
    public void delImage() {
        onDeleteAlert();

    }

    /**
     * Runs from the Yes button of onDeleteAlert; the actual removal happens in removeImage.
     */
    public final void delImageDemo() {
        for (EDORImage image : shop_image_list) {
        }
        removeImage();
    }


    /**
     * All three permissions are requested together. Granting them opens the picker, while a plain
     * denial and "never ask again" both lead to the settings dialog.
     */
    public final void getCameraPermissionInfo() {
        askCompactPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionResult() {
            @Override
            public void permissionGranted() {
                getImages();
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(activity, PermissionDialogView.MEDIA_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                // user has check 'Never ask again'
                // Open settings dialog
                PermissionDialogView.gotoSettingsDialog(activity, PermissionDialogView.MEDIA_PERMISSION);
            }
        });

    }

    @SuppressLint("ResourceAsColor")
    public final void getImages() {
        Intent intent = new Intent(getActivity(), MultipleImageSelectionActivity.class);
        // The picker is started from the host activity with INTENT_REQUEST_GET_IMAGES_MT, the
        // request code that onActivityResult checks in its second branch.
        getActivity().startActivityForResult(intent, MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {

            // Request code 13 delivers a Parcelable array of URIs under the extra key below; the
            // method returns early when that array is absent.
            if (requestCode == 13) {
                Parcelable[] parcelableUris = data.getParcelableArrayExtra("nl.changer.changer.nl.polypicker.extra.selected_image_uris");

                if (parcelableUris == null) {
                    return;
                }

                //Java doesn't allow array casting, this is a little hack
                Uri[] uris = new Uri[parcelableUris.length];
                System.arraycopy(parcelableUris, 0, uris, 0, parcelableUris.length);
                int i = 0;
                for (Uri uri : uris) {
                    // Each URI is loaded into imageView in turn, so the view ends up showing the
                    // last one in the batch.
                    Glide.with(context)
                            .load(uri.getPath()).asBitmap().override(300, 300)
                            .fitCenter()
                            .into(imageView);
                    // The limit is checked for each item. If the list is one below the limit and
                    // three are picked, the first is added and each of the other two shows the
                    // toast.
                    if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                        EDORImage s_image = new EDORImage();
                        s_image.setShpImageUrl(uri.getPath());
                        // The id is the item's position within this batch, so ids restart at 0 on
                        // each result and can repeat across batches.
                        s_image.setShpImgId(String.valueOf(i));
                        shop_image_list.add(s_image);
                    } else {
                        Common_Utils.showToast("Only 10 images allowed.");
                    }
                    i++;
                }
                shop_image_list.size();
                showUploadBtn(shop_image_list);
                sellerShopImageListAdapter.notifyDataSetChanged();
                getSelectionSize();
            } else if (requestCode == MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT) {
                // Get a list of picked images
                ArrayList<String> images = (ArrayList<String>) data.getStringArrayListExtra("image_list");
                System.out.println("data" + data.toString());
                // A result with no image list returns before the grid or the button is touched.
                if (images == null) {
                    return;
                }
                if (images != null) {
                    int i = 0;
                    new ArrayList<Uri>();
                    for (String imageString : images) {
                        String path = imageString.toString();
                        System.out.println("shop images :" + path);
                        // Each path is turned into a file Uri and read back with getPath, so what
                        // gets stored is a file path.
                        Uri finale = Uri.fromFile(new File(path));
                        if (shop_image_list.size() < AppConstant.IMAGE_SELECTION_LIMIT) {
                            EDORImage s_image = new EDORImage();
                            s_image.setShpImageUrl(finale.getPath());
                            s_image.setShpImgId(String.valueOf(i));
                            shop_image_list.add(s_image);
                        } else {
                            Common_Utils.showToast("you can upload only ten images");
                        }
                        i++;
                    }
                    shop_image_list.size();

                    // The Upload button is updated before the redraw so it matches the new
                    // contents.
                    showUploadBtn(shop_image_list);
                    sellerShopImageListAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Iterator.remove is used so items can be dropped while walking the list; calling list.remove
     * inside a for-each would throw ConcurrentModificationException. Afterwards the grid, the
     * Upload button and the count bar are refreshed, and the bar hides because no selected items
     * remain.
     */
    public final void removeImage() {
        if (!shop_image_list.isEmpty()) {
            Iterator<EDORImage> iter = shop_image_list.iterator();
            while (iter.hasNext()) {
                EDORImage image = iter.next();
                if (image.getSelected()) {
                    System.out.println("remove from client " + image.getShpImageUrl());
                    iter.remove();
                }
            }
        }
        sellerShopImageListAdapter.notifyDataSetChanged();
        showUploadBtn(shop_image_list);
        getcheckcount();
        getSelectionSize();
    }

    public final void onDeleteAlert() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alert.setTitle(AppConstant.App_Name);
        alert.setMessage("Do you want to delete selected image(s)?");
        // The dialog cannot be dismissed by tapping outside it, so the user must choose Yes or No.
        alert.setCancelable(false);

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                delImageDemo();
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * The button is shown with the label "Upload" only when the list is not empty and at least one
     * path contains "/storage". For example, ["/storage/a.jpg"] shows it, while an empty list
     * hides it.
     */
    public final void showUploadBtn(List<EDORImage> shop_image_list) {
        if (shop_image_list.size() > 0 && checkNewFiles(shop_image_list)) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("Upload");
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * The loop stops at the first path containing "/storage"; paths that are null or empty are
     * skipped.
     */
    public final boolean checkNewFiles(List<EDORImage> shop_image_list) {
        boolean isUpload = false;
        for (EDORImage image : shop_image_list) {
            String shpImageUrl = image.getShpImageUrl();
            if (Common_Utils.isNotNullOrEmpty(shpImageUrl) && shpImageUrl.contains("/storage")) {
                isUpload = true;
                break;
            }
        }
        return isUpload;
    }

    public final void getImageRequest(String seller_id, String onrefresh) {
    }
}
