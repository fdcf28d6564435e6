package com.brateren.atlantis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brateren.atlantis";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "live";
    public static final int VERSION_CODE = 49;
    public static final String VERSION_NAME = "2.0.9";
    // Fields from the variant
    public static final String SERVER_API_URL = "https://admin.app-server.example/api/";
    public static final String SERVER_IMAGE_URL = "https://admin.app-server.example";
    public static final int UPDATE_TIME = 1;
}
