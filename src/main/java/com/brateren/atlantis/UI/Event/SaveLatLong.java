/*
 * Pairs a flag with a UserAppInfoParam; both are given at construction and can be replaced through
 * setters. The param reference is stored as passed, so later changes to that object show through
 * getUserAppInfoParam.
 */
package com.brateren.atlantis.UI.Event;

import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;

public class SaveLatLong {

    public boolean flagLatLong;
    public UserAppInfoParam userAppInfoParam;

    public SaveLatLong(boolean flagLatLong, UserAppInfoParam userAppInfoParam) {
        this.flagLatLong = flagLatLong;
        this.userAppInfoParam = userAppInfoParam;
    }

    public boolean isFlagLatLong() {
        return flagLatLong;
    }

    public void setFlagLatLong(boolean flagLatLong) {
        this.flagLatLong = flagLatLong;
    }

    public UserAppInfoParam getUserAppInfoParam() {
        return userAppInfoParam;
    }

    public void setUserAppInfoParam(UserAppInfoParam userAppInfoParam) {
        this.userAppInfoParam = userAppInfoParam;
    }
}
