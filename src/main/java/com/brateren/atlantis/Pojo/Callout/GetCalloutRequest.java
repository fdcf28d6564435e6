/*
 * Request body for fetching callouts, carrying two string flags, both public and reachable through
 * getters and setters.
 */
package com.brateren.atlantis.Pojo.Callout;

public class GetCalloutRequest {

    public String show_technician_reasons;

    public GetCalloutRequest(){

    }

    public String getShow_technician_reasons() {
        return show_technician_reasons;
    }

    public void setShow_technician_reasons(String show_technician_reasons) {
        this.show_technician_reasons = show_technician_reasons;
    }

    /**
     * Only the holiday flag is set here; show_technician_reasons stays null until
     * setShow_technician_reasons is called.
     */
    public GetCalloutRequest(String hide_atlantis_paid_holiday){
        this.hide_atlantis_paid_holiday = hide_atlantis_paid_holiday;
    }

    public String getHide_atlantis_paid_holiday() {
        return hide_atlantis_paid_holiday;
    }

    public void setHide_atlantis_paid_holiday(String hide_atlantis_paid_holiday) {
        this.hide_atlantis_paid_holiday = hide_atlantis_paid_holiday;
    }

    /**
     * Declared after the methods, but Java fields exist before any constructor body runs, so
     * placement has no effect.
     */
    public String hide_atlantis_paid_holiday;
}
