/*
 * Connects an ExpensesView to ExpensesIntractorImpl. onSaveExpenses shows progress, then starts
 * the request and passes itself as the listener, and the result goes on to the view's onSuccess or
 * onError. Each view call is skipped while the view is null, but the request is still sent.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesParam;

public class ExpensesPresenterImpl implements ExpensesPresenter, ExpensesIntractor.ExpensesListener {

    public ExpensesView expensesView;
    public ExpensesIntractor expensesIntractor;

    public ExpensesPresenterImpl(ExpensesView expensesView) {
        this.expensesView = expensesView;
        this.expensesIntractor = new ExpensesIntractorImpl();
    }

    @Override
    public void onSaveExpenses(ExpensesParam param, String deleted_file) {
        if (expensesView != null)
            expensesView.onShowProgress();
        expensesIntractor.expensesData(param, deleted_file, this);
    }
    @Override
    public void onSuccess(Expense profile) {
        if (expensesView != null) {
            expensesView.onSuccess(profile);
        }
    }

    @Override
    public void onError(String message) {
        if (expensesView != null) {
            expensesView.onError(message);
        }
    }

}
