/*
 * Shows a grid of image thumbnails, each loaded from its item's URL, and highlights the item whose
 * selection flag is set. The selected index is kept in the "Image" SharedPreferences under
 * "position", which the constructor empties. setSelected reads that index to clear the previously
 * flagged item before it flags the new one. Taps on a thumbnail go to a single static
 * MyClickListener shared by every instance. add and remove change the list and notify the
 * RecyclerView of the exact row.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.Image_Selection_Item;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.SquareImageView;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;

public class RecycleImageAdapter extends RecyclerView.Adapter<RecycleImageAdapter.ViewHolder> {
    public ArrayList<Image_Selection_Item> imagePaths;
    /**
     * Static, so setOnItemClickListener on any instance replaces the listener for all of them; it
     * must be set before the first tap, since onClick calls it without a null check.
     */
    public static MyClickListener myClickListener;
    public int focusedItem = 0;

    public SharedPreferences mPref;
    public SharedPreferences.Editor mEditor;




    public RecycleImageAdapter(Context context, ArrayList imagePaths) {
        this.imagePaths = imagePaths;
        mPref = context.getSharedPreferences("Image", 0);
        mEditor = mPref.edit();
        // Wiping the stored "position" makes the first setSelected read the default 0, so item 0
        // is the one it unflags.
        mEditor.clear();
        mEditor.commit();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
          public SquareImageView imageView;
         public RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
             relativeLayout = (RelativeLayout) itemView.findViewById(R.id.background);
            imageView = (SquareImageView) itemView.findViewById(R.id.shop_image);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getPosition(), v);
        }
    }


    @Override
    public RecycleImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_select_image, parent, false);
        RecycleImageAdapter.ViewHolder viewHolder = new RecycleImageAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleImageAdapter.ViewHolder holder, final int position) {

        Image_Selection_Item mItem=imagePaths.get(position);
        Common_Utils.loadImageFromUrl1(mItem.getStringURL(), holder.imageView, R.drawable.image_default);

        // The highlight is set both ways from the item's flag, so a recycled holder drops a
        // highlight left by an earlier row.
        if (mItem.isFlag_selection())
            holder.relativeLayout.setSelected(true);
         else
            holder.relativeLayout.setSelected(false);



    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        RecycleImageAdapter.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public void add(int position, Image_Selection_Item item) {
        imagePaths.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(String item) {
        // Matches the item by its path; nothing is removed when no item has that path.
        int position = -1;
        for (int i = 0; i < imagePaths.size(); i++) {
            if (item != null && item.equals(imagePaths.get(i).getStringURL())) {
                position = i;
                break;
            }
        }
        if (position < 0)
            return;
        imagePaths.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Example with five items, stored position 1 and pos 3: item 1 is unflagged, 3 is stored, item
     * 3 is flagged and every row is rebound. With one item, nothing is read or stored. An
     * out-of-range pos throws inside the try and is only printed.
     */
    public void setSelected(int pos) {

        try {
            if (imagePaths.size()>1)
            {
                int posImage = mPref.getInt("position", 0);
                System.out.println("image pos "+posImage);
                if (posImage<imagePaths.size())
                imagePaths.get(posImage).setFlag_selection(false);

                mEditor.putInt("position", pos);
                mEditor.commit();
            }


            imagePaths.get(pos).setFlag_selection(true);
            notifyItemChanged(focusedItem);

            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
