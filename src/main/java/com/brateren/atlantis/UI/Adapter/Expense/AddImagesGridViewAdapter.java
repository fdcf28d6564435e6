/*
 * Backs a grid of image thumbnails from a caller-owned list of Img_items, each row showing an
 * image plus remove controls. Counts and items are read from that list directly, so changes to it
 * appear once the adapter is refreshed. Each bound row forwards taps on the image or its remove
 * icon, with the row position, to the listener set through setOnItemClickListener; with no
 * listener set, taps do nothing. A mode string containing "view" hides the remove controls for
 * read-only display.
 */
package com.brateren.atlantis.UI.Adapter.Expense;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.Img_items;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;

public class AddImagesGridViewAdapter extends ArrayAdapter {
    public Context context;
    public int layoutResourceId;
    public ArrayList<Img_items> images_list = new ArrayList<>();

    public OnItemClickListener mItemClickListener;
    /**
     * Empty by default, so remove controls stay visible unless the constructor passes a mode
     * containing "view".
     */
    public String mode="";

    public AddImagesGridViewAdapter(Context context, int layoutResourceId, ArrayList<Img_items> images_list, String viewtype) {
        super(context, layoutResourceId, images_list);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.images_list = images_list;
        this.mode=viewtype;

    }
@Override
public int getCount() {
    System.out.println("list size  : " + images_list.size());
    return getImageCount();
}

    /**
     * Reports the list size, but never less than 1: an empty list still yields one row, which
     * getView inflates without binding any image. For example 0 items gives 1 and 12 items gives
     * 12.
     */
    public final int getImageCount() {
        if (images_list.isEmpty())
            return 1;
        if (images_list.size() > 9)
            return images_list.size();


        return images_list.size();
    }

    @Override
    public Img_items getItem(int position) {
        // A position past the end of a non-empty list returns the previous item, so with 3 items
        // position 3 gives index 2. On an empty list get(0) throws; the exception is printed and
        // null is returned.
        try {
            if (position < images_list.size() || images_list.size() == 0)
                return images_list.get(position);
            else
                return images_list.get(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Index of the first equal element in the list, not necessarily the position passed in.
        return images_list.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, otherwise this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.llRemove= (LinearLayout) row.findViewById(R.id.ll_remove);
            holder.image = (ImageView) row.findViewById(R.id.image);
            holder.img_remove = (ImageView) row.findViewById(R.id.img_remove);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Skipped for the single placeholder row shown when the list is empty, since there is no
        // item to read.
        if (!images_list.isEmpty()) {

            String image = images_list.get(position).getStr_imgurl();
            if(Common_Utils.isNotNullOrEmpty(mode) && mode.contains("view"))
            {
                holder.img_remove.setVisibility(View.GONE);
                holder.llRemove.setVisibility(View.GONE);

            }else{
                holder.img_remove.setVisibility(View.VISIBLE);
                holder.llRemove.setVisibility(View.VISIBLE);
            }

            // An item with a position string set is loaded straight from its URL; otherwise the
            // AWS-backed loader is used. Both fall back to image_default.
            if (Common_Utils.isNotNullOrEmpty(images_list.get(position).getStr_postion())) {
                Common_Utils.loadImageFromUrl(image, holder.image,  R.drawable.image_default);
            } else {
                Common_Utils.getImageFromServerAWS(holder.image, image, R.drawable.image_default);
            }

        }
        // Listeners are reattached on every bind so a recycled row reports its current position,
        // not the one it was created for.
        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onRemoveGridImage(v, position);
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(v, position);
            }
        });
        return row;
    }

    public class ViewHolder {
        public ImageView image,img_remove;
        public LinearLayout llRemove;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
        void onRemoveGridImage(View view, int position);
    }
}
