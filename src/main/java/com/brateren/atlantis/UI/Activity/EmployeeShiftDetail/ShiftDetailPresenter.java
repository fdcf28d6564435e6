/*
 * Actions the shift detail screen requests; their results reach the view asynchronously.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

public interface ShiftDetailPresenter {
    void getShiftDetails(String type,String shiftId);
     void getExpenses(String shiftId);
     void deleteExpenses(String shiftId,String expenseId);
     void calledOutShift(String shiftId,String reasonId);
}
