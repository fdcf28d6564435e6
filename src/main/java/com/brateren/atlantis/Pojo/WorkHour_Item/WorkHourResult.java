/*
 * Gson model for a work-hour response, combining the totals in Sum with the list of Payroll rows.
 */
package com.brateren.atlantis.Pojo.WorkHour_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkHourResult {


    @SerializedName("sum")
    @Expose
    public Sum sum;
    @SerializedName("payroll")
    @Expose
    public List<Payroll> payroll = new ArrayList<Payroll>();

    public Sum getSum() {
        return sum;
    }

    public void setSum(Sum sum) {
        this.sum = sum;
    }

    public List<Payroll> getPayroll() {
        return payroll;
    }

    public void setPayroll(List<Payroll> payroll) {
        this.payroll = payroll;
    }

}
