/*
 * Holds one date in a work-hour listing: a short and a full date string, a fixed-size array of
 * counts and the Payroll entries for that date. No field has a Gson annotation, so the app builds
 * these objects itself rather than reading them from a response.
 */
package com.brateren.atlantis.Pojo.WorkHour_Item;

import java.util.List;

public class WorkHourItem {

    public String date;
    public String fullDate;

    public String[] getArrCount() {
        return arrCount;
    }

    public void setArrCount(String[] arrCount) {
        this.arrCount = arrCount;
    }

    /**
     * Starts as a two-element array of nulls; setArrCount can replace it with an array of any
     * length, so readers should not assume a length of two.
     */
    public String[] arrCount = new String[2];

    public List<Payroll> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<Payroll> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * Null until setScheduleList is called.
     */
    public List<Payroll> scheduleList;

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
