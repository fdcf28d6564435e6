/*
 * Holds one refresh flag. It is given at construction, can be changed afterwards through the
 * setter, and is read through isFlagRefresh.
 */
package com.brateren.atlantis.UI.Event;

public class BetteryCurrentShiftRefresh {

    public boolean flagRefresh;

    public BetteryCurrentShiftRefresh(boolean flagRefresh){
        this.flagRefresh = flagRefresh;
    }

    public boolean isFlagRefresh() {
        return flagRefresh;
    }

    public void setFlagRefresh(boolean flagRefresh) {
        this.flagRefresh = flagRefresh;
    }
}
