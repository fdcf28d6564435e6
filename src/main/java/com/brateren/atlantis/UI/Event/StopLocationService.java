/*
 * Holds one reset flag, set at construction and changeable afterwards through setResetFlag.
 */
package com.brateren.atlantis.UI.Event;

public class StopLocationService {

    public boolean resetFlag;

    public StopLocationService(boolean resetFlag) {
        this.resetFlag = resetFlag;
    }

    public boolean isResetFlag() {
        return resetFlag;
    }

    public void setResetFlag(boolean resetFlag) {
        this.resetFlag = resetFlag;
    }
}
