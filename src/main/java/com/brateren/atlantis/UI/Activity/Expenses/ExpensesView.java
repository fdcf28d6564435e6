/*
 * Callbacks a screen implements to show progress and then a saved expense or an error.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;

public interface ExpensesView {

    void onShowProgress();
    void onSuccess(Expense profile);
    void onError(String message);

}
