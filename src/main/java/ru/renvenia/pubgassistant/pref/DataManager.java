/*
 * Keeps the app's per-user settings and favourite lists in a SharedPreferences store supplied by
 * the caller. The constructor reads the user id, name, system, region, shard and version once into
 * fields that act as a cache, and each save updates the field and the store together. Mode, season
 * and the gamertag flag are read from the store on every call. Favourite players and favourite
 * matches are each stored as one serialized list string, so every add, delete or lookup reads and
 * deserializes the whole list, and any change rewrites it.
 */
package ru.renvenia.pubgassistant.pref;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

import ru.renvenia.pubgassistant.customs.ObjectSerializer;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.constant.Mode;

public class DataManager implements PreferencesDataManager {

    /**
     * Renaming any of these keys leaves values already saved under the old name unread.
     */
    private static final String ID_KEY = "userId";
    private static final String NAME_KEY = "userName";
    private static final String SYSTEM_KEY = "system";
    private static final String SHARD_KEY = "shard";
    private static final String VERSION_KEY = "version";

    private static final String SEASON_KEY = "season";
    private static final String REGION_KEY = "region";
    private static final String MODE_KEY = "mode";

    /**
     * Each of these keys holds a whole serialized ArrayList, not single entries.
     */
    private static final String FAV_PLAYERS_KEY = "favplayers";
    private static final String FAV_MATCHES_KEY = "favmatches";

    /**
     * Every getter and saver uses this store; writes go through edit().apply(), which updates the
     * in-memory preferences at once and writes to disk asynchronously.
     */
    private final SharedPreferences sharedPreferences;

    /**
     * The cached fields treat an empty string (or 0 for version) as "not loaded", which makes the
     * matching getter query the store again.
     */
    @NonNull
    private String userId;

    @NonNull
    private String userName;

    @NonNull
    private String system;

    @NonNull
    private String shard;

    @NonNull
    private Integer version;

    private static final String GAMERTAG_KEY = "gamertag";

    /**
     * Fills every cached field up front, so getters normally return without touching the store;
     * missing keys give "" or 0.
     */
    public DataManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;

