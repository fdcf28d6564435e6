/*
 * Pager adapter that shows one image per URL in data, inflating custom_autoviewpager for each page
 * and loading its image through Common_Utils.getImageFromServer with noimage as the fallback. With
 * the infinite loop on, the count becomes Integer.MAX_VALUE and every pager position wraps onto
 * the list through getPosition. setInfiniteLoop returns the adapter so it can be chained after
 * construction.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.List;

public class AutoViewPagerAdapter extends PagerAdapter {

    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    public List<String> data = new ArrayList<>();
    public Context mcontext;


    public boolean isInfiniteLoop;

    public AutoViewPagerAdapter(Context context, List data) {
        this.data = data;
        mcontext = context;
        // Looping is off until setInfiniteLoop(true).
        this.isInfiniteLoop = false;
    }

    /**
     * With looping, the positions wrap around the list. For example, pager position 7 over 3
     * images maps to index 1 (7 % 3).
     */
    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : data.size();
    }

    /**
     * Maps a pager position to an index in the data list.
     */
    public final int getPosition(int position) {
        // Infinite loop
        return isInfiniteLoop ? position % data.size() : position;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public AutoViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returns this so a call can follow the constructor in one expression.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_autoviewpager, container, false);
        ViewHolder holder = new ViewHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.img_detail);
        // The holder is stored as the page's tag next to its image view.
        view.setTag(holder);
        // The page's URL is taken from the wrapped index, so looping pages reuse list entries.
        String imageurl = data.get(getPosition(position)).toString();
        System.out.println("image : " + getPosition(position));
        Common_Utils.getImageFromServer(mcontext, holder.imageView, imageurl, R.drawable.noimage);

        ((ViewPager)container).addView(view);
        // The returned view is the key object that the pager later passes back to isViewFromObject
        // and destroyItem.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Casts the key object to RelativeLayout, which holds only if the inflated layout's root
        // is a RelativeLayout. destroyItem relies on the same cast.
        return view == ((RelativeLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((RelativeLayout) object);
    }

    /**
     * Holds the page's image view.
     */
    public static class ViewHolder {

        public ImageView imageView;
    }
}
