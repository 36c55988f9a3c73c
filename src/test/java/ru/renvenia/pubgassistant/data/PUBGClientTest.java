/*
 * Reads fixture files from disk, queues them on a MockWebServer and calls the Retrofit client
 * against it. It checks the request the client sends (path, query encoding, accept header) and how
 * players, seasons, season stats, matches with their included objects and telemetry events are
 * parsed. Each test serves a response right before the call that consumes it, since the server
 * answers queued responses in order.
 */
package ru.renvenia.pubgassistant.data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.renvenia.pubgassistant.data.constant.Map;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.constant.Type;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.matches.MatchIncluded;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemUse;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerCreate;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerKill;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerTakeDamage;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The client that RetrofitService builds, reading the API's responses from a local server. */
@RunWith(RobolectricTestRunner.class)
public class PUBGClientTest {

    /**
     * Relative path, so the fixtures are found only when tests run with the module directory as
     * the working directory.
     */
    static final String DATA = "stubs/pubg-api/data/";

    private MockWebServer server;
    private PUBGClient client;

    /**
     * Reads a whole fixture as UTF-8 text; package-visible so the store test can serve the same
     * files.
     */
    static String data(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(DATA + file)), StandardCharsets.UTF_8);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before the client is built so its base URL ends at the mock server's /shards/ path;
        // every expected request path therefore starts with /shards/.
        System.setProperty("pubg.api.url", server.url("/shards/").toString());
        client = new RetrofitService().createRetrofitClient(PUBGClient.class);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests that build a client do not reach this closed server.
        System.clearProperty("pubg.api.url");
        server.shutdown();
    }

    /**
     * Each call queues exactly one response, which answers the next request in arrival order.
     */
    private void serve(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    @Test
    public void playersAndSeasons() throws Exception {
        // The player fixture is a single object, so it is wrapped in a data array to match the
        // list the players endpoint returns.
        serve("{\"data\":[" + data("pc-eu/players/account.alpha0001.json") + "]}");
        Player player = client.getPlayers("pc-eu", "Alpha").blockingGet().getList().get(0);
        RecordedRequest request = server.takeRequest();
        // The brackets of the filter parameter arrive percent-encoded as %5B and %5D.
        assertEquals("/shards/pc-eu/players?filter%5BplayerNames%5D=Alpha", request.getPath());
        assertEquals("application/vnd.api+json", request.getHeader("accept"));
        assertEquals("Alpha", player.getAttributes().getName());
        assertEquals(2, player.getRelationships().getMatchesList().getList().size());
        assertEquals(Type.MATCH, player.getRelationships().getMatchesList().getList().get(0).getType());

        serve(data("seasons.json"));
        List<Season> seasons = client.getSeasons("pc-eu").blockingGet().getList();
        assertEquals(3, seasons.size());
        // The fixture puts the current season second and an off-season third.
        assertTrue(seasons.get(1).getAttributes().getIsCurrentSeason());
        assertTrue(seasons.get(2).getAttributes().getIsOffseason());
    }

    @Test
    public void playerSeasonHasSixModes() throws Exception {
        serve(data("stats/account.alpha0001/division.bro.official.2018-09.json"));
        GameModeStats stats = client.getPlayerSeasonData("pc-eu", "account.alpha0001", "division.bro.official.2018-09")
                .blockingGet().getData().getAttributes().getGameModeStats();
        assertEquals("/shards/pc-eu/players/account.alpha0001/seasons/division.bro.official.2018-09", server.takeRequest().getPath());
        assertEquals(Integer.valueOf(61), stats.getSolo().getRoundPlayed());
        // Unequal kills between each mode and its first-person variant show that each of the six
        // modes is read from its own section, not copied from another.
        assertNotEquals(stats.getSolo().getKills(), stats.getSoloFpp().getKills());
        assertNotEquals(stats.getDuo().getKills(), stats.getDuoFpp().getKills());
        assertNotEquals(stats.getSquad().getKills(), stats.getSquadFpp().getKills());
        // Days is kept as text in the response model.
        assertEquals("7", stats.getSquadFpp().getDays());
    }

    @Test
    public void matchWithRostersParticipantsAndTelemetryAsset() throws Exception {
        serve(data("matches/match-erangel-0001.json"));
        Match match = client.getMatch("pc-eu", "match-erangel-0001").blockingGet();
        assertEquals("match-erangel-0001", match.getHeader().getId());
        // The creation timestamp is parsed into a Date down to the millisecond.
        assertEquals(new Date(1535803200000L), match.getHeader().getAttributes().getCreatedAt());
        assertEquals(Map.ERANGEL_MAIN, match.getHeader().getAttributes().getMapName());
        assertEquals(Mode.SQUAD_FIRST_PERSON, match.getHeader().getAttributes().getGameMode());
        assertEquals(2, match.getHeader().getRelationships().getRosters().getList().size());
        // The fixture lists the included rosters first, participants after them and the telemetry
        // asset last, which the fixed indexes here rely on.
        MatchIncluded roster = match.getIncluded().get(0);
        assertEquals(Type.ROSTER, roster.getType());
        assertEquals(Integer.valueOf(2), roster.getAttributes().getStats().getRosterRank());
        assertEquals(Boolean.FALSE, roster.getAttributes().getWon());
        assertEquals(2, roster.getRosterRelationships().getRosterParticipantsId().getList().size());
        MatchIncluded alpha = match.getIncluded().get(2);
        assertEquals(Type.PARTICIPANT, alpha.getType());
        assertEquals("account.alpha0001", alpha.getAttributes().getStats().getPlayerId());
        assertEquals(-4.25f, alpha.getAttributes().getStats().getWinPointsDelta(), 0);
        MatchIncluded asset = match.getIncluded().get(match.getIncluded().size() - 1);
        assertEquals(Type.ASSET, asset.getType());
        // The asset URL comes back as written, placeholder included; nothing here substitutes the
        // server.
        assertEquals("{{server}}/telemetry/match-erangel-0001.json", asset.getAttributes().getURL());
    }

    @Test
    public void telemetryEventsByType() throws Exception {
        serve(data("telemetry/match-erangel-0001.json"));
        // Telemetry is fetched by full URL; the path used here does not matter, since the mock
        // server answers with the queued body.
        List<TelemetryEvent> events = client.getTelemetry(server.url("/telemetry/m.json").toString()).blockingGet();
        // Entry 0 is null yet still in the list, so later indexes keep matching positions in the
        // fixture file.
        assertNull(events.get(0));
        assertTrue(events.get(1) instanceof LogPlayerCreate);
        assertEquals(new Date(1535803210007L), events.get(1).getTimestamp());
        assertEquals("Alpha", ((LogPlayerCreate) events.get(1)).getCharacter().getName());
        assertEquals(300000f, ((LogPlayerCreate) events.get(1)).getCharacter().getLocation().getX(), 0);
        LogPlayerTakeDamage damage = (LogPlayerTakeDamage) events.get(9);
        assertEquals(25f, damage.getDamage(), 0);
        assertEquals("WeapAK47_C", damage.getDamageCauserName());
        assertEquals("Charlie", damage.getVictim().getName());
        // A damage event with no attacker leaves the attacker null.
        assertNull(((LogPlayerTakeDamage) events.get(12)).getAttacker());
        assertEquals("Alpha", ((LogPlayerKill) events.get(13)).getKiller().getName());
        assertTrue(events.get(14) instanceof LogItemUse);
    }
}
