/*
 * Same grouping as AllCurrentShiftData without the short date and the second title: a header
 * title, a list of ShiftResult entries and one date string.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import java.util.List;

public class AllShiftData {

    public String headerTitle;
    /**
     * Stays null until set.
     */
    public List<ShiftResult> shiftResultList;
    public String fullDate;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public List<ShiftResult> getShiftResultList() {
        return shiftResultList;
    }

    public void setShiftResultList(List<ShiftResult> shiftResultList) {
        this.shiftResultList = shiftResultList;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }
}
