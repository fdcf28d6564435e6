/*
 * Data holder for one callout screen: a header title, a full date string and the list of called
 * requests shown under them, each held as a public field with a plain getter and setter.
 */
package com.brateren.atlantis.Pojo.Callout;

import java.util.List;

public class AllColloutData {
    public String headerTitle;
    public String fullDate;
    /**
     * Kept as the given reference and not copied, so changes made through the getter show up in
     * this object, and the field stays null until set.
     */
    public List<CalledRequestData> calledRequestDataList;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headertitle) {
        this.headerTitle = headertitle;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public List<CalledRequestData> getCalledRequestDataList() {
        return calledRequestDataList;
    }

    public void setCalledRequestDataList(List<CalledRequestData> calledRequestDataList) {
        this.calledRequestDataList = calledRequestDataList;
    }
}
