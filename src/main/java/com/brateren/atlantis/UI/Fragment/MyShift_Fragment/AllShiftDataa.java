/*
 * Plain holder for one grouped section of shifts: a header title, a full date string and the
 * shifts listed under it. All three fields start null, as there is no constructor, until the
 * setters run.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftAllResult;

import java.util.List;

public class AllShiftDataa {
    public String headerTitle;
    public String fullDate;
    public List<ShiftAllResult> shiftResultList;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public List<ShiftAllResult> getShiftResultList() {
        return shiftResultList;
    }

    public void setShiftResultList(List<ShiftAllResult> shiftResultList) {
        this.shiftResultList = shiftResultList;
    }
}
