/*
 * Fills a grid with image thumbnails from a caller-owned list of EDORImage items and draws a
 * remove overlay on selected items. When type contains "view", every cell is an image card. Any
 * other type turns cell 0 into a "more" tile and shows images in the later cells. getCount,
 * getItem and getItemId read row_list directly instead of the ArrayAdapter's own storage. A caller
 * therefore changes the shared list and then calls notifyDataSetChanged to redraw. Tapping a
 * remove icon is passed to the grid as an item click, so the grid's listener handles it.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.EDORImage;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.SquareImageView;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends ArrayAdapter<EDORImage> {

    public Context context;
    /**
     * This is the list passed in, not a copy. Adds and removes made by the owner appear on the
     * next redraw.
     */
    public List<EDORImage> row_list;
    /**
     * A snapshot of the rows taken at construction. Later changes to row_list do not reach it.
     */
    public List<EDORImage> originalList;
    public String type;


    public ImageListAdapter(Context ctx, List<EDORImage> rows, String type) {
        super(ctx, R.layout.custom_image);
        this.context = ctx;
        this.row_list = rows;
        this.type = type;
        originalList =new ArrayList<>();
        originalList.addAll(row_list);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // convertView is never reused, so every call inflates a fresh cell and builds a new
        // holder.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v;
        ViewHolder holder;

        // In view mode, an empty list still gets the one cell that getImageCount reports, and
        // hiding the card leaves that cell blank.
        if (type != null && type.contains("view")) {
            v = inflater.inflate(R.layout.custom_image, null);
            holder = new ViewHolder();
            holder.imageView = (SquareImageView) v.findViewById(R.id.shop_image);
            holder.img_remove = (ImageView) v.findViewById(R.id.img_remove);
            holder.layout_remove = v.findViewById(R.id.ly_remove);
            holder.cardView = (CardView) v.findViewById(R.id.card_view);
            v.setTag(holder);
            if (row_list.size() == 0) {
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }
        } else {
            // In any other mode, cell 0 returns the "more" tile before any item binding, so its
            // holder fields stay null.
            if(position==0)
            {
                v = inflater.inflate(R.layout.custom_more, null);
                holder = new ViewHolder();
                SquareImageView more = (SquareImageView) v.findViewById(R.id.more);
               v.setTag(holder);
                return v;
            }
            else
            {
            v = inflater.inflate(R.layout.custom_image, null);
            holder = new ViewHolder();

            holder.imageView = (SquareImageView) v.findViewById(R.id.shop_image);
            holder.img_remove = (ImageView) v.findViewById(R.id.img_remove);
            holder.layout_remove = v.findViewById(R.id.ly_remove);
            v.setTag(holder); }
        }
        // Skips binding when the position equals the list size. With an empty list, getCount
        // reports 1, so position 0 equals size 0 and getItem is not called.
        if (row_list.size() != position) {
            EDORImage item = getItem(position);
            String shpImageUrl = item.getShpImageUrl();
            if (holder.imageView != null && Common_Utils.isNotNullOrEmpty(shpImageUrl)) {
                Common_Utils.loadImageFromUrl(shpImageUrl, holder.imageView, R.drawable.image_default);
            }

            // The overlay is shown or hidden, and animated, only when its current visibility
            // differs from the item's selected state.
            if (item.getSelected()) {
                if (holder.layout_remove.getVisibility() != View.VISIBLE) {
                    holder.layout_remove.setVisibility(View.VISIBLE);
                    Common_Utils.animate_view(R.anim.screen_push_down_in, holder.layout_remove);
                }
            } else {
                if (holder.layout_remove.getVisibility() != View.GONE) {
                    holder.layout_remove.setVisibility(View.GONE);
                    Common_Utils.animate_view(R.anim.screen_push_up_out, holder.layout_remove);
                }
            }
            // Passes the tap to the grid's item click listener at this position. This casts
            // parent, so the adapter must be attached to an ExpandableHeightGridView.
            holder.img_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ExpandableHeightGridView) parent).performItemClick(view, position, 0);
                }
            });
        }

        return v;
    }

    @Override
    public int getCount() {
        System.out.println("list size  : " + row_list.size());

        return getImageCount();
    }

    /**
     * An empty list reports 1 cell; otherwise the count is the list size, and both non-empty
     * branches give the same result. For example, 0 images → 1, 4 → 4 and 12 → 12.
     */
    public final int getImageCount() {
        if (row_list.isEmpty()) {
            return 1;
        } else if (row_list.size() > 9) {
            return row_list.size();
        } else {
            return row_list.size();
        }
    }

    /**
     * A position past the end maps to the slot before it when the list is not empty: with 3 items,
     * i=3 returns get(2). On an empty list, get(0) throws, the exception is caught and null is
     * returned.
     */
    @Override
    public EDORImage getItem(int i) {
        try {
            if (i >= row_list.size() && row_list.size() != 0) {
                return row_list.get(i - 1);
            }
            return row_list.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the first index whose element equals the item, so duplicate items share an id.
        // If getItem returned null and the list holds no null entry, the id is -1.
        return row_list.indexOf(getItem(i));
    }

    public class ViewHolder {
        public SquareImageView imageView;
        public ImageView img_remove;
        public View layout_remove;
        public CardView cardView;

        private ViewHolder() {
        }
    }


}
