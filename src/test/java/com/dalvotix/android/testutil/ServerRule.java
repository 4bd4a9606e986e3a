package com.dalvotix.android.testutil;

import org.junit.rules.ExternalResource;

import server.StubServer;

/**
 * Starts the stand-in server (stubs/server) in-process on a free port before each test, with a
 * fresh copy of its seed, and points the app at it through the app.server system property;
 * stops it and clears the property after the test. Use: {@code @Rule public ServerRule server = new ServerRule();}
 */
public class ServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer();
        server.start(0);
        System.setProperty("app.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        server.stop();
    }

    /** The running server, e.g. for {@code server().lastSmsCode(telephone)}. */
    public StubServer server() {
        return server;
    }
}
