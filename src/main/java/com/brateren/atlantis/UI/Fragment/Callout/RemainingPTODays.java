/*
 * Carries the remaining sick and vacation balances as Gson maps them from the keys sick and
 * vacation, kept as strings and not parsed as numbers here.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.google.gson.annotations.SerializedName;

public class RemainingPTODays {

    @SerializedName("sick")
    public String sick;

    @SerializedName("vacation")
    public String vacation;

    public String getSick() {
        return sick;
    }

    public void setSick(String sick) {
        this.sick = sick;
    }

    public String getVacation() {
        return vacation;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
    }
}
