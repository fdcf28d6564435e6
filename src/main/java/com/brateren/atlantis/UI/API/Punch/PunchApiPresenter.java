/*
 * Entry points a punch screen calls to request punch-in or punch-out for a shift.
 */
package com.brateren.atlantis.UI.API.Punch;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;

// Duty of the Presenter
public interface PunchApiPresenter {

    void punch_in(ShiftPunchParam shiftPunchParam);

    void punch_out(ShiftPunchParam shiftPunchParam);


}
