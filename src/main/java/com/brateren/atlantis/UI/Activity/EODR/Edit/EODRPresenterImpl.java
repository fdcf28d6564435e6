/*
 * Sits between EODRView and EODRInteractorImpl. Each request method shows a progress indicator on
 * the view and then starts the matching interactor call, passing itself as the listener. When the
 * reply arrives, each listener callback hides the progress and forwards the result or error
 * message to the matching view method. The request methods check the view for null first, while
 * the callbacks use it directly.
 */
package com.brateren.atlantis.UI.Activity.EODR.Edit;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;

import java.util.List;

public class EODRPresenterImpl implements EODRPresenter, EODRInteractor.ShiftDetailChangeListener {

    public EODRView eodrView;
    public EODRInteractor EODRDetailInteractor;

    public EODRPresenterImpl(EODRView eodrView) {
        this.eodrView = eodrView;
        this.EODRDetailInteractor = new EODRInteractorImpl();
    }

    @Override
    public void getEODRDetails(String showMessage, GetEODRequest ShiftDetailRequest) {
        // A showMessage equal to "onrefresh", ignoring case, skips the progress display; the
        // request below is sent either way.
        if(!showMessage.equalsIgnoreCase("onrefresh")) {
            if (eodrView != null)
                eodrView.showEODRProgress();
        }
        EODRDetailInteractor.getEODRDetails(ShiftDetailRequest,this);
    }

    @Override
    public void getCopyEODRList(String planID) {
        if (eodrView != null)
            eodrView.showProgress();
        EODRDetailInteractor.getCopyEODR(planID,this);
    }

    @Override
    public void createEODR(String eoddID, EODRDataRequest ShiftDetailRequest) {
        if (eodrView != null)
            eodrView.showProgress();
        // eoddID is not forwarded, because the interactor's createEODR takes only the request.
        EODRDetailInteractor.createEODR(ShiftDetailRequest,this);
    }

    @Override
    public void updateEODR(String eoddID, EODRDataRequest ShiftDetailRequest) {
        if(eodrView != null)
            eodrView.showProgress();
        EODRDetailInteractor.updateEODR(eoddID, ShiftDetailRequest,this);
    }

    @Override
    public void getEODRDetailsResult(EODRData EODRData) {
            // A single hideProgress ends both showEODRProgress and showProgress.
            eodrView.hideProgress();
            eodrView.getEODRDetailsResult(EODRData);
    }

    @Override
    public void onError(String error) {
            eodrView.hideProgress();
            eodrView.showEODRDetaialError(error);
    }

    @Override
    public void getCopyEODRResult(List<EODRData> EODRData) {
        eodrView.hideProgress();
        eodrView.showCopyList(EODRData);
    }

    @Override
    public void onSuccess(EODRResponseData data) {
        eodrView.hideProgress();
        eodrView.showSuccess(data);
    }

    @Override
    public void onCopyError(String error) {
        eodrView.hideProgress();
        eodrView.showCopyError(error);
    }
}
