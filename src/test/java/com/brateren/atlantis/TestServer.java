package com.brateren.atlantis;

/** TEMPORARY until the server replacement lands. */
public class TestServer {
    private static final TestServer INSTANCE = new TestServer();
    public static TestServer get() { return INSTANCE; }
    public String baseUrl() { return "http://127.0.0.1:9/api/"; }
    public String imageUrl() { return "http://127.0.0.1:9"; }
}
