/*
 * Screen callbacks the presenter drives: three progress indicators, data delivery for the shift
 * and its expenses, and error or success messages.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesItem;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;

public interface ShiftDetailView {
    void showProgress();
    void getShiftDetail(ShiftResult shiftResult);
    void showShiftProgress();
    void getExpenses(ExpensesItem expensesItem);
    void showExpensesProgress();
    void showExpensesError(String error);
    void showError(String error);
    void showSuccess(String message);
}
