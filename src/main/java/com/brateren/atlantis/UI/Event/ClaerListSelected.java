/*
 * Holds a selected flag. The false initializer is always overwritten by the constructor argument,
 * and the setter can change the flag later.
 */
package com.brateren.atlantis.UI.Event;

public class ClaerListSelected {
    public boolean flagSelected = false;

    public ClaerListSelected(boolean flagSelected) {
        this.flagSelected = flagSelected;
    }

    public boolean isFlagSelected() {
        return flagSelected;
    }

    public void setFlagSelected(boolean flagSelected) {
        this.flagSelected = flagSelected;
    }
}
