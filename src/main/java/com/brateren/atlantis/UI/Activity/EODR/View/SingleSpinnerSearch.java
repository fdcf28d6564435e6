/*
 * A text field that cannot be typed in and acts as a single-choice searchable spinner. Tapping or
 * focusing it opens an AlertDialog with a search box and a list backed by the inner MyAdapter. The
 * caller hands over the KeyPairBoolData list and a SpinnerListener through setItems, which must
 * run before refreshSelection or getSelectedIds. Each item's selected flag is the shared state,
 * changed by row clicks, setItems, clearSelection and getSelectedValue. The paths that close the
 * dialog or set a selection end in refreshSelection, which writes the first selected name into the
 * field and passes the whole list to the listener.
 */
package com.brateren.atlantis.UI.Activity.EODR.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.AutoFitView.AutofitEditTextView;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.ArrayList;
import java.util.List;

public class SingleSpinnerSearch extends AutofitEditTextView implements DialogInterface.OnCancelListener {
    public static final String TAG = SingleSpinnerSearch.class.getSimpleName();
    /**
     * Static, so every instance shares one builder and one dialog. Each performClick replaces
     * them, and onDetachedFromWindow may clear them.
     */
    public static AlertDialog.Builder builder;
    public static AlertDialog ad;
    /**
     * The list object belongs to the caller, and each item's selected flag holds the choice.
     * Passing a different list to setItems empties the old one in place.
     */
    public List<KeyPairBoolData> items;
    public SpinnerListener listener;
    public MyAdapter adapter;
    /**
     * Holds the name of the first selected item found by setItems, or an empty string when none is
     * selected.
     */
    public String defaultText = "";
    public String spinnerTitle = "";

    public SingleSpinnerSearch(Context context) {
        super(context);
    }

