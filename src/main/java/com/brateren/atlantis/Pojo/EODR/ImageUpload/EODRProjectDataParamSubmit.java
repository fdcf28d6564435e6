/*
 * Same storage pattern as the draft holder, but with its own key (eodr__submit_data), its own
 * singleton and its own static copy, so submitted data and draft data are stored apart.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;

public class EODRProjectDataParamSubmit {

    public SecurePreferences securePreferences;

    public static EODRData eodrRequest = new EODRData();
    public static EODRProjectDataParamSubmit eodrProjectDataParam = null;
    public static String key = "eodr__submit_data";

    public static EODRProjectDataParamSubmit getInstance() {
        if (eodrProjectDataParam == null) {
            eodrProjectDataParam = new EODRProjectDataParamSubmit();
        }
        return eodrProjectDataParam;
    }

    public EODRData getEodrRequest() {
        securePreferences = Common_Utils.getSecurePreferences();
        eodrRequest = securePreferences.getObject(key, EODRData.class);
        return eodrRequest;
    }

    /**
     * Updates the static copy first and then persists it, so the copy has already changed if the
     * write throws.
     */
    public void setEodrRequest(EODRData eo) {
        securePreferences = Common_Utils.getSecurePreferences();
        eodrRequest = eo;
        securePreferences.putObject(key, eo);
    }

    /**
     * A stored null still yields the text null from Gson, so the answer then rests on
     * Common_Utils.isNotNullOrEmptyJSON.
     */
    public boolean dataIsExits(){
        securePreferences = Common_Utils.getSecurePreferences();
        eodrRequest = securePreferences.getObject(key, EODRData.class);
        String value = new Gson().toJson(eodrRequest);
        if(Common_Utils.isNotNullOrEmptyJSON(value)){
            return true;
        }else{
            return false;
        }
    }
}
