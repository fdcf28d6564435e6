/*
 * Holds one reset flag. It is given at construction, can be replaced through setResetFlag, and is
 * read back through isResetFlag.
 */
package com.brateren.atlantis.UI.Event;

public class HideShiftNotification {
    public boolean resetFlag;

    public HideShiftNotification(boolean resetFlag) {
        this.resetFlag = resetFlag;
    }

    public boolean isResetFlag() {
        return resetFlag;
    }

    public void setResetFlag(boolean resetFlag) {
        this.resetFlag = resetFlag;
    }

}
