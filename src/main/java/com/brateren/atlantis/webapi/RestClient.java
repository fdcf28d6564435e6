/*
 * Every getter builds a fresh RestInterface through create(), which reuses one lazily made
 * OkHttpClient with 60-second connect, read and write timeouts. All the clients therefore share
 * its dispatcher and connection pool. The test helper Screens.settle reads that httpClient field
 * by reflection to see whether calls are still running, so the field's name and type matter to the
 * tests. The static helpers turn strings and files into multipart parts for upload calls, choosing
 * each file's media type from its name.
 */
package com.brateren.atlantis.webapi;

import android.os.Handler;
import android.os.Looper;

import com.brateren.atlantis.AtlantisApp;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app. Every base URL comes from the application's per-build server
 * setting (BaseAtlantisApp.getBaseURL()/getImageURL()); the V2/V3 API versions, the map geocoder and the
 * cell-location service are paths under it.
 */
public class RestClient {

    public static String SERVER_APIURL_IMAGE = AtlantisApp.getInstance().getImageURL();
    /**
     * These three URLs are fixed when the class loads. A later assignment to SERVER_APIURL_IMAGE
     * does not change them.
     */
    public static final String URL_FAQ_TAG = SERVER_APIURL_IMAGE + "/faq";
    public static final String URL_PRIVACY_TAG = SERVER_APIURL_IMAGE + "/privacy-policy";
    public static final String URL_TERMS_TAG = SERVER_APIURL_IMAGE + "/terms-and-conditions";

    private static OkHttpClient httpClient;

    private static RestInterface create(String baseUrl) {
        // Made on the first create call and then kept for every later client.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                // replies reach the screens on the main thread, as the callers expect
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RestInterface.class);
    }

    public static RestInterface getAtlantisClient() {
        // Retrofit rejects a base URL that does not end in "/", so getBaseURL() must end with one.
        // Only then are this client and the suffixed ones below valid; for example, a base ending
        // in "/api/" gives "/api/v2/".
        return create(AtlantisApp.getInstance().getBaseURL());
    }

    public static RestInterface getAtlantisClientV2() {
        return create(AtlantisApp.getInstance().getBaseURL() + "v2/");
    }

    public static RestInterface getAtlantisClientV3() {
        return create(AtlantisApp.getInstance().getBaseURL() + "v3/");
    }

    public static RestInterface getMapClient() {
        return create(AtlantisApp.getInstance().getBaseURL() + "maps/api/");
    }

    public static RestInterface getCellLocationClient() {
        return create(AtlantisApp.getInstance().getBaseURL() + "cell-location/");
    }

    public static RequestBody createPartFromString(String value) {
        // A null value is sent as an empty text part rather than being left out, with the
        // multipart form-data type.
        return RequestBody.create(MultipartBody.FORM, value == null ? "" : value);
    }

    /** A null file gives no part, which Retrofit leaves out of the request. */
    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        if (file == null) {
            return null;
        }
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(mediaType(file), file));
    }

    /**
     * Each file becomes its own part under the same partName. A null list gives an empty list,
     * which adds no parts to the request.
     */
    public static List<MultipartBody.Part> prepareMulitpleFilePart(String partName, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (files == null) {
            return parts;
        }
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(mediaType(file), file)));
        }
        return parts;
    }

    private static MediaType mediaType(File file) {
        // Guessed from the file name's extension only, not from its contents. A name the lookup
        // doesn't know, such as one with no extension, gives null and so application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
