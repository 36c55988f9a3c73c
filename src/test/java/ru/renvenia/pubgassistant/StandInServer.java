package ru.renvenia.pubgassistant;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Runs the PUBG API stand-in around each test, with the app's settings pointed at it. */
public class StandInServer extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        server = AppTestSupport.startStandIn();
    }

    @Override
    protected void after() {
        // Resets before stopping, which undoes holdBackgroundWork so the next test gets real io
        // threads.
        RxJavaPlugins.reset();
        AppTestSupport.stop(server);
    }

    /** Holds the app's background work until the test triggers it; undone after the test. */
    public TestScheduler holdBackgroundWork() {
        TestScheduler io = new TestScheduler();
        // Work scheduled on io runs only when the test advances the returned scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        return io;
    }

    /** Stops answering, so that what the app shows next cannot come from the network. */
    public void stop() {
        // The settings still point at this port, so later requests get no answer.
        server.stop(0);
    }
}
