/*
 * Declares the asynchronous shift operations the presenter calls. Each takes a listener that later
 * receives either a result (shift data, expenses or a success message) or an error text.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesItem;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;

public interface ShiftDetailInteractor {
    /**
     * The presenter implements this, and the interactor calls one of these methods for each
     * finished request.
     */
    interface ShiftDetailChangeListener {
        void getShiftDetail(ShiftResult shiftResult);
        void getExpenses(ExpensesItem expensesItem);
        void onError(String error);
        void onExpensesError(String error);
        void onSuccess(String message);
    }

    void getShiftDetail(String shiftId,ShiftDetailChangeListener shiftDetailChangeListener);
    void getShiftExpenses(String shiftId,ShiftDetailChangeListener shiftDetailChangeListener);
    void deleteShiftExpenses(String shiftId,String expenseId,ShiftDetailChangeListener shiftDetailChangeListener);
    void calledOutShift(String shiftId,String reasonId,ShiftDetailChangeListener shiftDetailChangeListener);
}
