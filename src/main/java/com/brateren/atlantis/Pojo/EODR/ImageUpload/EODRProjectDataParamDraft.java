/*
 * Keeps one EODRData draft in SecurePreferences under the key eodr_draft_data, reached through a
 * shared instance that is created on first use. Every method fetches the preferences from
 * Common_Utils again and refreshes the static eodrRequest copy, so that copy holds whatever was
 * last read or written.
 */
package com.brateren.atlantis.Pojo.EODR.ImageUpload;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;

public class EODRProjectDataParamDraft {

    public SecurePreferences securePreferences;

    public static EODRData eodrRequest = new EODRData();
    public static EODRProjectDataParamDraft eodrProjectDataParam = null;
    public static String key = "eodr_draft_data";

    public static EODRProjectDataParamDraft getInstance() {
        if (eodrProjectDataParam == null) {
            eodrProjectDataParam = new EODRProjectDataParamDraft();
        }
        return eodrProjectDataParam;
    }

    public EODRData getEodrRequest() {
        securePreferences = Common_Utils.getSecurePreferences();
        eodrRequest = securePreferences.getObject(key, EODRData.class);
        return eodrRequest;
    }

    /**
     * The static copy is set before the write, so it has already changed if putObject throws.
     */
    public void setEodrRequest(EODRData eo) {
        securePreferences = Common_Utils.getSecurePreferences();
        eodrRequest = eo;
        securePreferences.putObject(key, eo);
    }


    /**
     * Turns the stored object back into JSON and lets Common_Utils decide. Gson writes a null
     * object as the text null, so how a missing draft is reported depends on how that check treats
     * that text.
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

    public EODRData jsonValue(){
        securePreferences = Common_Utils.getSecurePreferences();
        eodrRequest = securePreferences.getObject(key, EODRData.class);
        new Gson().toJson(eodrRequest);
        return eodrRequest;
    }
}
