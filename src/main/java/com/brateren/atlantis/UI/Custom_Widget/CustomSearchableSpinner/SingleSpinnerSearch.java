package com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

/**
 * The searchable single-choice field of the forms. The dialog, its search and the row handling are
 * those of the EODR screen's SingleSpinnerSearch; this one adds the setItems that the forms call,
 * which keeps the caller's list as given and runs on every call, and shows the picked name.
 */
public class SingleSpinnerSearch extends com.brateren.atlantis.UI.Activity.EODR.View.SingleSpinnerSearch {
    private boolean searchable = true;

    public SingleSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A position inside the list becomes the only selected item and the listener is told at once;
     * -1 leaves the marks as they are. searchable tells whether the dialog shows its search field.
     */
    public void setItems(List<KeyPairBoolData> items, boolean searchable, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        this.searchable = searchable;
        boolean preselect = items != null && position >= 0 && position < items.size();
        if (preselect) {
            for (KeyPairBoolData item : items) {
                item.setSelected(false);
            }
            items.get(position).setSelected(true);
        }
        defaultText = selectedName();
        setText(defaultText);
        if (preselect && listener != null) {
            listener.onItemsSelected(items);
        }
    }

    /**
     * Every way the dialog closes ends here: the field shows the picked name before the listener
     * is told.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        setText(selectedName());
        super.onCancel(dialogInterface);
    }

    @Override
    public boolean performClick() {
        if (items == null || items.isEmpty()) {
            Common_Utils.showToast("No data available");
            return false;
        }
        boolean shown = super.performClick();
        if (shown && !searchable && ad != null) {
            View search = ad.findViewById(R.id.alertSearchEditText);
            if (search != null) {
                search.setVisibility(View.GONE);
            }
        }
        return shown;
    }

    private String selectedName() {
        if (items != null) {
            for (KeyPairBoolData item : items) {
                if (item.isSelected() && item.getName() != null) {
                    return item.getName();
                }
            }
        }
        return "";
    }
}
