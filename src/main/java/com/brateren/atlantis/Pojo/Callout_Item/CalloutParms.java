/*
 * Parameters for a callout item request: a list of date strings, a reason id and an IP address.
 */
package com.brateren.atlantis.Pojo.Callout_Item;

import java.util.List;

public class CalloutParms {
    public List<String> dates;

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    /**
     * The accessor pair is named getIp/setIp, but both read and write the ip_address field.
     */
    public String getIp() {
        return ip_address;
    }

    public void setIp(String ip) {
        this.ip_address = ip;
    }

    public String reason_id;
    public String ip_address;

}
