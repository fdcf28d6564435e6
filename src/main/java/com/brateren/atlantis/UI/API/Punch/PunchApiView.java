/*
 * Callbacks the punch presenter drives: a progress display first, then either a success or an
 * error.
 */
package com.brateren.atlantis.UI.API.Punch;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;

// Duty of the View
public interface PunchApiView {

    void showPunchProgress();

    void onSuccess(String message, ShiftPunchParam shiftPunchParam);

    void onError(String message);

}
