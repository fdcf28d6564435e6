/*
 * Holds one autosave flag, set once at construction and exposed only through a getter.
 */
package com.brateren.atlantis.UI.Event;

public class AutosaveEvent {

    public boolean flagAutoSave;
    public AutosaveEvent(boolean flagAutoSave){
        this.flagAutoSave = flagAutoSave;
    }

    public boolean isFlagAutoSave() {
        return flagAutoSave;
    }

}
