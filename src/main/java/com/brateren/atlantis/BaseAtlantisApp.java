/*
 * Abstract multidex application base whose subclasses supply the API URL, image URL and update
 * time.
 */
package com.brateren.atlantis;

import androidx.multidex.MultiDexApplication;

public abstract class BaseAtlantisApp extends MultiDexApplication {

    public abstract String getBaseURL();

    public abstract String getImageURL();

    public abstract int getUpdateTime();

}
