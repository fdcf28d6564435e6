/*
 * Shows picked images and videos as square thumbnails, one per MultipleImageResult, and paints the
 * flagged item's background in the accent color. onBindViewHolder chooses the video or image
 * thumbnail loader from the MIME type and switches the video and preview views to match. A tap
 * passes the row's adapter position and view to the static listener. setSelected moves the flag
 * between items and keeps the previous index in the "Image" preferences, which the constructor
 * clears and MultipleFileAdapter shares.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleImageResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.SquareImageView;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class MultipleImageAdapter extends RecyclerView.Adapter<MultipleImageAdapter.ViewHolder> {

    public int focusedItem = 0;

    public List<MultipleImageResult> imagePaths;
    /**
     * Static: every holder of every instance calls whichever listener was set last.
     */
    public static MyClickListener myClickListener;

    public Context context;
    public SharedPreferences mPref;
    public SharedPreferences.Editor mEditor;

    public MultipleImageAdapter(Context context, List<MultipleImageResult> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        mPref = context.getSharedPreferences("Image", 0);
        mEditor = mPref.edit();
        mEditor.clear();
        mEditor.commit();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.sq_image)
        public SquareImageView squareImageView;
        @BindView(R.id.background)
        public RelativeLayout background;
        @BindView(R.id.card_view)
        public CardView cardView;
        @BindView(R.id.img_preview)
        public ImageView imgPreview;
        @BindView(R.id.fl_video)
        public FrameLayout flVideo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the row's current adapter position together with the tapped row view.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }

    }

    @Override
    public MultipleImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_multiple_image, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultipleImageAdapter.ViewHolder viewHolder, int position) {
        MultipleImageResult item = imagePaths.get(position);
        String url = item.getChosenImage().getOriginalPath();

        // A MIME type containing "video", such as video/mp4, shows the video frame and uses the
        // video thumbnail loader; any other type hides the frame and shows the preview view. Both
        // branches set both visibilities because holders are recycled.
        if (item.getChosenImage().getMimeType().contains("video")) {
            viewHolder.flVideo.setVisibility(View.VISIBLE);
            viewHolder.imgPreview.setVisibility(View.GONE);
            Common_Utils.loadVideoThumbnailFromUrl(url, viewHolder.squareImageView, R.drawable.image_default);

        } else {
            viewHolder.flVideo.setVisibility(View.GONE);
            viewHolder.imgPreview.setVisibility(View.VISIBLE);
            Common_Utils.loadThumbnailImageFromUrl(url, viewHolder.squareImageView, R.drawable.image_default);

        }


        // The background is set in both cases so that a recycled holder does not keep the accent
        // color of an earlier flagged item; color 0 is fully transparent.
        if (item.isFlag()) {
            viewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.accent));
        } else {
            viewHolder.background.setBackgroundColor(0);
        }

    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void add(int position, MultipleImageResult item) {
        imagePaths.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(String item) {
        int position = imagePaths.indexOf(item);
        imagePaths.remove(position);
        notifyItemRemoved(position);
    }


    /*** Marks the item at the given position as selected ***/
    public void setSelected(int position) {
        try {
            // The stored index is only consulted when there are at least two items. A stored index
            // that is no longer below the size, for example 4 after the list shrank to 3, is not
            // unflagged.
            if (imagePaths.size() > 1) {
                int pos = mPref.getInt("position", 0);
                System.out.println("image pos " + pos);
                if (pos < imagePaths.size()) {
                    imagePaths.get(pos).setFlag(false);
                }
                mEditor.putInt("position", position);
                mEditor.commit();
            }
            // An invalid position throws here, and the catch below only prints it.
            imagePaths.get(position).setFlag(true);
            notifyItemChanged(focusedItem);
            // A whole-list refresh redraws every background, so both the old and the new selection
            // update.
            notifyDataSetChanged();

        } catch (final Exception e) {
            e.printStackTrace();

        }
    }

}
