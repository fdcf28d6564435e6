/*
 * Lists the EODR logs of a shift. Every row shows "Submitted" followed by the formatted update
 * time, and only the last row shows the ftDetail view and the lens, coloured by status. Taps on
 * the last card and choices in the options popup opened from ll_more go to one OnItemClickListener
 * as adapter positions. The status string decides the lens colour and whether Submit appears in
 * the popup. mData and status are read again on every bind and click.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.List;

public class EODRLogListAdapter extends RecyclerView.Adapter<EODRLogListAdapter.ViewHolder> {


    /**
     * The list is kept by reference, so changes the caller makes to it show up after the adapter
     * is notified; getItemCount reads its size each time.
     */
    public List<EODRLog> mData;
    public Context context;
    /**
     * This is compared case-insensitively with "draft" and "final"; null or empty matches neither.
     */
    public String status;

    public EODRLogListAdapter(Context context, List<EODRLog> mData, String status) {
        this.mData = mData;
        this.context = context;
        this.status = status;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_description)
        public TextView txtDescription;
        @BindView(R.id.ft_detail)
        public FontText ftDetail;
        @BindView(R.id.lens)
        public ImageView lens;
        @BindView(R.id.card_view)
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Card taps go to onClick below; the ll_more tap is wired separately by the binding
            // class.
            cardView.setOnClickListener(this);
        }

        @OnClick(R.id.ll_more)
        public void onClickOptions() {
            // The popup is anchored on ftDetail, not on the ll_more view that was clicked.
            PopupMenu popup = new PopupMenu(context, ftDetail);
            //Inflating the Popup using xml file
            popup.inflate(R.menu.expenses_menu);
            // View is always shown and Submit only for draft status; other items such as Edit keep
            // the visibility set in the menu resource.
            popup.getMenu().findItem(R.id.action_view).setVisible(true);
            MenuItem submit = popup.getMenu().findItem(R.id.action_submit);
            submit.setVisible(false);

            if (Common_Utils.isNotNullOrEmpty(status)) {
                if (status.equalsIgnoreCase("draft")) {
                    submit.setVisible(true);
                }
            }

            // onEODRget fires as soon as the options open, before the user picks anything, with
            // the position of this row.
            if (mItemClickListener != null) {
                mItemClickListener.onEODRget(getAdapterPosition());
            }

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                // Positions are read when an item is picked, not when the popup opened; a row that
                // has been removed since then reports RecyclerView.NO_POSITION.
                public boolean onMenuItemClick(MenuItem item) {

                    switch (item.getItemId()) {
                        case R.id.action_edit:
                            if (mItemClickListener != null) {
                                mItemClickListener.onEdit(getAdapterPosition());
                            }
                            break;

                        case R.id.action_view:
                            if (mItemClickListener != null) {
                                mItemClickListener.onView(getAdapterPosition());
                            }
                            break;

                        case R.id.action_submit:
                            if (mItemClickListener != null) {
                                mItemClickListener.onSubmitEODR(getAdapterPosition());
                            }
                            break;
                    }
                    // Returning false marks the click as not consumed, but the listener has
                    // already been called at this point.
                    return false;
                }
            });

            popup.show();//showing popup menu
        }


        @Override
        public void onClick(View v) {

            // Only the last row's card reacts: with three logs, a tap on position 2 calls
            // onItemClick and taps on positions 0 and 1 are ignored.
            if (v == cardView) {
                int lastPosition = mData.size() - 1;
                if (getAdapterPosition() == lastPosition) {

                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(getAdapterPosition());
                    }

                }
            }
        }
    }

    @Override
    public EODRLogListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_eodr_list, parent, false);
        return new EODRLogListAdapter.ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(EODRLogListAdapter.ViewHolder holder, int position) {
        String description, lasttrail = "";
        // The text shown is derived from the log's updatedAt through DateTime_Parser; both
        // branches prefix it with "Submitted ".
        description = DateTime_Parser.getTrailDateEDOR(mData.get(position).getUpdatedAt());
        int lasttrailPosition = mData.size() - 1;
        if (position == lasttrailPosition) {
            holder.ftDetail.setVisibility(View.VISIBLE);
            holder.lens.setVisibility(View.VISIBLE);
            lasttrail = "Submitted " + description;
            holder.txtDescription.setText(lasttrail);

            // Status "FINAL" in any case gives the green lens; "draft", null, empty or any other
            // value gives the dark yellow one.
            if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("final")) {
                holder.lens.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lens_green));
            } else {
                holder.lens.setImageDrawable(context.getResources().getDrawable(R.drawable.lens_yellow_dark));
            }

        } else {
            // Both views are hidden explicitly because a recycled holder may come from the last
            // row, where they were made visible.
            holder.lens.setVisibility(View.GONE);
            holder.ftDetail.setVisibility(View.GONE);
            description = "Submitted " + description;
            holder.txtDescription.setText(description);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This is null until setOnItemClickListener is called; every callback checks it, so taps
     * before then do nothing.
     */
    public EODRLogListAdapter.OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onEdit(int position);

        void onView(int position);

        void onSubmitEODR(int position);

        void onItemClick(int position);

        void onEODRget(int position);

    }

    public void setOnItemClickListener(final EODRLogListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


}
