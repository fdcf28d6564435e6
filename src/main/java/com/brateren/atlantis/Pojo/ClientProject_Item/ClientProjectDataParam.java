/*
 * Process-wide holder that keeps a draft project and its address in secure preferences under two
 * fixed keys. Each getter reloads from storage on every call and overwrites the shared static
 * copy, and each setter writes the static copy and then persists it. Callers reach it through
 * getInstance.
 */
package com.brateren.atlantis.Pojo.ClientProject_Item;

import com.brateren.atlantis.UI.Fragment.New_Project.Address1;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.gson.Gson;

public class ClientProjectDataParam {

    public SecurePreferences securePreferences;
    /**
     * Static, so every instance shares it; the setter's this.projectItemParam also writes this one
     * static field.
     */
    public static ClientProjectItemParam projectItemParam = new ClientProjectItemParam();
    public static ClientProjectDataParam projectDataParam = null;
    public static Address1 address1 = new Address1();

    public static String key = "project_data";

    public static String addresskey = "address_data";


    /**
     * Lazily creates the single instance on first call with no locking, so concurrent first calls
     * could each create one.
     */
    public static ClientProjectDataParam getInstance() {
        if (projectDataParam == null)
            projectDataParam = new ClientProjectDataParam();

        return projectDataParam;
    }


    public Address1 getAddress1() {
        securePreferences = Common_Utils.getSecurePreferences();
        // Reads from storage rather than the cached static, so a value passed to setAddress is
        // returned only after putObject has stored it.
        address1 = securePreferences.getObject(addresskey, Address1.class);

        return address1;
    }


    public ClientProjectItemParam getProjectItemParam() {
        securePreferences = Common_Utils.getSecurePreferences();
        projectItemParam = securePreferences.getObject(key, ClientProjectItemParam.class);

        return projectItemParam;
    }


    public void setProjectItemParam(ClientProjectItemParam projectItemParam) {
        securePreferences = Common_Utils.getSecurePreferences();
        this.projectItemParam = projectItemParam;

        securePreferences.putObject(key, projectItemParam);
    }


    public void setAddress(Address1 address1) {
        securePreferences = Common_Utils.getSecurePreferences();
        this.address1 = address1;

        securePreferences.putObject(addresskey, address1);
    }

    /**
     * Reloads the stored project and passes its Gson JSON to Common_Utils.isNotNullOrEmptyJSON,
     * returning that result.
     */
    public boolean dataIsExits() {
        securePreferences = Common_Utils.getSecurePreferences();
        projectItemParam = securePreferences.getObject(key, ClientProjectItemParam.class);
        // When nothing is stored and getObject returns null, Gson renders it as the text null,
        // which is what the check then receives.
        String json = new Gson().toJson(projectItemParam);
        if (Common_Utils.isNotNullOrEmptyJSON(json))
            return true;
        else return false;
    }
}