    public SingleSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 of the SearchableSpinner styleable is read. Its string becomes both the
        // dialog title and the hint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner);
        final int indexCount = a.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    spinnerTitle = a.getString(attr);
                    setHint(spinnerTitle);
                    break;
            }
        }

        // The null key listener stops typing and long press is turned off. Touch-mode focus is
        // kept on, so a first tap focuses the field and onFocusChanged opens the dialog.
        setFocusable(false);
        setFocusableInTouchMode(true);
        setLongClickable(false);
        setKeyListener(null);
        a.recycle();
    }

    public SingleSpinnerSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new list of every item whose flag is set. The result is empty before setItems or
     * when nothing is selected.
     */
    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selectedItem = new ArrayList<>();

        if (items != null && !items.isEmpty()) {
            for (KeyPairBoolData item : items) {
                if (item.isSelected()) {
                    selectedItem.add(item);
                }
            }
        }

        return selectedItem;
    }

    /**
     * Clears the text first, then every flag. refreshSelection runs only when a non-empty list
     * exists, so the listener then receives that list with nothing selected.
     */
    public void clearSelection() {
        setText("");
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    items.get(i).setSelected(false);
                }
            }
            refreshSelection();
        }
    }

    /**
     * Requires items and listener to be set, so it must not be called before setItems. Only the
     * first selected name is looked up. When one exists, the text is set to it and the error is
     * cleared.
     */
    public final void refreshSelection() {
        String text = null;
        // Scans from the start and stops at the first set flag. With A unselected and B and C
        // selected, the field shows B.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                text = items.get(i).getName();
                break;
            }
        }

        if (Common_Utils.isNotNullOrEmpty(text)) {
            setText(text);
            setError(null);
        } else {
            setText("");
        }

        // adapter stays null until the dialog is first opened. Notifying it redraws the row
        // backgrounds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        listener.onItemsSelected(items);
    }

    /**
     * Requires setItems to have run, since items is iterated without a null check.
     */
    public List<Long> getSelectedIds() {
        List<Long> selection = new ArrayList<>();
        for (KeyPairBoolData itemAtPos : items) {
            if (itemAtPos.isSelected()) {
                selection.add(itemAtPos.getId());
            }
        }
        return selection;
    }

    /**
     * Runs when the dialog is cancelled, which includes the OK button. It is also called directly
     * after a row click and from setItems, so the field and listener are synced in each case.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        refreshSelection();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the shared dialog when it was opened by this field, so it does not outlive the screen.
        if (ad != null && adapter != null) {
            ListView listView = ad.findViewById(R.id.alertSearchListView);
            if (listView != null && listView.getAdapter() == adapter) {
                ad.dismiss();
                ad = null;
                builder = null;
            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            performClick();
            requestFocus();
        }
    }

    @Override
    public boolean performClick() {
        try {
            if (items != null && !items.isEmpty()) {

                // Each open makes a new builder, view and adapter, so a search filter from an
                // earlier dialog does not carry over.
                builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);

                builder.setTitle(spinnerTitle);

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.alert_dialog_listview_search1, null);
                builder.setView(view);
                final ListView listView = view.findViewById(R.id.alertSearchListView);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setFastScrollEnabled(false);

                adapter = new MyAdapter(getContext(), items);
                listView.setAdapter(adapter);

                // Scrolls to the first selected row so the current choice is in view.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        listView.setSelection(i);
                        break;
                    }
                }

                TextView emptyTextView = view.findViewById(R.id.empty);
                listView.setEmptyView(emptyTextView);

                final EditText editText = view.findViewById(R.id.alertSearchEditText);
                final Button button = view.findViewById(R.id.btn_ok);

                // Each change re-filters the adapter using the whole search text, as done in
                // MyAdapter.getFilter.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // This view is the cancel listener, so closing the dialog without a row click
                // still ends in refreshSelection.
                builder.setOnCancelListener(this);
                ad = builder.show();
                ad.show();

                // The OK button closes by cancel rather than dismiss, so onCancel fires. The
                // selection itself is already made by a row click.
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //kill the keyboard
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                        ad.cancel();
                    }
                });

                //displaying the positive button in red color
                final Button nbutton = ad.getButton(DialogInterface.BUTTON_POSITIVE);
                if (nbutton != null) {
                    nbutton.setBackground(getResources().getDrawable(R.drawable.btn_flat_red_selector));
                }

                return true;
            } else {
                // Shown when setItems has not run or gave an empty list. The method then returns
                // false.
                Common_Utils.showToast("No copy EODR data available");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * k is an index into the new list, or -1 for none. Any other value outside the list's range
     * throws.
     */
    public void setItems(List<KeyPairBoolData> items, int k, SpinnerListener listener) {

        // A previous list is cleared before the new one is stored, unless the same list
        // object is passed in again.
        if (this.items != null && this.items != items && !this.items.isEmpty()) {
            this.items.clear();
        }

        for (int i = 0; i < items.size(); i++) {
        }

        this.items = items;
        this.listener = listener;

        // Stops at the first selected item. When none is selected, the else branch leaves
        // defaultText empty.
        for (KeyPairBoolData data : items) {
            if (data.isSelected()) {
                defaultText = data.getName();
                break;
            } else {
                defaultText = "";
            }
        }

        if (Common_Utils.isNotNullOrEmpty(defaultText)) {
            setText(defaultText);
            // Places the cursor after the shown name.
            setSelection(defaultText.length());
        } else {
            setText("");
        }

        // Marks index k as the only selection, then notifies through onCancel.
        // That requires the listener passed here to be non-null.
        if (!items.isEmpty() && k != -1) {
            for (KeyPairBoolData data : items) {
                data.setSelected(false);
            }
            // For example, with three items and k = 1, only the second item is selected and the
            // field shows its name.
            items.get(k).setSelected(true);
            onCancel(null);
        }

    }

    /**
     * Sets flags by name: every item whose name equals selectedValue, ignoring case, is selected,
     * and every other named item is cleared. Items with a null or empty name keep their flag.
     */
    public final void getSelectedValue(String selectedValue) {
        for (int i = 0; i < items.size(); i++) {
            if (Common_Utils.isNotNullOrEmpty(items.get(i).getName())) {
                if (items != null && items.get(i).getName().equalsIgnoreCase(selectedValue)) {
                    items.get(i).setSelected(true);
                } else {
                    items.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Hides the field's error as soon as it holds any text.
        if (!text.toString().isEmpty()) {
            Common_Utils.hideError(this);
        }
    }

    /**
     * Backs the dialog list. arrayList starts as the spinner's own items list, so flag changes
     * made here are seen by the spinner.
     */
    public class MyAdapter extends BaseAdapter implements Filterable {
        public List<KeyPairBoolData> arrayList;
        /**
         * A snapshot of arrayList taken on the first filter run. Every later filter searches this
         * full list, not the narrowed one.
         */
        public List<KeyPairBoolData> mOriginalValues; // Original Values
        public LayoutInflater inflater;

        public MyAdapter(Context context, List<KeyPairBoolData> arrayList) {
            this.arrayList = arrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        /**
         * Returns the position rather than the item. Rows read their data from arrayList directly.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the passed-in view is not reused.
            final ViewHolder holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_listview_single1, viewGroup, false);
            holder.textView = view.findViewById(R.id.alertTextView);
            view.setTag(holder);

            final KeyPairBoolData data = arrayList.get(position);
            holder.textView.setText(data.getName());
            holder.textView.setTypeface(null, Typeface.NORMAL);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears the flag on each row of the current, possibly filtered, list and sets
                    // it on the clicked row. getSelectedValue then matches the clicked name across
                    // the full items list, so hidden rows with other names are cleared as well.
                    for (int i = 0, size = arrayList.size(); i < size; i++) {
                        arrayList.get(i).setSelected(false);
                        if (i == position) {
                            arrayList.get(i).setSelected(true);
                            getSelectedValue(arrayList.get(position).getName());
                        }
                    }

                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                    // dismiss does not fire the cancel listener, so onCancel is called by hand to
                    // update the field and the listener.
                    ad.dismiss();
                    onCancel(ad);
                }
            });

            // Selected rows get a grey background and the others white.
            if (data.isSelected()) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_300));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            return view;
        }


        @Override
        @SuppressLint("DefaultLocale")
        public Filter getFilter() {
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // From here on, arrayList can be a filtered list separate from items, while
                    // mOriginalValues keeps the full list in order.
                    arrayList = (List<KeyPairBoolData>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    List<KeyPairBoolData> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(arrayList); // saves the original data in mOriginalValues
                    }

                    // An empty constraint returns the original values, otherwise the case-insensitive matches
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Both the name and the query are lowercased with the default locale and
                        // compared with contains. Typing "Ro" therefore matches both "Rome" and
                        // "Ebro".
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {

                            if (mOriginalValues.get(i).getName().toLowerCase().contains(constraint.toString())) {

                                KeyPairBoolData data = mOriginalValues.get(i);

                                FilteredArrayNames.add(data);
                            }
                        }

                        // Set the Filtered result to return
                        results.values = FilteredArrayNames;
                        results.count = FilteredArrayNames.size();
                    }
                    return results;
                }
            };
        }

        public class ViewHolder {
            public TextView textView;

            private ViewHolder() {
            }
        }
    }
}
