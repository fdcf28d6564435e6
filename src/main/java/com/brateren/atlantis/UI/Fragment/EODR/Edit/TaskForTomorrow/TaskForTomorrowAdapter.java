/*
 * Shows a list of strings as editable task rows, each with a remove control. Taps on a row's text
 * or on its remove control are passed, with the row's current position, to a RemoveClickListner.
 * Callers replace the data through notifyData, which rebinds every row. A type of "view" sets each
 * row's enabled state when its holder is created.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.Interface.RemoveClickListner;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskForTomorrowAdapter extends RecyclerView.Adapter<TaskForTomorrowAdapter.RecyclerItemViewHolder> {
    /**
     * The constructor and notifyData replace this with the caller's list by reference, so edits
     * the caller makes to that list appear after the next notify.
     */
    public List<String> myList = Collections.emptyList();
    public List<String> myList1 = new ArrayList<>();
    public String type;
    public RemoveClickListner mListner;

    public TaskForTomorrowAdapter(List<String> myList, RemoveClickListner mListner, String type) {
        this.myList = myList;
        this.mListner = mListner;
        this.type = type;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_row_pending, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, final int position) {
        // Null, blank and "." entries all get empty text, so a recycled row never shows an older
        // row's text; for example ["Call", ".", null] shows "Call", "", "".
        if (myList != null && myList.size() > 0 && !myList.isEmpty()) {
            if (myList.get(position) != null && Common_Utils.isNotNullOrEmpty(myList.get(position))) {
                // "." stands for an empty entry
                if (myList.get(position).equals(".")) {
                    holder.title.setText("");
                } else {
                    holder.title.setText(myList.get(position));
                }
            } else {
                holder.title.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count reads myList directly, so it always matches the list last passed in.
        return myList.size();
    }

    public void notifyData(List<String> myList) {
        this.myList = myList;
        // Without this full refresh, RecyclerView would keep the old item count and bind positions
        // against the new list.
        notifyDataSetChanged();
    }

    public List<String> retrieveData() {
        return myList1;
    }

    public void setError() {
    }

    /**
     * An inner class, so each holder reads the adapter's type and mListner.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public EditText title;
        @BindView(R.id.remove)
        public LinearLayout remove;

        public RecyclerItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only a type equal to "view", ignoring case, changes anything: the title stays
            // editable and remove is disabled; other types keep the layout's states.
            if (Common_Utils.isNotNullOrEmpty(type)) {
                if (type.equalsIgnoreCase("view")) {
                    title.setEnabled(true);
                    remove.setEnabled(false);
                }
            }


            // While the field has focus, keep the parent from stealing its touch events
            title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (title.hasFocus()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // A scroll action hands interception back to the parent and consumes the
                        // event; every other event returns false so the EditText still handles it.
                        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                        }
                    }
                    return false;
                }
            });

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows later inserts and removals;
                    // it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mListner.OnModify(getAdapterPosition());
                }
            });

            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same position rule applies here, and the listener decides what removal
                    // means for the list.
                    mListner.OnRemoveClick(getAdapterPosition());
                }
            });
        }
    }

}
