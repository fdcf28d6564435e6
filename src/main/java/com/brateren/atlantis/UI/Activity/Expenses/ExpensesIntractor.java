/*
 * Contract for saving an expense asynchronously: the result reaches the listener as either the
 * saved Expense or an error message.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesParam;

public interface ExpensesIntractor {

    interface ExpensesListener {
        void onSuccess(Expense profile);

        void onError(String message);
    }

    void expensesData(ExpensesParam param,String deleted_file, ExpensesListener listener);
}
