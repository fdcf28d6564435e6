/*
 * Holds one hide flag, set at construction and changeable afterwards through setFlaghide.
 */
package com.brateren.atlantis.UI.Event;

public class HideAndShowBenchedUnpaid {

    public boolean flaghide;

    public HideAndShowBenchedUnpaid(boolean flaghide) {
        this.flaghide = flaghide;
    }

    public boolean isFlaghide() {
        return flaghide;
    }

    public void setFlaghide(boolean flaghide) {
        this.flaghide = flaghide;
    }
}
