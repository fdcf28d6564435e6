/*
 * Shows attachments passed in the launching intent as a swipeable pager, starting at a given
 * index, with the toolbar title showing the current page out of the total. onCreate reads the
 * start index, the URL list and a parallel flag list, builds ImageAdapter and registers the
 * activity as page listener. onPageSelected then stores the new index and refreshes the title
 * through showCount. Each page inflates the gallery layout, shows only its image section and loads
 * the URL through one of two Common_Utils loaders chosen by the page's flag. openDocument and
 * openVideo hand a file to another app or to ViewVideoActivity.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ViewVideoActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.TouchImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;

public class ViewMultipleImageActivityEODR extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.pager)
    public CustomViewPager viewPager;
    public Toolbar toolbar;
    /**
     * Zero-based index of the page on screen; showCount displays it plus one.
     */
    public int position;
    public ImageAdapter adapter;
    public ArrayList<String> list_image;
    /**
     * Parallel to list_image: the entry at the same index decides how that page's image is loaded.
     */
    public ArrayList<String> flag_List;


    @Override
    public int getLayout() {
        return R.layout.activity_imageview_multiple;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringArrayListExtra returns null when the extra is absent, so this list can end up
        // null, which showCount treats as no attachments.
        list_image = new ArrayList<>();
        toolbar = getToolbar();
        // Any exception in this block, such as missing extras or a null flag list, is printed and
        // leaves the pager without an adapter or listener.
        try {
            position = getIntent().getExtras().getInt("imagePos");
            list_image = getIntent().getStringArrayListExtra("imagURLList");
            flag_List = getIntent().getStringArrayListExtra("flagList");
            String s = "ImageList: " + flag_List.toString();
            adapter = new ImageAdapter(list_image, flag_List);
            viewPager.setAdapter(adapter);
            // The listener is registered only after this jump, so no page callback fires for it
            // and showCount is called explicitly below.
            viewPager.setCurrentItem(position);
            viewPager.setOnPageChangeListener(this);
            showCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With position 2 and five URLs the title is "Attachments 3/5"; a null or empty list gives
     * "Attachment".
     */
    public final void showCount() {
        String count;
        if (list_image == null || list_image
                .isEmpty()) {
            toolbar.setTitle("Attachment");
        } else {
            count = String.valueOf(list_image.size());
            String title = position + 1 + "/" + count;
            toolbar.setTitle("Attachments " + title);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        position = i;
        showCount();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Holds one page's views and is stored as that page view's tag.
     */
    public static class ViewHolder {
        public TouchImageView touchImageView;
        public LinearLayout lvImageview, lvVideoview, lvWebview;
    }

    public class ImageAdapter extends PagerAdapter {
        public ArrayList<String> list_img;
        public ArrayList<String> flagList;

        public ImageAdapter(ArrayList<String> list_img, ArrayList<String> flagList) {
            this.list_img = list_img;
            this.flagList = flagList;
        }

        @Override
        public int getCount() {
            return list_img.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches a page to its view.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = getLayoutInflater().inflate(R.layout.activity_galleryview, container,
                    false);
            // A new holder and view are inflated for every page; nothing is reused between pages.
            ViewHolder holder = new ViewHolder();
            WebView mWebView = itemView.findViewById(R.id.webview);
            holder.touchImageView = itemView.findViewById(R.id.img_detail);

            ImageView img_preview = itemView.findViewById(R.id.img_preview);
            TextView txt_filename = itemView.findViewById(R.id.txt_filename);
            Button btn_open = itemView.findViewById(R.id.btn_open);
            holder.lvImageview = itemView.findViewById(R.id.lv_imageview);
            holder.lvVideoview = itemView.findViewById(R.id.lv_videoview);
            holder.lvWebview = itemView.findViewById(R.id.lv_document);

            itemView.setTag(holder);
            // ImageFile
            try {
                // Every page shows the image section; the video and document sections are always
                // hidden here.
                holder.lvImageview.setVisibility(View.VISIBLE);
                holder.lvVideoview.setVisibility(View.GONE);
                holder.lvWebview.setVisibility(View.GONE);
                String filename = list_img.get(position);
                String s = "openAttachmnet:1 " + filename + "    " + (!flagList.isEmpty() && Common_Utils.isNotNullOrEmpty(flag_List.get(position)) ? flag_List.get(position) : "");
                // An empty or null filename leaves the image view without any load call.
                if (Common_Utils.isNotNullOrEmpty(filename)) {
                    // A flag containing "true" selects getImageFromServer; an empty flag list, an
                    // empty flag or any other value falls through to loadImageFromUrl.
                    if (!flagList.isEmpty() && Common_Utils.isNotNullOrEmpty(flag_List.get(position)) && flag_List.get(position).contains("true")) {
                        Common_Utils.getImageFromServer(holder.touchImageView, filename, R.drawable.image_default);
                    } else {
                        Common_Utils.loadImageFromUrl(filename, holder.touchImageView, R.drawable.image_default);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The pager expects the page to be added to the container here, and the returned view
            // becomes the key checked in isViewFromObject.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view returned by instantiateItem, so this removes the same page that
            // was added.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Opens the file in an external viewer, offering the browser if no viewer is found.
     */
    public void openDocument(String url, final String mime_type) {
        Uri path;
        // contains matches the scheme anywhere in the string; any other value is treated as a path
        // under RestClient.SERVER_APIURL_IMAGE, so "docs/a.pdf" becomes that base followed by
        // "docs/a.pdf".
        if (url.contains("http://") || url.contains("https://")) {
            path = Uri.parse(url);
        }else {
            path = Uri.parse(RestClient.SERVER_APIURL_IMAGE + url);
        }
        System.out.println("File uri : " + path);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Matching uses both the URI and the given MIME type, so an app must accept this type to
        // be chosen.
        pdfOpenintent.setDataAndType(path, mime_type);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            final String app_name = getResources().getString(R.string.app_name);
            new AlertDialog.Builder(ViewMultipleImageActivityEODR.this, R.style.MyAlertDialogStyle)
                    .setTitle(app_name)
                    .setMessage("No supported application found for this file format, Used default browser?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // setData clears the type set earlier, so the retried intent is
                            // matched by URI alone with the browsable category and a browser can
                            // take it.
                            pdfOpenintent.addCategory(Intent.CATEGORY_BROWSABLE);
                            pdfOpenintent.setData(path);
                            startActivity(pdfOpenintent);
                        }

                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        }
    }

    /**
     * Starts ViewVideoActivity with the URL and title as extras named video_url and video_title.
     */
    public void openVideo(String videoUrl, String videoTitle) {
        // Launch Video Activity
        Intent intent = new Intent(ViewMultipleImageActivityEODR.this, ViewVideoActivity.class);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("video_title", videoTitle);
        startActivity(intent);
    }
}
