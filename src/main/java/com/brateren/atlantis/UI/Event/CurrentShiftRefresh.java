/*
 * Carries either a refresh flag, or a punch-out flag with its ShiftPunchParam, depending on which
 * constructor built it. Fields that the chosen constructor does not set keep Java defaults, and
 * setters can fill them in later.
 */
package com.brateren.atlantis.UI.Event;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;

public class CurrentShiftRefresh {

    public boolean flagRefresh;
    public boolean flagPunchout;
    public ShiftPunchParam shiftPunchParam;

    /**
     * Leaves flagPunchout false and shiftPunchParam null.
     */
    public CurrentShiftRefresh(boolean flagRefresh) {
        this.flagRefresh = flagRefresh;
    }

    /**
     * Leaves flagRefresh false. For example, new CurrentShiftRefresh(true, p) gives
     * isFlagRefresh() false, isFlagPunchout() true and getShiftPunchParam() p.
     */
    public CurrentShiftRefresh(boolean flagPunchout, ShiftPunchParam shiftPunchParam){
        this.flagPunchout = flagPunchout;
        this.shiftPunchParam = shiftPunchParam;
    }

    public boolean isFlagRefresh() {
        return flagRefresh;
    }

    public ShiftPunchParam getShiftPunchParam() {
        return shiftPunchParam;
    }

    public void setShiftPunchParam(ShiftPunchParam shiftPunchParam) {
        this.shiftPunchParam = shiftPunchParam;
    }

    public void setFlagRefresh(boolean flagRefresh) {
        this.flagRefresh = flagRefresh;
    }

    public boolean isFlagPunchout() {
        return flagPunchout;
    }

    public void setFlagPunchout(boolean flagPunchout) {
        this.flagPunchout = flagPunchout;
    }
}
