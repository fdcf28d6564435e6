/*
 * Entry point the screen calls to save an expense along with its deleted-file string.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesParam;

public interface ExpensesPresenter {

    void onSaveExpenses(ExpensesParam param, String deleted_file);

}
