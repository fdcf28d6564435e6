/*
 * Keeps the caller's list of KeyPairBoolData and uses each item's selected flag to record the
 * choice. setItems stores the list and the listener and fills the field. A click builds a dialog
 * with a search box above a checkable list; shown holds the items listed right now, and each tick
 * is written straight into its item. OK prints the ticked names and hands the whole list to the
 * listener, while Cancel, back or a tap outside puts back the flags saved when the dialog opened.
 */
package com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitEditTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only field that opens a searchable multi-choice dialog on click. OK writes the picked names,
 * comma separated, into the field and tells the listener; Cancel puts the ticks back as they were.
 */
public class MultiSpinnerSearch extends AutofitEditTextView {
    private List<KeyPairBoolData> items = new ArrayList<>();
    private SpinnerListener listener;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, no long click and no key listener, so the user cannot type into the field
        // and its text is set only from code.
        setFocusable(false);
        setLongClickable(false);
        setKeyListener(null);
    }

    /**
     * A position inside the list is ticked as well; the field shows the ticked names when any are.
     */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        // A null list becomes an empty one, which performClick then declines to open.
        this.items = items != null ? items : new ArrayList<KeyPairBoolData>();
        this.listener = listener;
        // Ticking only adds marks: items already marked stay marked, and the field's text is left
        // unchanged when nothing is ticked.
        if (position >= 0 && position < this.items.size()) {
            this.items.get(position).setSelected(true);
        }
        if (!getSelectedItems().isEmpty()) {
            setText(selectedNames());
        }
    }

    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selected = new ArrayList<>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private String selectedNames() {
        StringBuilder names = new StringBuilder();
        for (KeyPairBoolData item : getSelectedItems()) {
            // The separator goes before every name but the first, giving "A, B".
            names.append(names.length() > 0 ? ", " : "").append(item.getName());
        }
        return names.toString();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (items.isEmpty()) {
            return false;
        }
        Context context = getContext();
        // Snapshot of every flag by index, because ticks in the dialog change the items at once
        // and Cancel must undo them.
        final boolean[] before = new boolean[items.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = items.get(i).isSelected();
        }
        final Runnable restore = new Runnable() {
            @Override
            public void run() {
                // Stops at the shorter of the snapshot and the current list, in case setItems
                // swapped the list while the dialog was open.
                for (int i = 0; i < before.length && i < items.size(); i++) {
                    items.get(i).setSelected(before[i]);
                }
            }
        };
        // shown is the filtered list, so list row i maps to shown.get(i), not to items.get(i).
        final List<KeyPairBoolData> shown = new ArrayList<>(items);
        final List<String> names = new ArrayList<>();
        final ListView listView = new ListView(context);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                names.clear();
                for (KeyPairBoolData item : shown) {
                    names.add(item.getName());
                }
                adapter.notifyDataSetChanged();
                // Checks are set again after each filter because ListView keeps checks by row
                // position, not by item.
                for (int i = 0; i < shown.size(); i++) {
                    listView.setItemChecked(i, shown.get(i).isSelected());
                }
            }
        };
        refresh.run();
        // Writes the row's new check state into the item it stands for, so the tick survives later
        // filtering.
        listView.setOnItemClickListener((parent, view, position, id) -> shown.get(position).setSelected(listView.isItemChecked(position)));

        EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine(true);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match. An empty query lists every item that has a
                // name; items with a null name show only until the first search.
                String query = s.toString().toLowerCase();
                shown.clear();
                for (KeyPairBoolData item : items) {
                    if (item.getName() != null && item.getName().toLowerCase().contains(query)) {
                        shown.add(item);
                    }
                }
                refresh.run();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(listView);
        new AlertDialog.Builder(context)
                .setTitle(getHint())
                .setView(content)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> restore.run())
                .setOnCancelListener(dialog -> restore.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Items ticked but filtered out of view still count, since selectedNames reads
                    // the full list.
                    setText(selectedNames());
                    if (listener != null) {
                        listener.onItemsSelected(items);
                    }
                })
                .show();
        return true;
    }
}
