package com.baidu.newbridge.standin;

import java.io.IOException;

/**
 * One stand-in server for the whole test run, never stopped: the request classes keep the host
 * that they saw when they were first loaded (their static protocol tables), so every test has to
 * reach the same server.
 */
public final class SharedStandIn {

    private static StandInServer server;

    private SharedStandIn() {
    }

    /** Starts the server on the first call and points the app's hosts at it. */
    public static synchronized StandInServer start() throws IOException {
        if (server == null) {
            server = new StandInServer();
            System.setProperty(StandInServer.HOST_PROPERTY, server.start(0));
        }
        return server;
    }
}
