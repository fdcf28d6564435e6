/*
 * Lists a shift's expenses, one card per expense, showing its category, description, dollar amount
 * and a status label whose background colour follows the status. A tap on the card reports its
 * position through OnItemClickListener.onItemClick. The ft_detail icon opens a popup menu whose
 * Edit and Delete items call onEdit and onDelete. Which of those items show depends on the expense
 * at the holder's current adapter position. One listener field, held by the adapter, serves every
 * holder.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class ShiftExpensesListAdapter extends RecyclerView.Adapter<ShiftExpensesListAdapter.ViewHolder> {

    public List<Expense> mData;
    /**
     * Used as the PopupMenu's context when a row's options icon is tapped.
     */
    public Context context;

    public ShiftExpensesListAdapter(Context context, List<Expense> data) {
        this.mData = data;
        this.context = context;
    }


    @Override
    public ShiftExpensesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_shift_expenses_row, parent, false);
        ShiftExpensesListAdapter.ViewHolder viewHolder = new ShiftExpensesListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ShiftExpensesListAdapter.ViewHolder holder, final int position) {

        // The list is read at bind time, so callers must notify the adapter after changing mData.
        Expense mExpense = mData.get(position);

        String name  = mExpense.getCategory();
        String description  = mExpense.getDescription();
        String status = mExpense.getStatus();
        String amount = mExpense.getAmount();


        // Underscores in the category become spaces before Common_Utils.toCamelCase; the category
        // must be non-null here, since replace is called on it directly.
        holder.txtName.setText(Common_Utils.toCamelCase(name.replace("_", " ")));
        holder.txtDescription.setText(description);
        holder.txtAmount.setText("$" + amount);
        holder.txtStatus.setText(Common_Utils.toCamelCase(status));


        // setting the status colour as background colour
        GradientDrawable drawable = (GradientDrawable) holder.txtStatus.getBackground();
        // The cast requires the status view's background to be a GradientDrawable; the colour
        // comes from getStatusColor for the same status string.
        drawable.setColor(holder.getStatusColor(status));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * onItemClick comes from a card tap, onEdit and onDelete from the options popup, each with the
     * adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onEdit(int position);
        void onDelete(int position);

    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.txt_description)
        public TextView txtDescription;
        @BindView(R.id.ft_detail)
        public FontText ftDetail;
        @BindView(R.id.txt_amount)
        public TextView txtAmount;
        @BindView(R.id.txt_status)
        public TextView txtStatus;
        @BindView(R.id.card_view)
        public CardView cardView;


        @BindColor(R.color.accent)
        public int colorPrimary;
        @BindColor(R.color.red_500)
        public int colorReject;
        @BindColor(R.color.green_500)
        public int colorGreen;
        @BindColor(R.color.grey_500)
        public int colorExpired;


        /**
         * Inside an adapter, bind with ButterKnife.bind(this, itemView)
         * instead of ButterKnife.bind(this).
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the card uses this listener; the ft_detail icon is wired to onClickOptions by
            // the binding class.
            cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

                if (view == cardView) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(getAdapterPosition());
                    }
                }

        }


        /**
         * Delete is always offered. Edit is hidden only when the status equals "Approved" exactly,
         * so "approved" in lower case still shows Edit, unlike the case-insensitive check in
         * getStatusColor.
         */
        @OnClick(R.id.ft_detail)
        public void onClickOptions() {
            //creating a popup menu
            PopupMenu popupMenu = new PopupMenu(context, ftDetail);
            popupMenu.inflate(R.menu.expenses_menu);

            MenuItem item = popupMenu.getMenu().findItem(R.id.action_edit);
            MenuItem itemDelete = popupMenu.getMenu().findItem(R.id.action_delete);

            itemDelete.setVisible(true);

            if (mData.get(getAdapterPosition()).getStatus().equals("Approved")) {
                item.setVisible(false);
            } else {
                item.setVisible(true);
            }

            //adding click listener
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_edit:
                            // Edit and Delete reach the listener only when
                            // Common_Utils.handleMultipleClick() returns true and a listener is
                            // set.
                            if (Common_Utils.handleMultipleClick())
                                if (mItemClickListener != null) {
                                    mItemClickListener.onEdit(getAdapterPosition());
                                }
                            break;
                        case R.id.action_delete:

                            if (Common_Utils.handleMultipleClick())
                                if (mItemClickListener != null) {
                                    mItemClickListener.onDelete(getAdapterPosition());
                                }

                            break;

                    }
                    // Returns false for every item, so the click is reported as not consumed.
                    return false;
                }
            });

            //displaying the popup
            popupMenu.show();


        }


        // return appropriate color as per the status of the expense
        public final int getStatusColor(String status) {

            // Status is matched ignoring case. For example, "new" gives colorPrimary, "APPROVED"
            // gives colorGreen and "Unapproved" gives colorReject; null, empty or any other value
            // such as "Pending" gives colorExpired.
            if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("New")) {

                return colorPrimary;
            } else if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("Approved")) {

                return colorGreen;
            } else if (Common_Utils.isNotNullOrEmpty(status) && status.equalsIgnoreCase("Unapproved")) {

                return colorReject;
            } else {

                return colorExpired;
            }

        }
    }



    // allows clicks events to be caught
    public OnItemClickListener mItemClickListener;

    /**
     * Null is allowed, since every callback site checks for it before calling.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
