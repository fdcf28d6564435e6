/*
 * Declares the actions the EODR edit screen can ask for: load details, fetch the copy list,
 * create, and update.
 */
package com.brateren.atlantis.UI.Activity.EODR.Edit;

import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;

public interface EODRPresenter {

    void getEODRDetails(String showMessage, GetEODRequest ShiftDetailRequest);
    void getCopyEODRList(String planID);
    void createEODR(String eoddID, EODRDataRequest ShiftDetailRequest);
    void updateEODR(String eoddID, EODRDataRequest ShiftDetailRequest);
}
