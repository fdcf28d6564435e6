/*
 * Shows tickets in a RecyclerView, one row per TicketItem, and reports row taps to an optional
 * listener. onCreateViewHolder inflates the row, and the ViewHolder binds its views and registers
 * itself for clicks. onBindViewHolder then fills the two text lines and the relative timestamp
 * from the item at that position. The status given to the constructor picks which item fields fill
 * the two lines.
 */
package com.brateren.atlantis.UI.Adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RelativeTimeTextView;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.ViewHolder> {
   public ArrayList<TicketItem> mData;
   /**
    * Fixed at construction and read again on every bind, so all rows use the same field layout.
    */
   public int value;
   public OnItemClickListener mItemClickListener;

    public TicketListAdapter(ArrayList<TicketItem> arrTicketItem, int status) {
        value = status;
        mData = arrTicketItem;
    }

    @NonNull
    @Override
    public TicketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_message_list_row, parent, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketListAdapter.ViewHolder holder, int position) {
        String subTitle,title;
        TicketItem ticketItem = mData.get(position);
        // value 0: subject over description, otherwise project name over subject
        if(value == 0) {
            subTitle = ticketItem.getSubject();
            title = ticketItem.getDescription();
        } else {
            subTitle = ticketItem.getProject().getName();
            title = ticketItem.getSubject();
        }

        // The variable named subTitle goes into the title view and title goes into txtSubtitle, so
        // with value 0 the top line shows the subject.
        holder.title.setText(subTitle);
        // The lower text is parsed as HTML so tags become styling, and Common_Utils.trimSpace is
        // then applied to the spanned result before display.
        Spanned spanned = Html.fromHtml(title);
        CharSequence msg = Common_Utils.trimSpace(spanned);
        holder.txtSubtitle.setText(msg);
        // The item's updated-at value is converted by Common_Utils.getTimeStampp and handed to the
        // RelativeTimeTextView as its reference time.
        holder.txtTimestamp.setReferenceTime(Common_Utils.getTimeStampp(ticketItem.getUpdatedAt()));
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return ( mData != null ) ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.txt_timestamp)
        public RelativeTimeTextView txtTimestamp;
        @BindView(R.id.txt_subtitle)
        public TextView txtSubtitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the class named
            // TicketListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v == null) {
                System.out.println("nulll");
            }
            if (mItemClickListener != null) {
                // The listener receives the row's root view and the current adapter position,
                // which can be RecyclerView.NO_POSITION while the row is being removed.
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops click reporting.
     */
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
