/*
 * Pages through Image_Selection_Item entries in a ViewPager, and each page is an ImageView loaded
 * from the item's URL string with a default image as placeholder. Each page's root is a
 * RelativeLayout, which is added on instantiate and removed on destroy. Returning POSITION_NONE
 * makes notifyDataSetChanged rebuild every page.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brateren.atlantis.Pojo.EODR.ImageUpload.Image_Selection_Item;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;

public class ImageViewPagerAdapter1 extends PagerAdapter {
    public ArrayList<Image_Selection_Item> data = new ArrayList<>();
    public Context mcontext;

    /**
     * The elements must be Image_Selection_Item, because instantiateItem reads each one as that
     * type through the typed field.
     */
    public ImageViewPagerAdapter1(Context mcontext, @NonNull ArrayList data) {
        this.data = data;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.multiple_image_viewpager, container, false);

        ViewHolder holder = new ViewHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.img_detail);

        view.setTag(holder);

        // The default image is passed along with the URL to the loader.
        Common_Utils.loadImageFromUrl(data.get(position).getStringURL(),holder.imageView,R.drawable.image_default);


        ((ViewPager) container).addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as stale, so a data change rebuilds all pages instead of
        // keeping old images.
        return POSITION_NONE;
    }


    public static class ViewHolder {
        public ImageView imageView;
    }

}
