package com.brateren.atlantis.UI.API.Punch;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Utils.Common_Utils;

// Duty of PunchApiPresenterImpl
public class PunchApiPresenterImpl implements PunchApiPresenter, PunchApiInteractor.PunchApiInteractorChangeListener {
    /**
     * The view may be null; every call to it is guarded.
     */
    public PunchApiView punchApiView;
    public PunchApiInteractor punchApiInteractor;


    public PunchApiPresenterImpl(PunchApiView punchApiView) {
        this.punchApiView = punchApiView;
        punchApiInteractor = new PunchApiInteractorImpl();

    }

    /**
     * Shows progress, then delegates the punch-in to the interactor
     * when the network is available.
     *
     * @param shiftPunchParam punch request data
     */

    @Override
    public void punch_in(ShiftPunchParam shiftPunchParam) {
        // With no network nothing is sent, no progress is shown and the view is told through
        // onError.
        if (Common_Utils.isNetworkAvailable()) {
            if (punchApiView != null) {
                punchApiView.showPunchProgress();
            }
            punchApiInteractor.punch_in(shiftPunchParam, this);

        } else {
            onError("No network connection");
        }
    }

    @Override
    public void punch_out(ShiftPunchParam shiftPunchParam) {
        if (Common_Utils.isNetworkAvailable()) {
            if (punchApiView != null) {
                punchApiView.showPunchProgress();
            }
            punchApiInteractor.punch_out(shiftPunchParam, this);
        } else {
            onError("No network connection");
        }
    }

    @Override
    public void onSuccess(String message, ShiftPunchParam shiftPunchParam) {
        if (punchApiView != null) {
            punchApiView.onSuccess(message, shiftPunchParam);
        }
    }

    @Override
    public void onError(String message) {
        if (punchApiView != null) {
            punchApiView.onError(message);
        }
    }

}
