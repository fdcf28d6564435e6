/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which the registry here does not serve: only the members this app calls.
 * Downloads each url once into the app's cache dir and serves the cached copy as a file:// url.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<CacheListener, String> listeners = new ConcurrentHashMap<>();
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.put(listener, url);
    }

    public void unregisterCacheListener(CacheListener listener) {
        listeners.remove(listener);
    }

    /**
     * The cached copy's file:// url once the whole file is cached; until then the url itself,
     * while the file downloads in the background.
     */
    public String getProxyUrl(String url) {
        if (isCached(url)) {
            return Uri.fromFile(cacheFile(url)).toString();
        }
        synchronized (downloading) {
            if (downloading.add(url)) {
                new Thread(() -> download(url), "video-cache").start();
            }
        }
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    /**
     * Writes to a .download file and renames it when complete, so a cut download is never taken
     * for a cached one.
     */
    private void download(String url) {
        File file = cacheFile(url);
        File partial = new File(file.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            cacheDir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            long length = connection.getContentLength();
            long done = 0;
            int percents = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0 && done * 100 / length != percents && done < length) {
                        percents = (int) (done * 100 / length);
                        notifyListeners(partial, url, percents);
                    }
                }
            }
            if (partial.renameTo(file)) {
                notifyListeners(file, url, 100);
            }
        } catch (IOException e) {
            partial.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (downloading) {
                downloading.remove(url);
            }
        }
    }

    private void notifyListeners(File file, String url, int percents) {
        mainHandler.post(() -> {
            for (Map.Entry<CacheListener, String> entry : listeners.entrySet()) {
                if (url.equals(entry.getValue())) {
                    entry.getKey().onCacheAvailable(file, url, percents);
                }
            }
        });
    }

    /** One file per url, named by the url's MD5 plus its extension, if any. */
    private File cacheFile(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, digest));
            return new File(cacheDir, extension.isEmpty() ? name : name + "." + extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
