/*
 * Holds one refresh flag. It is set at construction, can be changed later through setFlagRefresh,
 * and is read through isFlagRefresh.
 */
package com.brateren.atlantis.UI.Event;

public class GPSCurrentShiftRefresh {

    public boolean flagRefresh;

    public GPSCurrentShiftRefresh(boolean flagRefresh){
        this.flagRefresh = flagRefresh;
    }

    public boolean isFlagRefresh() {
        return flagRefresh;
    }

    public void setFlagRefresh(boolean flagRefresh) {
        this.flagRefresh = flagRefresh;
    }
}
