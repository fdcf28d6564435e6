/*
 * Carries one location flag fixed at construction. There is no setter, so it cannot change
 * afterwards.
 */
package com.brateren.atlantis.UI.Event;

public class CheckLocationEvent {

    public boolean flagLocation;

    public CheckLocationEvent(boolean flagLocation) {
        this.flagLocation = flagLocation;
    }

    public boolean isFlagLocation() {
        return flagLocation;
    }
}
