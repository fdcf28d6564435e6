/*
 * Connects a ShiftDetailView to a ShiftDetailInteractorImpl that it creates itself, and acts as
 * both the presenter and the interactor's listener. Each request method shows a progress indicator
 * on the view and passes itself as the listener. Each callback forwards the result or message to
 * the matching view method, and every view call is guarded by a null check.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesItem;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;

public class ShiftDetailPresenterImpl implements ShiftDetailPresenter, ShiftDetailInteractor.ShiftDetailChangeListener {
    public ShiftDetailView shiftDetailView;
    public ShiftDetailInteractor shiftDetailInteractor;

    public ShiftDetailPresenterImpl(ShiftDetailView shiftDetails) {
        this.shiftDetailView = shiftDetails;
        shiftDetailInteractor = new ShiftDetailInteractorImpl();
    }

    @Override
    public void getShiftDetails(String type,String shiftId) {
        // Skips the spinner when type is "onrefresh" in any letter case, such as "onRefresh". type
        // must be non-null, or equalsIgnoreCase throws.
        if (!type.equalsIgnoreCase("onrefresh")){
            if (shiftDetailView!=null){
                shiftDetailView.showShiftProgress();
            }
        }
        shiftDetailInteractor.getShiftDetail(shiftId,this);
    }

    @Override
    public void getExpenses(String shiftId) {
        if (shiftDetailView!=null){
            shiftDetailView.showExpensesProgress();
        }
        shiftDetailInteractor.getShiftExpenses(shiftId,this);
    }

    @Override
    public void deleteExpenses(String shiftId, String expenseId) {
        if (shiftDetailView!=null){
            // Deletion and called-out both use the general showProgress, while the shift and
            // expense loads each have their own indicator.
            shiftDetailView.showProgress();
        }
        shiftDetailInteractor.deleteShiftExpenses(shiftId,expenseId,this);
    }

    @Override
    public void calledOutShift(String shiftId, String reasonId) {
        if (shiftDetailView!=null){
            shiftDetailView.showProgress();
        }
        shiftDetailInteractor.calledOutShift(shiftId,reasonId,this);
    }

    @Override
    public void getShiftDetail(ShiftResult shiftResult) {
            if (shiftDetailView!=null){
                shiftDetailView.getShiftDetail(shiftResult);
            }
    }

    @Override
    public void getExpenses(ExpensesItem expensesItem) {
        if (shiftDetailView!=null){
            shiftDetailView.getExpenses(expensesItem);
        }
    }

    @Override
    public void onError(String error) {
        if(shiftDetailView!=null) {
            shiftDetailView.showError(error);
        }
    }

    /**
     * Reached after both a successful delete and a successful called-out request.
     */
    @Override
    public void onSuccess(String message) {
        if(shiftDetailView!=null) {
            shiftDetailView.showSuccess(message);
        }
    }

    @Override
    public void onExpensesError(String error) {
        if(shiftDetailView!=null) {
            shiftDetailView.showExpensesError(error);
        }
    }
}
