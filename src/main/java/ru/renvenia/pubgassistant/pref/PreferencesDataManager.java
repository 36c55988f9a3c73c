/*
 * Declares the persistence operations for user identity, platform and region settings, the
 * selected mode and season, favourite players and matches, and a gamertag check flag. Callers use
 * this contract without depending on the SharedPreferences-backed DataManager behind it.
 */
package ru.renvenia.pubgassistant.pref;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.FavoritePlayer;

public interface PreferencesDataManager {

    void saveUserId(String userId);
    String getUserId();

    void saveUserName(String userName);
    String getUserName();

    String getSystem();

    void saveSystem(String system);

    String getRegion();

    void saveRegion(String region);

    String getShard();

    void saveShard(String shard);

    Integer getVersion();

    void saveVersion(Integer version);

    void saveMode(String mode);

    String getMode();

    void saveSeason(String season);

    String getSeason();

    /**
     * The save methods replace a whole favourites list, while add, del and the is-favourite checks
     * work on one entry at a time.
     */
    void saveFavoritePlayers(ArrayList<FavoritePlayer> favoritePlayers);
    ArrayList<FavoritePlayer> getFavoritePlayers();

    void addToFavoritesPlayers(FavoritePlayer player);
    void delFromFavoritesPlayers(FavoritePlayer player);
    boolean isPlayerFavorite(FavoritePlayer player);

    ArrayList<DataObject> getFavoriteMatches();
    void saveFavoriteMatches(ArrayList<DataObject> favoriteMatches);

    void addToFavoritesMatches(DataObject dataObject);
    void delFromFavoritesMatches(DataObject dataObject);
    boolean isMatchFavorite(DataObject dataObject);

    void saveGamerTagIsCorrect(boolean isCorrect);
    boolean isGamertagCorrect();

}
