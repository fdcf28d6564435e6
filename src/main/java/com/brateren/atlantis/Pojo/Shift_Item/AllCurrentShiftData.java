/*
 * Groups a list of ShiftResult entries under a header title, with two date strings and a second
 * title, futureHeaderTitle; none of the fields carry Gson annotations.
 */
package com.brateren.atlantis.Pojo.Shift_Item;

import java.util.List;

public class AllCurrentShiftData {

    public String headerTitle;
    /**
     * The class never creates this list, so it stays null until setShiftResultList or a direct
     * assignment fills it.
     */
    public List<ShiftResult> shiftResultList;
    /**
     * Both date fields are plain text; the class does not parse or check them.
     */
    public String fullDate;
    public String date;
    public String futureHeaderTitle;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public String getFutureHeaderTitle() {
        return futureHeaderTitle;
    }

    public void setFutureHeaderTitle(String futureHeaderTitle) {
        this.futureHeaderTitle = futureHeaderTitle;
    }
}
