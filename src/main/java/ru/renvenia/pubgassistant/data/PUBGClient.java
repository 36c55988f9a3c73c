/*
 * Declares the Retrofit calls to the PUBG API. Each returns a Single that emits the parsed body
 * once or fails with the HTTP or parsing error. Every call except getTelemetry fills the {shard}
 * path segment from its first argument and is resolved against the base URL.
 */
package ru.renvenia.pubgassistant.data;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.renvenia.pubgassistant.data.matches.DataList;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeason;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

public interface PUBGClient {

    /**
     * Get players by names.
     */
    @GET("{shard}/players")
    Single<DataList<Player>> getPlayers(@Path("shard") final String shard,
                                        @Query("filter[playerNames]") final String nickname);

    /**
     * Get seasons
     */
    @GET("{shard}/seasons")
    Single<DataList<Season>> getSeasons(@Path("shard") final String shard);

    /**
     * Get player season data
     */
    @GET("{shard}/players/{playerId}/seasons/{seasonId}")
    Single<PlayerSeason> getPlayerSeasonData(@Path("shard") final String shard,
                                             @Path("playerId") final String playerId,
                                             @Path("seasonId") final String seasonId);

    /**
     * Get match
     */
    @GET("{shard}/matches/{id}")
    Single<Match> getMatch(@Path("shard") final String shard,
                           @Path("id") final String matchId);

    /**
     * Get telemetry events from the given full URL
     */
    @GET
    Single<List<TelemetryEvent>> getTelemetry(@Url String url);

}
