/*
 * Wraps an expense save reply: the status block and, under data, the saved Expense; that is the
 * same Parcelable type a shift lists, so it can go into extras unchanged.
 */
package com.brateren.atlantis.Pojo.Expense;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding or updating an expense: the expense as saved.
 */
public class ExpenseResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private Expense data;

    public Status getStatus() {
        return status;
    }

    public Expense getData() {
        return data;
    }
}
