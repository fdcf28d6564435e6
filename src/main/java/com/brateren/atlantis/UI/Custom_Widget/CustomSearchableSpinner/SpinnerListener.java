package com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner;

import java.util.List;

/**
 * Told the whole item list, selection marks included, each time a spinner's selection is settled.
 */
public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
