/*
 * Callbacks the presenter drives: two progress-show methods share one hideProgress, and the
 * detail, copy-list and save outcomes each have their own result and error methods.
 */
package com.brateren.atlantis.UI.Activity.EODR.Edit;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;

import java.util.List;

public interface EODRView {

    void showEODRProgress();
    void hideProgress();
    void getEODRDetailsResult(EODRData EODRData);
    void showEODRDetaialError(String error);
    void showCopyList(List<EODRData> EODRDataList);
    void showProgress();
    void showCopyError(String error);
    void showSuccess(EODRResponseData data);


}
