/*
 * Shows a list of RecyclerData items as rows inflated from the row layout, each row displaying the
 * item's title. The adapter keeps the list in myList, and notifyData replaces it and asks the
 * RecyclerView to redraw every row. Tapping a row's cross image sends that row's current adapter
 * position to the RemoveClickListner given at construction, so the owner of the adapter decides
 * what removal does.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pojo.RecyclerData;
import com.brateren.atlantis.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerItemViewHolder>
{
    /**
     * Starts as an immutable empty list, but the constructor replaces it with the caller's list,
     * which is held by reference and not copied.
     */
    public List<RecyclerData> myList = Collections.emptyList();
    public RemoveClickListner mListner;
    
    public RecyclerAdapter(ArrayList<RecyclerData> myList,RemoveClickListner listner
    										) {
        this.myList = myList;
        this.mListner = listner;

        // Serialises the whole list to JSON and logs it at error level on each construction, so
        // the cost grows with the list size.
        Log.e( "onBindViewHolder:1 ", new Gson().toJson(myList));

    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
        return new RecyclerItemViewHolder( sView );
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, final int position) {

        Log.d( "onBindViewHolder: ", myList.size() + "" );

        Log.d( "onBindViewHolder: ", new Gson().toJson( myList ) );


        // The title is set only for a non-null entry; for a null entry a recycled row keeps the
        // title from its previous binding.
        RecyclerData recyclerData = myList.get( position );
        if (recyclerData != null) {

                holder.etTitleTextView.setText( myList.get( position ).getTitle() );
            

        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when the constructor stored a null list.
        return (null != myList ? myList.size() : 0);

    }
    /**
     * Stores the caller's list by reference and redraws all rows at once, with no per-item change
     * notice. A null argument throws at the size log before anything is stored.
     */
    public void notifyData(ArrayList<RecyclerData> myList) {
        Log.e( "notifyData: ", "" + myList.size() );
        this.myList = myList;
        notifyDataSetChanged();
    }



    /**
     * Non-static so that click handlers can reach the adapter's mListner.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder  {

        public final TextView etTitleTextView;
        public ImageView crossImage;
        public LinearLayout mainLayout;

        public RecyclerItemViewHolder(View sView) {
            super( sView );
            etTitleTextView = sView.findViewById( R.id.title );
            crossImage = sView.findViewById( R.id.crossImage );
            mainLayout = sView.findViewById( R.id.mainLayout );
            // Row clicks are taken and do nothing.
            mainLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            } );
            crossImage.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's place after any earlier inserts or
                    // removals, not the position it was bound with, and can be NO_POSITION (-1)
                    // while a layout update is pending.
                    mListner.OnRemoveClick( getAdapterPosition() );
                }
            } );



        }

    }
}
