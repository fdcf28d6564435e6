/*
 * Connects the shift view to the interactor. It asks the interactor for shifts and, acting as the
 * listener, passes the grouped list, the flat list or the error on to the view. Each view call is
 * guarded by a null check, so results that arrive while the view field is null are dropped.
 */
package com.brateren.atlantis.UI.Fragment.MyShift_Fragment;

import com.brateren.atlantis.Pojo.Shift_Item.AllShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;

import java.util.List;

public class MyShiftPresenterImpl implements MyShiftPresenter, MyShiftInteractor.MyShiftChangeListener {

    public MyShiftView myShiftView;
    public MyShiftInteractor myShiftInteractor;

    public MyShiftPresenterImpl(MyShiftView myShiftView) {
        this.myShiftView = myShiftView;
        this.myShiftInteractor = new MyShiftInteractorImpl();
    }

    @Override
    public void getAllShift(String type, String timestamp) {
        // Any type other than onrefresh, compared ignoring case, shows progress first. The type
        // must not be null, or equalsIgnoreCase throws.
        if (!type.equalsIgnoreCase("onrefresh")) {
            if (myShiftView != null) {
                myShiftView.showProgress();
            }
        }
        myShiftInteractor.getAllShift(timestamp, this);
    }

    @Override
    public void getAllShiftNew(String type, String timestamp) {
        if (!type.equalsIgnoreCase("onrefresh")) {
            if (myShiftView != null) {
                myShiftView.showProgress();
            }
        }
        myShiftInteractor.getAllShiftNew(timestamp, this);
    }

    @Override
    public void showAllShift(List<AllShiftData> allShiftDataList) {
        if (myShiftView != null) {
            myShiftView.showAllShift(allShiftDataList);
        }
    }

    @Override
    public void showShift(List<ShiftResult> allShift) {
        if (myShiftView != null) {
            myShiftView.showShift(allShift);
        }
    }

    @Override
    public void onError(String error) {
        if (myShiftView != null) {
            myShiftView.showError(error);
        }
    }
}