        this.userId = this.sharedPreferences.getString(ID_KEY, "");
        this.userName = this.sharedPreferences.getString(NAME_KEY, "");
        this.system = this.sharedPreferences.getString(SYSTEM_KEY, "");
        this.region = this.sharedPreferences.getString(REGION_KEY, "");
        this.shard = this.sharedPreferences.getString(SHARD_KEY, "");
        this.version = this.sharedPreferences.getInt(VERSION_KEY, 0);
    }

    /**
     * It is declared after the constructor but is still assigned there, because the position of a
     * field declaration does not affect constructor assignment.
     */
    @NonNull
    private String region;

    @Override
    public void saveUserId(String userId) {
        // Null clears both the cache and the stored key, so later reads return "" and not the old
        // value; the other cached setters follow the same pattern.
        if (userId == null) {
            this.userId = "";
            sharedPreferences.edit().remove(ID_KEY).apply();
        } else {
            this.userId = userId;
            sharedPreferences.edit().putString(ID_KEY, userId).apply();
        }
    }

    @NonNull
    @Override
    public String getUserId() {
        // Re-reads only while the cache is empty, so a stored "" is looked up on every call and
        // still returns "".
        if (userId.isEmpty()) {
            userId = sharedPreferences.getString(ID_KEY, "");
        }
        return userId;
    }

    @Override
    public void saveUserName(String userName) {
        if (userName == null) {
            this.userName = "";
            sharedPreferences.edit().remove(NAME_KEY).apply();
        } else {
            this.userName = userName;
            sharedPreferences.edit().putString(NAME_KEY, userName).apply();
        }
    }

    @NonNull
    @Override
    public String getUserName() {
        if (userName.isEmpty()) {
            userName = sharedPreferences.getString(NAME_KEY, "");
        }
        return userName;
    }

    @Override
    public String getSystem() {
        if (system.isEmpty()) system = sharedPreferences.getString(SYSTEM_KEY, "");
        return system;
    }

    @Override
    public void saveSystem(String system) {
        if (system == null) {
            this.system = "";
            sharedPreferences.edit().remove(SYSTEM_KEY).apply();
        } else {
            this.system = system;
            sharedPreferences.edit().putString(SYSTEM_KEY, system).apply();
        }
    }

    @Override
    public String getRegion() {
        if (region.isEmpty()) region = sharedPreferences.getString(REGION_KEY, "");
        return region;
    }

    @Override
    public void saveRegion(String region) {
        if (region == null) {
            this.region = "";
            sharedPreferences.edit().remove(REGION_KEY).apply();
        } else {
            this.region = region;
            sharedPreferences.edit().putString(REGION_KEY, region).apply();
        }
    }

    @Override
    public String getShard() {
        if (shard.isEmpty()) shard = sharedPreferences.getString(SHARD_KEY, "");
        return shard;
    }

    @Override
    public void saveShard(String shard) {
        if (shard == null) {
            this.shard = "";
            sharedPreferences.edit().remove(SHARD_KEY).apply();
        } else {
            this.shard = shard;
            sharedPreferences.edit().putString(SHARD_KEY, shard).apply();
        }
    }

    @Override
    public Integer getVersion() {
        // Because 0 also means "not loaded", a stored version of 0 is read again on each call; any
        // other number is served from the field.
        if (version == 0) version = sharedPreferences.getInt(VERSION_KEY, 0);
        return version;
    }

    @Override
    public void saveVersion(Integer version) {
        // Null resets the field to the 0 sentinel and removes the stored key.
        if (version == null) {
            this.version = 0;
            sharedPreferences.edit().remove(VERSION_KEY).apply();
        } else {
            this.version = version;
            sharedPreferences.edit().putInt(VERSION_KEY, version).apply();
        }
    }

    @Override
    public void saveMode(String mode) {
        if (mode == null) {
            sharedPreferences.edit().remove(MODE_KEY).apply();
        } else {
            sharedPreferences.edit().putString(MODE_KEY, mode).apply();
        }
    }

    @Override
    public String getMode() {
        // With nothing stored, returns Mode.SOLO.name(), which is "SOLO".
        return sharedPreferences.getString(MODE_KEY, Mode.SOLO.name());
    }

    @Override
    public void saveSeason(String season) {
        if (season == null) {
            sharedPreferences.edit().remove(SEASON_KEY).apply();
        } else {
            sharedPreferences.edit().putString(SEASON_KEY, season).apply();
        }
    }

    @Override
    public String getSeason() {
        // Returns an empty string until a season has been saved.
        return sharedPreferences.getString(SEASON_KEY, "");
    }

    @Override
    public ArrayList<FavoritePlayer> getFavoritePlayers() {

        // Starts as an empty list, so an IOException from either serialize or deserialize still
        // yields an empty, mutable list and not null.
        ArrayList<FavoritePlayer> playerArrayList = new ArrayList<>();

        try {
            // The default argument serializes an empty list on every call, even when the key
            // exists, so a first read deserializes to an empty list; the cast expects the string
            // that saveFavoritePlayers wrote.
            playerArrayList = (ArrayList<FavoritePlayer>) ObjectSerializer.deserialize(sharedPreferences.getString(FAV_PLAYERS_KEY, ObjectSerializer.serialize(new ArrayList<>())));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return playerArrayList;
    }

    @Override
    public void saveFavoritePlayers(ArrayList<FavoritePlayer> favoritePlayers) {

        try {
            // On IOException nothing is written, and the list stored before stays in place.
            sharedPreferences.edit().putString(FAV_PLAYERS_KEY, ObjectSerializer.serialize(favoritePlayers)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addToFavoritesPlayers(FavoritePlayer player) {
        // Duplicates are judged by nickname only: with the list [A, B], adding another B returns
        // early and writes nothing.
        ArrayList<FavoritePlayer> favoritePlayers = getFavoritePlayers();
        for (FavoritePlayer playerEx : favoritePlayers) {
            if (player.getNickname().equals(playerEx.getNickname())) {
                return;
            }
        }
        favoritePlayers.add(player);
        saveFavoritePlayers(favoritePlayers);
    }

    @Override
    public void delFromFavoritesPlayers(FavoritePlayer player) {
        ArrayList<FavoritePlayer> favoritePlayers = getFavoritePlayers();
        // Holds the index of the match, or -1 if none matches; the loop runs to the end, so c
        // comes from the last matching entry, and one call removes at most one entry.
        int c = -1;
        for (FavoritePlayer playerEx : favoritePlayers) {
            if (player.getNickname().equals(playerEx.getNickname())) {
                c = favoritePlayers.indexOf(playerEx);
            }
        }
        // The list is rewritten only when a match was found.
        if (c >= 0) {
            favoritePlayers.remove(c);
            saveFavoritePlayers(favoritePlayers);
        }
    }

    @Override
    public boolean isPlayerFavorite(FavoritePlayer player) {

        // Deserializes the full stored list on each call and compares nicknames, not object
        // identity.
        ArrayList<FavoritePlayer> favoritePlayers = getFavoritePlayers();

        for (FavoritePlayer playerEx : favoritePlayers) {
            if (player.getNickname().equals(playerEx.getNickname())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<DataObject> getFavoriteMatches() {

        // Uses the same fallback as the players list: on an IOException this empty list is
        // returned.
        ArrayList<DataObject> dataObjectArrayList = new ArrayList<>();

        try {
            dataObjectArrayList = (ArrayList<DataObject>) ObjectSerializer.deserialize(sharedPreferences.getString(FAV_MATCHES_KEY, ObjectSerializer.serialize(new ArrayList<>())));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return dataObjectArrayList;
    }

    @Override
    public void saveFavoriteMatches(ArrayList<DataObject> favoriteMatches) {

        try {
            sharedPreferences.edit().putString(FAV_MATCHES_KEY, ObjectSerializer.serialize(favoriteMatches)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void addToFavoritesMatches(DataObject dataObject) {
        // Matches are identified by comparing getId() with equals; an id that is already present
        // makes the call return without a write.
        ArrayList<DataObject> favoritedObjects = getFavoriteMatches();
        for (DataObject dataObjectEx : favoritedObjects) {
            if (dataObject.getId().equals(dataObjectEx.getId())) {
                return;
            }
        }
        favoritedObjects.add(dataObject);
        saveFavoriteMatches(favoritedObjects);
    }

    @Override
    public void delFromFavoritesMatches(DataObject dataObject) {
        ArrayList<DataObject> favoritedObjects = getFavoriteMatches();
        // Does the same search as for players but on ids, and nothing is saved when no id matches.
        int c = -1;
        for (DataObject dataObjectEx : favoritedObjects) {
            if (dataObject.getId().equals(dataObjectEx.getId())) {
                c = favoritedObjects.indexOf(dataObjectEx);
            }
        }
        if (c >= 0) {
            favoritedObjects.remove(c);
            saveFavoriteMatches(favoritedObjects);
        }
    }

    @Override
    public boolean isMatchFavorite(DataObject dataObject) {
        // Iterates a freshly deserialized copy, so the result reflects the last successful save.
        for (DataObject dataObjectEx : getFavoriteMatches()) {
            if (dataObject.getId().equals(dataObjectEx.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveGamerTagIsCorrect(boolean isCorrect) { sharedPreferences.edit().putBoolean(GAMERTAG_KEY,isCorrect).apply();}

    @Override
    public boolean isGamertagCorrect() {
        // Returns false until a result has been saved.
        return sharedPreferences.getBoolean(GAMERTAG_KEY, false);
    }


}
