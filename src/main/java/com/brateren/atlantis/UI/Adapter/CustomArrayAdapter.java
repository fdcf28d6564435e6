/*
 * Turns a list of CalledOutReasons into rows and reuses row views through a ViewHolder kept in
 * each view's tag. Each row shows the reason's name in camel case, plus the remaining PTO in
 * parentheses when the item has one. An icon is loaded over HTTPS when the item has an icon value,
 * and hidden otherwise.
 */
package com.brateren.atlantis.UI.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateren.atlantis.Pojo.Shift_Item.CalledOutReasons;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<CalledOutReasons> {
    /**
     * This must be an Activity, because getCustomView casts it to get the layout inflater, and any
     * other Context throws ClassCastException there.
     */
    public Context context;

    public CustomArrayAdapter(Context context, List<CalledOutReasons> objects) {
        // Resource id 0 is passed because getView inflates its own layout instead of the one
        // ArrayAdapter would inflate by default.
        super(context, 0, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        CalledOutReasons item = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        // A null convertView means no recycled row is available. The new row stores its looked-up
        // views in its tag, so later reuse skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_listview_single, parent, false);
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.alertTextView);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Lookup view for data population
        String name = item.getName();
        // With remaining PTO "5", the title is the camel-cased name, two spaces, "( 5 )" and two
        // trailing spaces.
        if (item != null && Common_Utils.isNotNullOrEmpty(item.getRemainingPto())) {
            viewHolder.txtTitle.setText(Common_Utils.toCamelCase(name) + "  "+"( "+item.getRemainingPto()+" )"+"  ");
        } else {
            viewHolder.txtTitle.setText(Common_Utils.toCamelCase(name));
        }
        // Both branches set visibility, because a recycled row may still show the icon state of an
        // earlier item.
        if (item != null && Common_Utils.isNotNullOrEmpty(item.getIcon())) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            Common_Utils.getImageFromServerHTTPS(viewHolder.icon, item.getIcon(), R.drawable.image_default);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }
        // Return the completed view to render on screen
        return convertView;
    }


    // View lookup cache
    public static class ViewHolder {
        public TextView txtTitle;
        public ImageView icon;
    }
}
