/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which the registry here does not serve: only the members this app calls.
 * The checked error of the cache.
 */
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
}
