package ru.renvenia.pubgassistant;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

/** Runs the PUBG API stand-in around each test, with the app's settings pointed at it. */
public class StandInServer extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        server = AppTestSupport.startStandIn();
    }

    @Override
    protected void after() {
        AppTestSupport.stop(server);
    }

    /** Stops answering, so that what the app shows next cannot come from the network. */
    public void stop() {
        server.stop(0);
    }
}
