/*
 * Pages through a list of chosen media files in a ViewPager, inflating a new page for each
 * position. A file whose MIME type contains "video" shows a preview frame with a play button that
 * opens the file through an ACTION_VIEW chooser. Any other file is loaded into a zoomable
 * TouchImageView. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every
 * page.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleImageResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.TouchImageView;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    public List<MultipleImageResult> data = new ArrayList<>();
    public Context mcontext;

    public ImageViewPagerAdapter(Context mcontext, @NonNull List<MultipleImageResult> data) {
        this.data = data;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key. That root must be a
        // RelativeLayout for this cast, and the identity check matches a page to its view.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_multiple_image_viewpager, container, false);

        ViewHolder holder = new ViewHolder();
        holder.imageView = (TouchImageView) view.findViewById(R.id.img_detail);
        holder.fl_video = (FrameLayout) view.findViewById(R.id.fl_video);
        holder.img_preview = view.findViewById(R.id.img_preview);
        holder.img_play = view.findViewById(R.id.VideoPreviewPlayButton);

        view.setTag(holder);

        MultipleImageResult multipleImageResult = data.get(position);
        // This is a substring test, so a type such as "video/mp4" takes the video branch and every
        // other type is shown as an image.
        if (multipleImageResult.getChosenImage().getMimeType().contains("video")) {
            holder.fl_video.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);

            Common_Utils.loadVideoImageFromUrl(multipleImageResult.getChosenImage().getOriginalPath(), holder.img_preview, R.drawable.image_default);

        } else {
            holder.fl_video.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            Common_Utils.loadImageFromUrl(multipleImageResult.getChosenImage().getOriginalPath(), holder.imageView, R.drawable.image_default);
        }

        ((ViewPager) container).addView(view);
        // The listener captures this page's item, so pressing play opens the file of the page it
        // sits on. Uri.parse in openVideo needs the original path to be a URI string.
        holder.img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVideo(multipleImageResult.getChosenImage().getOriginalPath(),multipleImageResult.getChosenImage().getMimeType());
            }
        });


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged each
        // page is destroyed and built again from data.
        return POSITION_NONE;
    }

    public static class ViewHolder {
        public TouchImageView imageView;
        public ImageView img_play, img_preview;
        public FrameLayout fl_video;
    }

    /**
     * The MIME type passed with the URI lets the system offer apps for that type, and
     * createChooser lets the user pick one.
     */
    public void openVideo(String url, String mimeType) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        mcontext.startActivity(Intent.createChooser(intent, "Complete action using"));

    }

}
