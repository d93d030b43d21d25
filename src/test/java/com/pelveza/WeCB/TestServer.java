package com.pelveza.WeCB;

import org.junit.rules.ExternalResource;

import standin.StandInServer;

/**
 * Runs the backend stand-in (stubs/server) around a test on a free port and points the app at it
 * through the one setting, the system property wecb.server. Use as
 * {@code @Rule public final TestServer server = new TestServer();} and read it through get().
 */
public class TestServer extends ExternalResource {
    private StandInServer server;

    /** The running stand-in: issued SMS codes, stored passwords, the served version. */
    public StandInServer get() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(0);
        server.start();
        System.setProperty("wecb.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("wecb.server");
        server.stop();
    }
}
