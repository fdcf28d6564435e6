/*
 * Entry points the view calls to load shifts, each with a load type and a timestamp.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

public interface MyShiftPresenter {
    void getAllShift(String type, String timestamp);

    void getAllShiftNew(String type, String timestamp);
}
