/*
 * Prepares one match for the details screen. fillLists turns the match's included objects into
 * rosters sorted by rank, each holding participants resolved by id, or into a flat participant
 * list when the match has no rosters. getTelemetry finds the telemetry asset URL and first reads
 * converted events from a disk cache keyed by shard, player name and match id. On a cache miss it
 * downloads the raw events on an IO thread, then sorts, converts and caches them before handing
 * them to the view. contentLoaded builds the Branch content object that initiateSharing later
 * shares, so it must run first. attachView creates the disposable container that getTelemetry adds
 * to, and detachView disposes it, which cancels a download still in flight.
 */
package ru.renvenia.pubgassistant.match_details;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.Converters;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.EventFactory;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.constant.Type;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.matches.MatchIncluded;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.EventsSortedByTime;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;
import ru.renvenia.pubgassistant.match_details.models.Participant;
import ru.renvenia.pubgassistant.match_details.models.Roster;
import ru.renvenia.pubgassistant.match_details.models.RosterSortedByRank;

public class MatchDetailsPresenter
        extends MvpBasePresenter<MatchDetailsContract.View>
        implements MatchDetailsContract.Presenter {

    /**
     * Filled by fillLists and handed out as is by getRosterList, so callers hold this live list,
     * not a copy; the participant list below works the same way.
     */
    @NonNull
    private List<Roster> rosterList = new ArrayList<>();
    @NonNull
    private List<Participant> participantList = new ArrayList<>();
    private final Router router;

    @NonNull
    private Player currentPlayer;

    /**
     * Both comparators are built once here and reused by every sort.
     */
    private final EventsSortedByTime eventsSortedByTime;
    private final RosterSortedByRank rosterSortedByRank;
    /**
     * Raw events of the last successful download; processEvents sorts this very list.
     */
    private List<TelemetryEvent> telemetryEvents;
    private PUBGStore pubgClient;
    private CompositeDisposable composite;
    /**
     * Set by contentLoaded and read by initiateSharing, so it is null until contentLoaded has run.
     */
    BranchUniversalObject branchUniversalObject;


    public MatchDetailsPresenter(Router router, Player player) {
        this.router = router;
        eventsSortedByTime = new EventsSortedByTime();
        rosterSortedByRank = new RosterSortedByRank();
        this.currentPlayer = player;
    }

    public MatchDetailsPresenter() {
        this(null, null);
    }

    @Override
    public void attachView(MatchDetailsContract.View view) {
        // A new container is made on each attach because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        this.composite = new CompositeDisposable();
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Disposing cancels a pending telemetry download, so its callbacks never run against a
        // view that has gone.
        composite.dispose();
        super.detachView(retainInstance);
    }

    @Override
    public MatchIncluded getCurrentInclude(Player player, List<MatchIncluded> list) {
        for (MatchIncluded includeObject : list) {
            if (includeObject.getType() == Type.PARTICIPANT
                    && player.getId().equals(includeObject.getAttributes()
                    .getStats().getPlayerId()))
                        return includeObject;
        }
        return null;
    }

    @Override
    public void fillLists(Match data) {

        // Once rosters exist, repeat calls keep the first result. A match without rosters leaves
        // rosterList empty, so each call rebuilds the participant list.
        if (rosterList.size() > 0) {
            return;
        }

        // Clearing participantList is what prevents duplicates when a roster-less match is filled
        // again.
        rosterList.clear();
        participantList.clear();

        List<MatchIncluded> matchIncludeList = data.getIncluded();

        // A ROSTER entry carries only its participants' ids; the full participant records are
        // other entries in the same included list.
        for ( final MatchIncluded includeObject: matchIncludeList) {
            if (includeObject.getType() == Type.ROSTER) {
                Roster roster = new Roster();
                roster.setId(includeObject.getId());
                // Rank comes from the roster's stats, while the won flag is read straight from its
                // attributes.
                roster.setRank(includeObject.getAttributes().getStats().getRosterRank());
                roster.setWon(includeObject.getAttributes().getWon());

                List<DataObject> rosterParticipants =
                        includeObject.getRosterRelationships().getRosterParticipantsId().getList();


                for (final DataObject part : rosterParticipants) {
                    // Each id is found by a linear scan of the whole included list.
                    MatchIncluded includeParticipant = findIncludeById(matchIncludeList, part.getId());
                    roster.addParticipant(fillOneParticipant(includeParticipant, new Participant()));
                }

                rosterList.add(roster);
            }
        }

        // Sorting happens only after every roster has been collected.
        Collections.sort(rosterList, rosterSortedByRank);

        /*
        *   Если нет ни одной ростер-ноды, ищем просто участников
        * */
        if  (rosterList.size() < 1 ) {
            for ( final MatchIncluded includeObject: matchIncludeList) {
                if (includeObject.getType() == Type.PARTICIPANT) {
                    participantList.add(fillOneParticipant(includeObject, new Participant()));
                }

            }

        }
    }

    @Override
    public List<Roster> getRosterList() {
        return rosterList;
    }

    @Override
    public List<Participant> getParticipantList() { return participantList; }


    @Override
    public void getTelemetry(Player player, final Match match) {
        // A null URL means the match has no usable telemetry asset, and the method returns before
        // any logging or UI change.
        String url = getTelemetryURL(match);

        if (url == null) return;

        if (isViewAttached()) {
            // The log key is shard and name joined without a separator; shard "s1" and name "ann"
            // give "s1ann".
            getView()
                    .getPassContext()
                    .logEvent(
                            player.getAttributes().getShardId() + player.getAttributes().getName(),
                            LogCateg.SHARD_NICK,
                            LogEvent.SHOW_TLMT
                    );
            getView().showLoadingText(
                    getView().getMainActivity().getString(R.string.loading_telemetry),
                    true);
            getView().showProgress(true);
        }



        pubgClient = getView().getPassContext().getPubgClient();

        // cached, already parsed events for this match
        List<Event> preParsedList = pubgClient.readFastEventsFromDisk(
                getView().getPassContext().getPreferenceDataManager().getShard(),
                currentPlayer.getAttributes().getName(),
                match.getHeader().getId()
        );

        // A cache hit returns before the network call, hiding the progress shown above as the
        // network path does when it ends; showTelemetry detaches this view, so it is hidden first.
        if (preParsedList!=null) {
            getView().showProgress(false);
            getView().showTelemetry(null, preParsedList);
            return;
        }

        // Cache-miss path: the download runs on the IO scheduler and its results arrive on the
        // main thread.
        composite.add(
                pubgClient.getTelemetry(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isViewAttached())
                        getView().showProgress(false);
                })
                .subscribe(
                        events -> {
                            // processEvents sorts the events just received in place, by time.
                            telemetryEvents = events;
                            processEvents();
                            if (isViewAttached()) {
                                // The events are already time-sorted here, so fastEvent keeps that
                                // order. They are written to disk before being shown, so the next
                                // call for this match takes the cache path.
                                List<Event> fastEvent = createFastEventsList(events, player);
                                pubgClient.writeFastEventsToDisk(
                                        fastEvent,
                                        getView().getPassContext().getPreferenceDataManager().getShard(),
                                        currentPlayer.getAttributes().getName(),
                                        match.getHeader().getId()
                                );

                                getView().showTelemetry(null, fastEvent);
                            }

                        },
                        e -> {
                            // Log.d needs a message, and getView() here has no attach check.
                            Log.d("match excpt", String.valueOf(e.getMessage()));
                            Toast.makeText(getView().getMainActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                )


        );


    }

    private MatchIncluded findIncludeById(List<MatchIncluded> list, String idToFind) {
        // A null id yields null, so getTelemetryURL needs no separate check for a match without an
        // asset.
        if (idToFind==null) return null;

            for ( final MatchIncluded includeObject: list) {
        // The first entry with an equal id wins.
        if (includeObject.getId().equals(idToFind)) return includeObject;

    }

    return null;
    }

    @NonNull
    private Participant fillOneParticipant(
            @NonNull final MatchIncluded includeParticipant,
            @NonNull Participant participant)
    {
        // Fills the given participant and returns that same object. The three delta and damage
        // values are turned into strings with FLOAT_FORMAT in the default locale; the other stats
        // are copied unchanged.
        participant.setId(includeParticipant.getAttributes().getStats().getPlayerId());
        participant.setName(includeParticipant.getAttributes().getStats().getName());
        participant.setAssists(includeParticipant.getAttributes().getStats().getAssists());
        participant.setDamageDealt(
                    String.format (
                            Converters.FLOAT_FORMAT,
                    includeParticipant.getAttributes().getStats().getDamageDealt()
                    )
        );
        participant.setDeathType(includeParticipant.getAttributes().getStats().getDeathType());
        participant.setHeadshotKills(includeParticipant.getAttributes().getStats().getHeadshotKills());
        participant.setHeals(includeParticipant.getAttributes().getStats().getHeals());
        participant.setKillPlace(includeParticipant.getAttributes().getStats().getKillPlace());
        participant.setKillPoints(includeParticipant.getAttributes().getStats().getKillPoints());
        participant.setKillPointsDelta(
                String.format(
                        Converters.FLOAT_FORMAT,
                        includeParticipant.getAttributes().getStats().getKillPointsDelta()
                )
        );
        participant.setKills(includeParticipant.getAttributes().getStats().getKills());
        participant.setWinPointsDelta(
                String.format(
                        Converters.FLOAT_FORMAT,
                        includeParticipant.getAttributes().getStats().getWinPointsDelta()
                )
        );
        participant.setWinPoints(includeParticipant.getAttributes().getStats().getWinPoints());
        participant.setWinPlace(includeParticipant.getAttributes().getStats().getWinPlace());
        participant.setLongestKill(includeParticipant.getAttributes().getStats().getLongestKill());

        return participant;
    }

    @Nullable
    private String getTelemetryURL(Match match) {

        String id = null;

        for (DataObject d: match.getHeader()
                .getRelationships()
                .getAssets()
                .getList()){

            // When several ASSET entries exist the last one wins; with assets a1 then a2, id ends
            // as a2.
            if (d.getType() == Type.ASSET) id = d.getId();

        }

        // The asset id points to an included entry whose attributes hold the download URL.
        MatchIncluded includeObject = findIncludeById(match.getIncluded(), id);

        if (includeObject != null) return includeObject.getAttributes().getURL();

        return null;

    }

    private void processEvents() {

        // The field is null until a download succeeds; in that case there is nothing to sort.
        if  (
                (telemetryEvents==null)
                ) return;

        Collections.sort(telemetryEvents, eventsSortedByTime);
    }

    private List<Event> createFastEventsList(final List<TelemetryEvent> list, final Player player) {

        List<Event> out = new ArrayList<>();

        for (TelemetryEvent event: list) {
            // Conversion is relative to the player's id. A null result is dropped, so the output
            // can be shorter than the input, but it keeps the input order.
            Event fastEvent = EventFactory.createEvent(event, player.getId());
            if (fastEvent!=null)
                out.add(fastEvent);
        }

        return out;
    }

    @Override
    public void contentLoaded(Match match, Player player) {
        // Display texts come from string resources, and the metadata ties the object to this
        // player, match and shard.
        branchUniversalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(
                        getView().getMainActivity().getResources().getString(R.string.item_id_text)
                ).setTitle(
                        getView().getMainActivity().getResources().getString(R.string.branch_content_title)
                ).setContentDescription(
                        getView().getMainActivity().getResources().getString(R.string.branch_content_descr)
                ).setContentImageUrl(
                        getView().getMainActivity().getResources().getString(R.string.branch_content_image)
                ).addContentMetadata(
                        "player_id",
                        player.getId()
                ).addContentMetadata(
                        "match_id",
                        match.getHeader().getId()
                ).addContentMetadata(
                        "player_name",
                        player.getAttributes().getName()
                ).addContentMetadata(
                        "shard",
                        getView().getPassContext().getPreferenceDataManager().getShard()
                );

        // Both Branch calls act on the object built above, which must be complete by then.
        branchUniversalObject.registerView();

        branchUniversalObject.listOnGoogleSearch(getView().getMainActivity());
    }

    @Override
    public void initiateSharing() {
        // The generated link is tagged with the "sharing" feature.
        LinkProperties linkProperties = new LinkProperties()
                .setFeature("sharing");

        // The sheet has a copy-link entry with a send icon, a more-options entry with a search
        // icon, and six preferred channels listed first.
        ShareSheetStyle shareSheetStyle =
                new ShareSheetStyle(getView().getMainActivity(),
                                getView().getMainActivity().getResources().getString(R.string.branch_message_title),
                                getView().getMainActivity().getResources().getString(R.string.branch_message_body)
                        )
                        .setCopyUrlStyle(
                                ContextCompat.getDrawable(
                                        getView().getMainActivity(),
                                        android.R.drawable.ic_menu_send),
                        getView().getMainActivity().getResources().getString(R.string.branch_label_copylink),
                        getView().getMainActivity().getResources().getString(R.string.branch_link_added)
                )
                .setMoreOptionStyle(
                        ContextCompat.getDrawable(
                                getView().getMainActivity(),
                                android.R.drawable.ic_menu_search),
                                getView().getMainActivity().getResources().getString(R.string.branch_show_more))
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.INSTAGRAM);

        // This uses the object from contentLoaded, so that call has to come first.
        branchUniversalObject.showShareSheet(
                getView().getMainActivity(),
                linkProperties,
                shareSheetStyle,
                new Branch.BranchLinkShareListener() {
                    @Override
                    public void onShareLinkDialogLaunched() {
                    }

                    @Override
                    public void onShareLinkDialogDismissed() {
                    }

                    @Override
                    public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
                    }

                    @Override
                    public void onChannelSelected(String channelName) {
                    }
                });


    }


}
