/*
 * Contract for fetching shifts for a timestamp. Results arrive asynchronously through the nested
 * listener, which on success receives both the day-grouped list and the flat list, or otherwise an
 * error message.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;

import java.util.List;

public interface MyShiftInteractor {

    interface MyShiftChangeListener {
        void showAllShift(List<AllShiftData> allShift);

        void showShift(List<ShiftResult> allShift);

        void onError(String error);
    }

    void getAllShift(String timestamp, MyShiftChangeListener myShiftChangeListener);

    void getAllShiftNew(String timestamp, MyShiftChangeListener myShiftChangeListener);

}
