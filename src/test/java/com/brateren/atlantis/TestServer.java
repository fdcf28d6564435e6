package com.brateren.atlantis;

import com.brateren.atlantis.server.AtlantisServer;

/** The server replacement that the start and the tests run in this JVM, started on first use. */
public final class TestServer {

    private static AtlantisServer server;

    private TestServer() {
    }

    public static synchronized AtlantisServer get() {
        if (server == null) {
            server = AtlantisServer.start();
        }
        return server;
    }
}
