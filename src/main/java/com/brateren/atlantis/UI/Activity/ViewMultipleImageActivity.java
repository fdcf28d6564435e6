/*
 * Shows a list of attachments in a swipeable pager, one page per File passed in the launching
 * intent, and keeps the toolbar title at "Attachments n/total". onCreate reads the start index and
 * the list, builds an ImageAdapter and registers the activity as the page listener. Each page is
 * filled by openAttachmnet, which shows an image, video or document section depending on the MIME
 * type. Video pages hand off to ViewVideoActivity, and document pages fire a view intent through
 * openDocument. The position field is shared: onCreate and onPageSelected write it, and showCount
 * reads it.
 */
package com.brateren.atlantis.UI.Activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.brateren.atlantis.Pojo.ClientTicket_Item.File;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.TouchImageView;
import com.brateren.atlantis.UI.Custom_Widget.CustomViewPager;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;

public class ViewMultipleImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    /**
     * Read in onCreate after super.onCreate, so the binding class must have assigned it by then.
     */
    @BindView(R.id.pager)                                               public CustomViewPager viewPager;
    /**
     * Zero-based index of the visible page; the title shows position + 1.
     */
    public int                                                          position;
    public ArrayList<File>                                              list_image;
    public String                                                       videoPath;
    public String                                                       filePath;
    public ImageAdapter                                                 adapter;
    public Toolbar                                                      toolbar;

    @Override
    public int getLayout() {
        return R.layout.activity_imageview_multiple;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list_image=new ArrayList<>();
        toolbar = getToolbar();
        try{
            // getExtras() is null when the intent carries no extras; the exception lands in the
            // catch below, and the pager gets no adapter.
            position = getIntent().getExtras().getInt("imagePos");
            // Returns null when the extra is absent; the toString call below then throws into the
            // same catch.
            list_image=  getIntent().getParcelableArrayListExtra("imagURLList");
            String logA="ImageList: "+list_image.toString();

            adapter = new ImageAdapter(list_image);
            viewPager.setAdapter(adapter);
            // Called after setAdapter so that the index is checked against the adapter's count;
            // ViewPager clamps an out-of-range value to a valid page.
            viewPager.setCurrentItem(position);
            // The listener is attached after the initial setCurrentItem, so that first selection
            // does not reach onPageSelected and showCount is called explicitly below.
            viewPager.setOnPageChangeListener(this);

            showCount();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Title from position and list size, e.g. position 2 with 5 files gives "Attachments 3/5"; a
     * null or empty list gives "Attachment".
     */
    public final void showCount(){
        String sCount = "";
        if (list_image != null && !list_image.isEmpty()) {
            sCount =  String.valueOf(list_image.size());
            String curCount = String.valueOf(position + 1) + "/" + sCount;
            toolbar.setTitle("Attachments " + curCount);
        }else{
            toolbar.setTitle("Attachment");
        }
    }

    /**
     * Builds each page view on demand from the list; the view itself is the page key, so
     * isViewFromObject is an identity check.
     */
    public class ImageAdapter extends PagerAdapter {

        public ArrayList<File> list_img;

        public ImageAdapter(ArrayList<File> list_img) {
            this.list_img=list_img;
        }

        @Override
        public int getCount() {
            return  list_img.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with attachToRoot false so the explicit addView below is the only attach,
            // and the returned view is the same object destroyItem later removes.
            View itemView = inflater.inflate(R.layout.activity_galleryview, container, false);
            ViewHolder holder=new ViewHolder();
            WebView webDoc=(WebView)itemView.findViewById(R.id.webview);
            holder.touchImageView=(TouchImageView)itemView.findViewById(R.id.img_detail);
            holder.imgPreview =(ImageView)itemView.findViewById(R.id.img_preview);
            holder.txtFileName=(TextView)itemView.findViewById(R.id.txt_filename);
            holder.btnOpenFile=(Button)itemView.findViewById(R.id.btn_open);
            holder.lvImageview=(LinearLayout)itemView.findViewById(R.id.lv_imageview);
            holder.lvVideoview =(LinearLayout)itemView.findViewById(R.id.lv_videoview);
            holder.lvWebview=(LinearLayout)itemView.findViewById(R.id.lv_document);

            itemView.setTag(holder);
            try{
                // If filling the page fails, the error is logged and the page is still added,
                // showing whatever sections were already set.
                openAttachmnet(list_img.get(position),holder);
            }catch(Exception ema){
                ema.printStackTrace();
            }

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view returned by instantiateItem; the cast relies on the inflated
            // layout's root being a LinearLayout.
            container.removeView((LinearLayout) object);
        }

    }

    /**
     * References to one page's views, filled in instantiateItem and read by openAttachmnet to
     * choose and populate a section.
     */
    public static class ViewHolder {
        public ImageView                                                imgPreview;
        public LinearLayout                                             lvImageview,lvWebview,lvVideoview;
        public TouchImageView                                           touchImageView;
        public Button                                                   btnOpenFile;
        public TextView                                                 txtFileName;
    }

    /**
     * Shows one of three sections, chosen by substring match on the MIME type, with "image"
     * checked first and then "video"; anything else is a document. For example "video/mp4" takes
     * the video branch and "application/pdf" the document branch. A null file leaves the page as
     * inflated.
     */
    public final void openAttachmnet(File file, ViewHolder viewHolder) {
        String mimeType;
        String logs;

        if (file != null) {
            logs = "openAttachmnet: " + file.getPath();

            mimeType = file.getMimeType();
            // contains rather than startsWith, so any type string with "image" anywhere in it
            // matches.
            if (mimeType.contains("image")) {
                viewHolder.lvImageview.setVisibility(View.VISIBLE);
                viewHolder.lvVideoview.setVisibility(View.GONE);
                viewHolder.lvWebview.setVisibility(View.GONE);
                String imageURL = file.getPath();
                // A null or empty path skips loading and leaves the image view as inflated.
                if (Common_Utils.isNotNullOrEmpty(imageURL)) {
                    Common_Utils.loadImageFromUrl(imageURL,viewHolder.touchImageView, R.drawable.image_default);
                }
            } else if (mimeType.contains("video")) {
                viewHolder.lvImageview.setVisibility(View.GONE);
                viewHolder.lvVideoview.setVisibility(View.VISIBLE);
                viewHolder.lvWebview.setVisibility(View.GONE);
                // Stored in an activity field shared by all pages; the tap uses this page's own
                // copy of the path.
                videoPath=file.getPath();
                // The file name is passed on as the video title.
                final String fileType= file.getName();
                // Relative paths get the server base prepended, e.g. "uploads/a.mp4" becomes
                // SERVER_APIURL_IMAGE + "uploads/a.mp4"; full http or https URLs are kept as they
                // are.
                if (!videoPath.contains("http://") && !videoPath.contains("https://")) {
                    videoPath = RestClient.SERVER_APIURL_IMAGE + videoPath;
                }
                final String pageVideoPath = videoPath;
                Common_Utils.loadThumbFromUrl(videoPath,viewHolder.imgPreview,R.drawable.noimage);
                viewHolder.imgPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openVideo(pageVideoPath, fileType);
                    }
                });
            } else {
                viewHolder.lvImageview.setVisibility(View.GONE);
                viewHolder.lvVideoview.setVisibility(View.GONE);
                viewHolder.lvWebview.setVisibility(View.VISIBLE);
                // Shared activity field as well; the button opens this page's own copy of the
                // path.
                filePath= file.getPath();
                // The MIME type is used as the intent type, so the system picks a viewer for that
                // format.
                final String fileType= file.getMimeType();
                if (!filePath.contains("http://") && !filePath.contains("https://")) {
                    filePath = RestClient.SERVER_APIURL_IMAGE + filePath;
                }
                final String pageFilePath = filePath;
                viewHolder.txtFileName.setText(file.getName());
                viewHolder.btnOpenFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDocument(pageFilePath,fileType);
                    }
                });
            }
        }
    }

    /**
     * Resolves relative paths against the same server base as openAttachmnet; paths coming from
     * there already carry a scheme, so they take the first branch.
     */
    public void openDocument(String path,String type) {
        Uri uri;
        if (path.contains("http://") || path.contains("https://")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.parse(RestClient.SERVER_APIURL_IMAGE + path);
        }

        System.out.println("File uri : " + uri);
        final Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Data and type are set together because setting either one alone clears the other.
        pdfOpenintent.setDataAndType(uri, type);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            // No viewer for this type: offer to open the link in a browser instead
            String name = getResources().getString(R.string.app_name);
            new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).setTitle(name).setMessage("No supported application found for this file format, Used default browser?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The retry calls setData, which clears the MIME type, so the intent
                            // then matches any browsable handler for the URI, such as a browser
                            // for an http link.
                            pdfOpenintent.addCategory(Intent.CATEGORY_BROWSABLE);
                            pdfOpenintent.setData(uri);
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
     * The extra keys must match the ones ViewVideoActivity.onCreate reads.
     */
    public void openVideo(String url, String videoName) {
        Intent i = new Intent(this, ViewVideoActivity.class);
        i.putExtra("video_url", url);
        i.putExtra("video_title", videoName);
        startActivity(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i){
        // Keeps position in step with the swiped page so showCount reports the right index.
        position=i;
        showCount();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
