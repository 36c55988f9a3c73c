/*
 * Checks how MatchDetailsPresenter splits a parsed match's included entries into a roster list and
 * a plain participant list, and how it finds one player's own entry among them. Match and player
 * JSON is read from stubs/pubg-api/data and parsed by a Gson set up with the AutoValue adapter
 * factory and a UTC date adapter. Each test builds a fresh presenter with both constructor
 * arguments null, so only the list-building and lookup methods are exercised. match(id) is public
 * because the telemetry presenter test loads its match through it.
 */
package ru.renvenia.pubgassistant.match_details;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import ru.renvenia.pubgassistant.data.AutoValueGsonTypeAdapterFactory;
import ru.renvenia.pubgassistant.data.GsonUTCDateAdapter;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How the match details build their lists from a match's included entries. */
public class MatchDetailsPresenterTest {

    /**
     * The adapter factory and the UTC date adapter are what let this Gson build Match and Player;
     * a plain Gson would use neither.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create())
            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
            .create();

    private static JsonObject json(String file) throws Exception {
        // Paths are relative to the directory the tests run from, so a missing stub file throws
        // here and fails the test; bytes are decoded as UTF-8.
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/pubg-api/data/" + file)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Match match(String id) throws Exception {
        return GSON.fromJson(json("matches/" + id + ".json"), Match.class);
    }

    private static Match miramar() throws Exception {
        return match("match-miramar-0002");
    }

    @Test
    public void rostersOrderedByRank() throws Exception {
        MatchDetailsPresenter presenter = new MatchDetailsPresenter(null, null);
        presenter.fillLists(miramar());
        // The first two rosters carry ranks 1 and then 3, so rosters are ordered by rank and a gap
        // in the ranks is kept as it is.
        assertEquals(Integer.valueOf(1), presenter.getRosterList().get(0).getRank());
        assertEquals("Alpha", presenter.getRosterList().get(0).getParticipantList().get(0).getName());
        assertEquals(Integer.valueOf(3), presenter.getRosterList().get(1).getRank());
        assertEquals("-6.00", presenter.getRosterList().get(1).getParticipantList().get(0).getKillPointsDelta());
        // When the match has rosters, the plain participant list is left empty.
        assertTrue(presenter.getParticipantList().isEmpty());
    }

    @Test
    public void plainParticipantsWithoutRosters() throws Exception {
        JsonObject match = json("matches/match-miramar-0002.json");
        JsonArray participants = new JsonArray();
        // Every entry whose type is "roster" is dropped and all others are kept, so the rebuilt
        // match still has its participants but nothing that groups them.
        for (JsonElement entry : match.getAsJsonArray("included")) {
            if (!entry.getAsJsonObject().get("type").getAsString().equals("roster")) participants.add(entry);
        }
        match.add("included", participants);
        MatchDetailsPresenter presenter = new MatchDetailsPresenter(null, null);
        presenter.fillLists(GSON.fromJson(match, Match.class));
        assertTrue(presenter.getRosterList().isEmpty());
        // The four entries left in this file all end up in the plain participant list.
        assertEquals(4, presenter.getParticipantList().size());
    }

    @Test
    public void playersOwnEntryOrNone() throws Exception {
        Match match = miramar();
        Player alpha = GSON.fromJson(json("pc-eu/players/account.alpha0001.json"), Player.class);
        Player gamer = GSON.fromJson(json("xbox-eu/players/account.gamer0003.json"), Player.class);
        MatchDetailsPresenter presenter = new MatchDetailsPresenter(null, null);
        // The lookup matches the player against the included entries; Alpha's own entry reports 5
        // kills.
        assertEquals(Integer.valueOf(5), presenter.getCurrentInclude(alpha, match.getIncluded()).getAttributes().getStats().getKills());
        // A player with no entry in this match gives null, not an exception.
        assertNull(presenter.getCurrentInclude(gamer, match.getIncluded()));
    }
}
