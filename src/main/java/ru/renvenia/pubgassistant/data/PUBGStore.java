/*
 * Wraps a PUBGClient, passing player, telemetry, season and player-season calls straight through
 * while matches go through a disk-backed Store. Every match is keyed by a BarCode whose type is
 * the class's simple name and whose key is "<shard>_<matchId>". With that key, getMatch serves a
 * cached copy first, loadMatchFromNet always fetches, and readMatchFromDisk only reads what is
 * already stored. A separate persister keeps event lists keyed by season, account and match, which
 * are written and read synchronously. A telemetry Store is built too, and its fetcher turns
 * backticks in the key back into slashes.
 */
package ru.renvenia.pubgassistant.data;

import android.support.annotation.NonNull;

import com.nytimes.android.external.store3.base.Persister;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;
import com.nytimes.android.external.store3.base.impl.StoreBuilder;

import io.reactivex.Single;

import java.util.List;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.matches.DataList;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeason;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

public class PUBGStore implements PUBGClient {

    @NonNull
    private final PUBGClient pubgClient;
    @NonNull
    private final PassApplication context;
    private final Persister<List<TelemetryEvent>, BarCode> persisterTelemetry;
    /**
     * Shared by getMatchStore and readMatchFromDisk, so a match fetched through the Store is then
     * visible to the disk-only read.
     */
    private final DiskPersisterData<Match, BarCode> persisterMatch;
    private final DiskPersisterData<List<Event>, BarCode> persisterEvent;
    private final Store<Match, BarCode> getMatchStore;
    private final Store<List<TelemetryEvent>, BarCode> getTelemetryStore;

    public PUBGStore(@NonNull PUBGClient pubgClient, @NonNull PassApplication context) {
        this.pubgClient = pubgClient;
        this.context = context;

        persisterMatch = new DiskPersisterData<>(context);
        persisterTelemetry = new DiskPersister<>(context);
        persisterEvent = new DiskPersisterData<>(context);

        // get on this Store reads persisterMatch first and calls getMatchFetcher only on a miss;
        // fetched results are written back through the same persister.
        getMatchStore = StoreBuilder.<Match>barcode()
                .fetcher(this::getMatchFetcher)
                .persister(persisterMatch)
                .open();

        getTelemetryStore = StoreBuilder.<List<TelemetryEvent>>barcode()
                .fetcher(this::getTelemetryFetcher)
                .persister(persisterTelemetry)
                .open();
    }

    /**
     * Blocks on disk reads and returns null when neither key holds data. For season "s1", account
     * "a" and match "m", it tries "s1_am" first and then "s1_m"; there is no separator between
     * account and match id.
     */
    public List<Event> readFastEventsFromDisk(String season, String accId, String mId) {

        String pKeyId = season + "_" + accId + mId;
        BarCode barcodeEv = new BarCode(Event.class.getSimpleName(), pKeyId);

        // Fall back to the key without the account id; a file that can no longer be read counts
        // as none
        if (persisterEvent.read(barcodeEv).isEmpty().onErrorReturnItem(true).blockingGet()) {
            String pKeyIdWithoutAccount = season + "_" + mId;
            barcodeEv = new BarCode(Event.class.getSimpleName(), pKeyIdWithoutAccount);
            if (persisterEvent.read(barcodeEv).isEmpty().onErrorReturnItem(true).blockingGet()) return null;
        }

        // Reads the chosen key a third time, since the emptiness checks above consumed their own
        // reads.
        return persisterEvent.read(barcodeEv).toSingle().blockingGet();

    }

    /**
     * Writes only under the key that includes the account id, the same one readFastEventsFromDisk
     * tries first.
     */
    public void writeFastEventsToDisk(List<Event> eventsList, String season, String accId, String mId) {
        String pKeyId = season + "_" + accId + mId;
        BarCode barcodeEv = new BarCode(Event.class.getSimpleName(), pKeyId);
        persisterEvent.writeRaw(
                barcodeEv,
                eventsList);
    }

    public Single<Match> readMatchFromDisk(String shard, String pKeyId) {
        // For shard "eu" and match "abc" the key becomes "eu_abc", the same key getMatch and
        // loadMatchFromNet build, so all three share one cache entry.
        pKeyId = shard + "_" + pKeyId;
        BarCode barcode = new BarCode(Match.class.getSimpleName(), pKeyId);

        // Returns null, not an empty Single, when nothing is cached for this shard and match, or
        // when the cached file can no longer be read.
        if (persisterMatch.read(barcode).isEmpty().onErrorReturnItem(true).blockingGet()) return null;

        return persisterMatch.read(barcode).toSingle();
    }

    public Single<Match> loadMatchFromNet(String shard, String matchId) {
        String pKeyId = shard + "_" + matchId;
        BarCode barcode = new BarCode(Match.class.getSimpleName(), pKeyId);
        // fetch skips the cached value and goes to the network, then stores the result through
        // persisterMatch.
        return (getMatchStore.fetch(barcode));
    }

    @Override
    public Single<DataList<Player>> getPlayers(String shard, String nickOrDID) {
        return pubgClient.getPlayers(shard, nickOrDID);
    }

    @Override
    public Single<Match> getMatch(String shard, String matchId) {
        // The cache is checked first and the network used only on a miss, unlike loadMatchFromNet,
        // which always fetches.
        String pKeyId = shard + "_" + matchId;
        BarCode barcode = new BarCode(Match.class.getSimpleName(), pKeyId);

        return getMatchStore.get(barcode);
    }

    @Override
    public Single<List<TelemetryEvent>> getTelemetry(String url) {
        return pubgClient.getTelemetry(url);
    }

    @Override
    public Single<DataList<Season>> getSeasons(String shardId) {
        return pubgClient.getSeasons(shardId);
    }

    @Override
    public Single<PlayerSeason> getPlayerSeasonData(String gameMode, String shardId, String playerId) {
        return pubgClient.getPlayerSeasonData(gameMode, shardId, playerId);
    }

    @NonNull
    private Single<Match> getMatchFetcher(BarCode key) {
        // Key is "<shard>_<matchId>"
        String[] path = key.getKey().split("_");
        return pubgClient.getMatch(path[0], path[1]);
    }

    @NonNull
    private Single<List<TelemetryEvent>> getTelemetryFetcher(BarCode key) {
        // Slashes in the telemetry url are stored as backticks in the key
        String path = key.getKey().replaceAll("`", "/");
        return pubgClient.getTelemetry(path);
    }
}
