/*
 * Supplies thumbnail rows for an expense image grid from a caller-owned list, using a read-only
 * layout when type contains "view" and an editable one otherwise. The base ArrayAdapter is given
 * no items, so count and items are served entirely from row_list by the overrides here. A tap on a
 * row's remove icon is forwarded to the parent grid as an item click, so the grid's own item click
 * listener decides what removal does.
 */
package com.brateren.atlantis.UI.Adapter.Expense;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.Img_items;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.SquareImageView;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.List;

public class ExpenseImageAdapter extends ArrayAdapter<Img_items> {

    /**
     * Snapshot copied at construction; later changes to row_list are not reflected here.
     */
    public List<Img_items> originalList;
    public Context context;
    public List<Img_items> row_list;
    public String type="";

    public ExpenseImageAdapter(Context context, List<Img_items> usersList, String type) {
        // No list reaches the base class, which is why getCount, getItem and getItemId are
        // overridden.
        super(context, R.layout.custom_image);
        this.context = context;
        this.row_list = usersList;
        this.type=type;
        originalList = new ArrayList<Img_items>();
        originalList.addAll(row_list);
    }

    @Override
    public int getCount() {
        System.out.println("list size  : " + row_list.size());
        return getImageCount();
    }

    /**
     * Never below 1: an empty list still produces one row, and getView leaves that row unbound.
     */
    public final int getImageCount() {
        if (row_list.isEmpty())
            return 1;
        if (row_list.size() > 9)
            return row_list.size();


        return row_list.size();
    }


    @Override
    public Img_items getItem(int position) {
        try {
            // With 4 items, position 4 maps to index 3; on an empty list the thrown index error is
            // printed and null returned.
            if (position < row_list.size() || row_list.size() == 0)
                return row_list.get(position);
            else
                return row_list.get(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return row_list.indexOf(getItem(position));
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated on every call; the recycled view is not reused
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(type.contains("view"))
        {
            convertView = vi.inflate(R.layout.custom_image, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.shop_image);
            holder.img_remove = convertView.findViewById(R.id.img_remove);
            convertView.findViewById(R.id.ly_remove);
            holder.cardView = convertView.findViewById(R.id.card_view);
            convertView.setTag(holder);

            // In read-only mode the placeholder row's card is hidden when there are no images.
            if (row_list.size() == 0) {
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }
        }
        else{
            convertView = vi.inflate(R.layout.expense_custom_image, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.shop_image);
            holder.img_remove = convertView.findViewById(R.id.img_remove);
            convertView.findViewById(R.id.ly_remove);
            convertView.setTag(holder);
        }

        String s="getView: "+row_list.size();
        // On an empty list the only position is 0, which equals the size, so no item is read for
        // the placeholder row.
        if (row_list.size() != position) {
            Img_items img_items = getItem(position);

            String img_url = img_items.getStr_imgurl();
            // The image is fetched only when the layout has the view and the URL is non-empty;
            // otherwise the layout's default stays.
            if (holder.imageView != null && Common_Utils.isNotNullOrEmpty(img_url))
                Common_Utils.getImageFromServer(holder.imageView, img_url, R.drawable.image_default);
            // Requires the parent to be an ExpandableHeightGridView; the click reaches the grid's
            // OnItemClickListener with this row's position and id 0.
            holder.img_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ExpandableHeightGridView) parent).performItemClick(v, position, 0);
                }
            });

        }

        return convertView;
    }

    public class ViewHolder {
        public SquareImageView imageView;
        public CardView cardView;
        public ImageView img_remove;

        private ViewHolder() {}
    }

}
