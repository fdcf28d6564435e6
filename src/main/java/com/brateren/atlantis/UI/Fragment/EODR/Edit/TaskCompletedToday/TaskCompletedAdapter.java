/*
 * Shows a list of task strings as editable rows in a RecyclerView and forwards title and remove
 * clicks to a listener. The adapter keeps the list reference given to its constructor or to
 * notifyData, and reads that list on every bind and count. Each holder binds its own views and
 * reports clicks with its current adapter position. The most recently bound holder is kept so
 * retrieveData can drop its focus.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.Interface.RemoveClickListner1;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletedAdapter extends RecyclerView.Adapter<TaskCompletedAdapter.RecyclerItemViewHolder>{

    /**
     * Backing list, replaced as a whole by the constructor and notifyData; its size is the row
     * count.
     */
    public List<String> myList= new ArrayList<>();
    public RemoveClickListner1 mListner;
    /**
     * Holder from the latest onBindViewHolder call, which need not be row 0 or the focused row.
     */
    public RecyclerItemViewHolder holder;
    /**
     * Mode string; "view", in any letter case, disables every row's remove button.
     */
    public String type;
    public static AlertDialog.Builder builder;

    public TaskCompletedAdapter(List<String> myList, RemoveClickListner1 listner, Activity activity, String type) {
        this.myList = myList;
        mListner = listner;
        this.type = type;
    }

    public void setError() {
    }
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_row, parent, false);
        return new RecyclerItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerItemViewHolder holder, final int position) {

        this.holder = holder;
        // Only row 0 is explicitly made focusable here; nothing in this method turns focusability
        // off.
        if (position==0)
        {
            holder.title.setFocusable(true);
        }
        if (myList!=null && myList.size()>0)
        {
            // Rows holding null or an empty string are shown as an empty field.
            if (!myList.isEmpty() && Common_Utils.isNotNullOrEmpty(myList.get(position)))
            {
                String text = myList.get(position);

                // An entry of exactly "." is shown blank, so the list ["Fix login", "."] shows
                // "Fix login" and then an empty field.
                if (myList.get(position).equals("."))
                {
                    holder.title.setText("");
                }
                else
                {
                    holder.title.setText(myList.get(position));
                }
            }
            else
            {
                holder.title.setText("");
            }
        }

    }

    /**
     * Swaps in the caller's list reference without copying it, then redraws every row.
     */
    public void notifyData(List<String> myList) {
        this.myList = myList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return myList.size();
    }
    /**
     * At least one row must have been bound first, since holder is null until then; only that one
     * holder's field loses focus and cursor.
     */
    public void retrieveData() {
        holder.title.clearFocus();
        holder.title.setCursorVisible(false);
    }
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public EditText title;

        @BindView(R.id.remove)
        public LinearLayout remove;

        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Reads the outer type field, which the adapter constructor sets before any holder is
            // created.
            if (Common_Utils.isNotNullOrEmpty(type)&&type.equalsIgnoreCase("view"))
            {
                title.setEnabled(true);
                remove.setEnabled(false);
            }

            // While the field has focus, keep the parent from intercepting its touches
            title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (title.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // A scroll action hands interception back to the parent and consumes the
                        // event; any other action falls through to return false, so the field
                        // still handles it.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position can be RecyclerView.NO_POSITION while the row is leaving the
                    // adapter, so the listener may receive -1.
                    getOuter().mListner.OnModify(getAdapterPosition());
                }
            });
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOuter().mListner.OnRemoveClick(getAdapterPosition());
                }
            });
        }

    }
    /**
     * Lets the holder's anonymous listeners reach the enclosing adapter's listener.
     */
    private TaskCompletedAdapter getOuter() {
        return TaskCompletedAdapter.this;
    }
}
