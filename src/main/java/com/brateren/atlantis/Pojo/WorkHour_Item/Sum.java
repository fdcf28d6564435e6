/*
 * Gson model for the totals part of a work-hour response. Both values are kept as the strings the
 * JSON holds, so callers parse them before doing arithmetic.
 */
package com.brateren.atlantis.Pojo.WorkHour_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sum {

@SerializedName("total_amount")
@Expose
public String totalAmount;
@SerializedName("total_hours")
@Expose
public String totalHours;

public String getTotalAmount() {
return totalAmount;
}

public void setTotalAmount(String totalAmount) {
this.totalAmount = totalAmount;
}

public String getTotalHours() {
return totalHours;
}

public void setTotalHours(String totalHours) {
this.totalHours = totalHours;
}

}
