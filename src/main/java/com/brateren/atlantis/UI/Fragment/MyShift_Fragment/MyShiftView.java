/*
 * Screen callbacks driven by the presenter: progress before a non-refresh load, then the grouped
 * and flat shift lists on success, or an error message.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;

import java.util.List;

public interface MyShiftView {

    void showProgress();
    void showAllShift(List<AllShiftData> allShift);
    void showShift(List<ShiftResult> allShift);
    void showNoConnection();
    void showError(String error);
}
