/*
 * Gson model for the top level of an expenses response: the list of Expense entries plus the
 * category and payment-method fields that go with it. Unlike its two nested field types, it is not
 * Parcelable.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesItem {

    @SerializedName("expenses")
    @Expose
    public List<Expense> expenses = null;

    public List<Expense> getExpenses() {
        return expenses;
    }

    public void setExpenses(List<Expense> expenses) {
        this.expenses = expenses;
    }

    @SerializedName("category_dd")
    @Expose
    public CategoryDd categoryDd;

    public CategoryDd getCategoryDd() {
        return categoryDd;
    }

    public void setCategoryDd(CategoryDd categoryDd) {
        this.categoryDd = categoryDd;
    }

    @SerializedName("payment_method_dd")
    @Expose
    public PaymentMethodDd paymentMethodDd;

    public PaymentMethodDd getPaymentMethodDd() {
        return paymentMethodDd;
    }

    public void setPaymentMethodDd(PaymentMethodDd paymentMethodDd) {
        this.paymentMethodDd = paymentMethodDd;
    }
}
