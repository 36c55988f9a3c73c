/*
 * Runs PUBGStore over a Retrofit client pointed at a MockWebServer and over the Robolectric
 * application's storage. It checks that a fetched match is written to disk and served from there
 * afterwards, and that cached fast events can be read back under a key without the account name.
 */
package ru.renvenia.pubgassistant.data;

import com.nytimes.android.external.store3.base.impl.BarCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.constant.EventType;
import ru.renvenia.pubgassistant.data.telemetry.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PUBGStoreTest {

    private MockWebServer server;
    private PUBGStore store;
    private PassApplication app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before RetrofitService creates the client, as in the client test.
        System.setProperty("pubg.api.url", server.url("/shards/").toString());
        app = (PassApplication) RuntimeEnvironment.getApplication();
        store = new PUBGStore(new RetrofitService().createRetrofitClient(PUBGClient.class), app);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("pubg.api.url");
        server.shutdown();
    }

    @Test
    public void secondGetMatchComesFromDisk() throws Exception {
        // Only one response is queued; the request count at the end shows the second getMatch
        // never reached the network.
        server.enqueue(new MockResponse().setBody(PUBGClientTest.data("matches/match-miramar-0002.json")));
        // With nothing stored, the disk read returns null itself rather than an empty stream.
        assertNull(store.readMatchFromDisk("pc-eu", "match-miramar-0002"));
        assertEquals("match-miramar-0002", store.getMatch("pc-eu", "match-miramar-0002").blockingGet().getHeader().getId());
        assertEquals("match-miramar-0002", store.getMatch("pc-eu", "match-miramar-0002").blockingGet().getHeader().getId());
        assertEquals("match-miramar-0002", store.readMatchFromDisk("pc-eu", "match-miramar-0002").blockingGet().getHeader().getId());
        assertEquals(1, server.getRequestCount());
        assertEquals("/shards/pc-eu/matches/match-miramar-0002", server.takeRequest().getPath());
    }

    @Test
    public void fastEventsFallBackToKeyWithoutAccount() {
        // The second float argument is what getX returns, 2 here.
        List<Event> events = Collections.singletonList(new Event(null, null, EventType.DUMMY, 1f, 2f, 3f, null, null));
        assertNull(store.readFastEventsFromDisk("pc-eu", "Alpha", "m1"));
        // Writes under the type name and a key of shard and match id only, so the read that passes
        // account Alpha has to fall back to it.
        new DiskPersisterData<List<Event>, BarCode>(app).writeRaw(new BarCode(Event.class.getSimpleName(), "pc-eu_m1"), events);
        assertEquals(2f, store.readFastEventsFromDisk("pc-eu", "Alpha", "m1").get(0).getX(), 0);

        // After a write that includes the account, the read returns 5, so that entry wins over the
        // fallback key.
        store.writeFastEventsToDisk(Collections.singletonList(new Event(null, null, EventType.DUMMY, 1f, 5f, 3f, null, null)), "pc-eu", "Alpha", "m1");
        assertEquals(5f, store.readFastEventsFromDisk("pc-eu", "Alpha", "m1").get(0).getX(), 0);
    }
}
