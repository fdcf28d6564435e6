/*
 * Lets the view request work hours for a date range, tagged with a refresh type.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

public interface WorkHourPresenter {
    void getWorkHourData(String refreshType,String sDate, String eDate);
}
