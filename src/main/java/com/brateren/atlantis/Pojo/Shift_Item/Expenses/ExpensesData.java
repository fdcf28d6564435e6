/*
 * Gson target for the expenses reply: the shared Status plus one ExpensesItem under "data". Data
 * stays null when the reply lacks that key, so check it before use.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET shift/{shiftId}/expenses--.
 */
public class ExpensesData {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private ExpensesItem data;

    public Status getStatus() {
        return status;
    }

    public ExpensesItem getData() {
        return data;
    }
}
