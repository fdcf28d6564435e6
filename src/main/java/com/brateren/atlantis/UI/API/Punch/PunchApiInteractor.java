/*
 * Contract for sending punch-in and punch-out requests. Each call reports back later through the
 * listener, and on success it hands back the punch parameters it was given.
 */
package com.brateren.atlantis.UI.API.Punch;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;

public interface PunchApiInteractor {
    void punch_in(ShiftPunchParam shiftPunchParam, PunchApiInteractorChangeListener punchApiInteractorChangeListener);

    void punch_out(ShiftPunchParam shiftPunchParam, PunchApiInteractorChangeListener punchApiInteractorChangeListener);

    interface PunchApiInteractorChangeListener {

        void onSuccess(String message, ShiftPunchParam shiftPunchParam);

        void onError(String message);
    }
}
