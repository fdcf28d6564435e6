/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which the registry here does not serve: only the members this app calls.
 * Told, on the main thread, how much of a url is in the cache.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
