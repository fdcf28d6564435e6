/*
 * Holds a refresh flag and a list position. The position is set only by the two-argument
 * constructor or by setPosition.
 */
package com.brateren.atlantis.UI.Event;

public class RefreshRecyclerviewPosition {

    public boolean flagRefresh;
    public int position;

    /**
     * Leaves position at 0, which cannot be told apart from an explicit first position.
     */
    public RefreshRecyclerviewPosition(boolean flagRefresh){
        this.flagRefresh = flagRefresh;
    }

    public RefreshRecyclerviewPosition(boolean flagRefresh, int position) {
        this.flagRefresh = flagRefresh;
        this.position = position;
    }

    public boolean isFlagRefresh() {
        return flagRefresh;
    }

    public void setFlagRefresh(boolean flagRefresh) {
        this.flagRefresh = flagRefresh;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
