/*
 * Checks that favourite players and matches written through one DataManager are read back by later
 * DataManager instances built over the same Robolectric SharedPreferences. It also checks that
 * adding an equal entry twice keeps one copy, and that a deletion persists too.
 */
package ru.renvenia.pubgassistant.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.GsonBuilder;

import ru.renvenia.pubgassistant.data.AutoValueGsonTypeAdapterFactory;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.FavoritePlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    /**
     * Parses JSON rather than constructing an object, so each call yields a separate DataObject.
     * The test then expects a fresh object with the same id to count as the stored favourite, both
     * in the duplicate add and in the later lookup.
     */
    private static DataObject match(String id) {
        return new GsonBuilder().registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create()).create()
                .fromJson("{\"id\":\"" + id + "\",\"type\":\"match\"}", DataObject.class);
    }

    @Test
    public void favoritePlayersSurviveANewManager() {
        FavoritePlayer alpha = new FavoritePlayer("Alpha", "pc-eu", "account.alpha0001");
        new DataManager(prefs).addToFavoritesPlayers(alpha);
        // Same name and platform as alpha but id "other": the assertions below expect this add to
        // leave a single entry that keeps alpha's id.
        new DataManager(prefs).addToFavoritesPlayers(new FavoritePlayer("Alpha", "pc-eu", "other"));
        DataManager manager = new DataManager(prefs);
        assertTrue(manager.isPlayerFavorite(alpha));
        assertEquals(1, manager.getFavoritePlayers().size());
        assertEquals("account.alpha0001", manager.getFavoritePlayers().get(0).getId());

        manager.delFromFavoritesPlayers(alpha);
        // Each check uses a new manager, so the result must come from the preferences rather than
        // from an in-memory list.
        assertFalse(new DataManager(prefs).isPlayerFavorite(alpha));
        assertTrue(new DataManager(prefs).getFavoritePlayers().isEmpty());
    }

    @Test
    public void favoriteMatchesSurviveANewManager() {
        DataObject match = match("match-erangel-0001");
        DataManager manager = new DataManager(prefs);
        assertFalse(manager.isMatchFavorite(match));
        manager.addToFavoritesMatches(match);
        manager.addToFavoritesMatches(match("match-erangel-0001"));
        assertEquals(1, new DataManager(prefs).getFavoriteMatches().size());
        assertTrue(new DataManager(prefs).isMatchFavorite(match("match-erangel-0001")));

        new DataManager(prefs).delFromFavoritesMatches(match);
        assertFalse(new DataManager(prefs).isMatchFavorite(match));
    }
}
