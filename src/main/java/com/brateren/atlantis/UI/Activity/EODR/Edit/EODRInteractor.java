/*
 * Declares the asynchronous load, copy-list, create and update calls for an EODR record, each
 * answering through a ShiftDetailChangeListener. Detail loads report to getEODRDetailsResult or
 * onError, copy-list fetches to getCopyEODRResult or onCopyError, and create or update to
 * onSuccess or onError, as EODRInteractorImpl shows.
 */
package com.brateren.atlantis.UI.Activity.EODR.Edit;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;

import java.util.List;

public interface EODRInteractor {

    void getEODRDetails(GetEODRequest ShiftDetailRequest, ShiftDetailChangeListener contactSyncInteractorImpl);
    void getCopyEODR(String planID, ShiftDetailChangeListener contactSyncInteractorImpl);
    void createEODR(EODRDataRequest ShiftDetailRequest, ShiftDetailChangeListener contactSyncInteractorImpl);
    void updateEODR(String eoddID, EODRDataRequest ShiftDetailRequest, ShiftDetailChangeListener contactSyncInteractorImpl);

    interface ShiftDetailChangeListener {

        void getEODRDetailsResult(EODRData EODRData);
        void getCopyEODRResult(List<EODRData> EODRData);
        void onError(String error);
        void onCopyError(String error);
        void onSuccess(EODRResponseData data);

    }
}
