/*
 * Loads both players' stats for one season and turns them into comparison rows. getStats reads the
 * shard from the application's preferences and fetches the two players' season data in parallel;
 * on success the pair is stored and the view is told to showStats, which calls back into
 * getStatsList to build rows for the selected mode from the stored data. The CompositeDisposable
 * lives from attachView to detachView, and each new load clears the one before it. Rows come out
 * in a fixed order, one per metric, so the left and right values of a row always describe the same
 * stat.
 */
package ru.renvenia.pubgassistant.compare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.Converters;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.player.SeasonStats;
import ru.renvenia.pubgassistant.data.season.Season;

public class ComparePresenter extends MvpBasePresenter<CompareContract.View> implements CompareContract.Presenter {

    /**
     * Created in attachView and disposed in detachView; getSeasonData adds to it, so getStats may
     * only run while a view is attached.
     */
    private CompositeDisposable composite;

    /**
     * Starts as the value passed to the constructor and is replaced by saveStats; rightSeasonData
     * starts unset, so rows exist only after a load succeeds.
     */
    @NonNull
    private PlayerSeasonData leftSeasonData;
    @NonNull
    private PlayerSeasonData rightSeasonData;

    @NonNull
    private final Player leftPlayer;
    @NonNull
    private final Player rightPlayer;
    @NonNull
    private final List<Season> seasonList;

    public ComparePresenter() {
        this(null, null, null, null);
    }

    public ComparePresenter(@NonNull final Player leftPlayer,
                            @NonNull final Player rightPlayer,
                            @NonNull final List<Season> seasonList,
                            @NonNull final PlayerSeasonData leftPlayerSeasonData) {

        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;
        this.seasonList = seasonList;
        this.leftSeasonData = leftPlayerSeasonData;
    }

    @Override
    public void getStats(String seasonId) {
        // Requires an attached view, because the shard is read through the view's application
        // object before the load starts.
        getSeasonData(leftPlayer, rightPlayer, getView().getPassContext().getPreferenceDataManager().getShard(), seasonId);
    }

    @Override
    public ArrayList<PlayersStatItem> getStatsList(Context context, Mode mode) {
        // Builds rows synchronously from data already stored; it never fetches.
        return loadSeasonData(context, mode);
    }

    @Override
    public void attachView(CompareContract.View view) {
        // A fresh composite is made on every attach because a disposed CompositeDisposable
        // immediately disposes anything added later, which would cancel every new load.
        composite = new CompositeDisposable();
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Disposing cancels any load still in flight, so its callbacks do not run after the view
        // is gone.
        composite.dispose();
        super.detachView(retainInstance);
    }

    private ArrayList<PlayersStatItem> loadSeasonData(Context context, Mode mode) {

        // Until a load has stored both players' data there are no rows. Modes not listed give an
        // empty list.
        if (leftSeasonData == null || rightSeasonData == null) return new ArrayList<>();
        // Each mode picks the matching stats object on both sides; for example DUO_FIRST_PERSON
        // uses getDuoFpp for the left and the right player.
        switch (mode) {
            case SOLO:
                return fillStats(context,
                        leftSeasonData.getAttributes().getGameModeStats().getSolo(),
                        rightSeasonData.getAttributes().getGameModeStats().getSolo());
            case SOLO_FIRST_PERSON:
                return fillStats(context,
                        leftSeasonData.getAttributes().getGameModeStats().getSoloFpp(),
                        rightSeasonData.getAttributes().getGameModeStats().getSoloFpp());
            case DUO:
                return fillStats(context,
                        leftSeasonData.getAttributes().getGameModeStats().getDuo(),
                        rightSeasonData.getAttributes().getGameModeStats().getDuo());
            case DUO_FIRST_PERSON:
                return fillStats(context,
                        leftSeasonData.getAttributes().getGameModeStats().getDuoFpp(),
                        rightSeasonData.getAttributes().getGameModeStats().getDuoFpp());
            case SQUAD:
                return fillStats(context,
                        leftSeasonData.getAttributes().getGameModeStats().getSquad(),
                        rightSeasonData.getAttributes().getGameModeStats().getSquad());
            case SQUAD_FIRST_PERSON:
                return fillStats(context,
                        leftSeasonData.getAttributes().getGameModeStats().getSquadFpp(),
                        rightSeasonData.getAttributes().getGameModeStats().getSquadFpp());
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Builds the 19 comparison rows in a fixed order, each taking one metric from both sides.
     * Count stats passed as int are widened to float by the PlayersStatItem constructor. Both
     * SeasonStats must be non-null, since every getter is called on them directly.
     */
    private ArrayList<PlayersStatItem> fillStats(@NonNull final Context context, final SeasonStats leftStat, final SeasonStats rightStat) {
        final ArrayList<PlayersStatItem> items = new ArrayList<>();

        // Rating is derived by Converters.getTotalRating from each player's win points and kill
        // points.
        items.add(new PlayersStatItem(context.getResources().getString(R.string.rating),
                Converters.getTotalRating(leftStat.getWinPoints(), leftStat.getKillPoints()),
                Converters.getTotalRating(rightStat.getWinPoints(), rightStat.getKillPoints())));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.win_points),
                leftStat.getWinPoints().floatValue(),
                rightStat.getWinPoints().floatValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.matches_played),
                leftStat.getRoundPlayed().intValue(),
                rightStat.getRoundPlayed().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.wins),
                leftStat.getWins().intValue(),
                rightStat.getWins().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.top_10s),
                leftStat.getTop10().intValue(),
                rightStat.getTop10().intValue()));
        // The kills-deaths ratio is computed by Converters.calcKDF from kills, rounds played and
        // wins.
        items.add(new PlayersStatItem(context.getResources().getString(R.string.kills_deaths),
                Converters.calcKDF(leftStat.getKills().intValue(), leftStat.getRoundPlayed().intValue(), leftStat.getWins().intValue()),
                Converters.calcKDF(rightStat.getKills().intValue(), rightStat.getRoundPlayed().intValue(), rightStat.getWins().intValue())
        ));
        // Average damage is computed by Converters.calcAvgDmgF from total damage dealt and rounds
        // played.
        items.add(new PlayersStatItem(context.getResources().getString(R.string.avg_dmg),
                Converters.calcAvgDmgF(leftStat.getDamageDealt().floatValue(), leftStat.getRoundPlayed().intValue()),
                Converters.calcAvgDmgF(rightStat.getDamageDealt().floatValue(), rightStat.getRoundPlayed().intValue())
        ));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.winproc),
                Converters.calcWinProcF(leftStat.getWins().intValue(), leftStat.getRoundPlayed().intValue()),
                Converters.calcWinProcF(rightStat.getWins().intValue(), rightStat.getRoundPlayed().intValue())
        ));
        // The top-10 percentage reuses calcWinProcF, passing the top-10 count where the win row
        // passes wins.
        items.add(new PlayersStatItem(context.getResources().getString(R.string.top10proc),
                Converters.calcWinProcF(leftStat.getTop10().intValue(), leftStat.getRoundPlayed().intValue()),
                Converters.calcWinProcF(rightStat.getTop10().intValue(), rightStat.getRoundPlayed().intValue())
        ));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.suicides),
                leftStat.getSuicides().intValue(),
                rightStat.getSuicides().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.total_playtime),
                leftStat.getTimeSurvd().floatValue(),
                rightStat.getTimeSurvd().floatValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.kill_points),
                leftStat.getKillPoints().floatValue(),
                rightStat.getKillPoints().floatValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.kills),
                leftStat.getKills().intValue(),
                rightStat.getKills().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.assists),
                leftStat.getAssists().intValue(),
                rightStat.getAssists().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.headshotkills),
                leftStat.getHeadshotKills().intValue(),
                rightStat.getHeadshotKills().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.heals),
                leftStat.getHeals().intValue(),
                rightStat.getHeals().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.revives),
                leftStat.getRevives().intValue(),
                rightStat.getRevives().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.teamkills),
                leftStat.getTeamKills().intValue(),
                rightStat.getTeamKills().intValue()));
        items.add(new PlayersStatItem(context.getResources().getString(R.string.longestkill),
                leftStat.getLongestKill().floatValue(),
                rightStat.getLongestKill().floatValue()));

        return items;
    }

    /**
     * Single.zip waits for both requests and passes the two results on as one Pair, with first
     * holding the left player and second the right; if either request fails, the whole load fails
     * and only the error callback runs. The requests run on the io scheduler and the callbacks on
     * the main thread, so the view calls are made on the UI thread.
     */
    private void getSeasonData(final Player leftPlayer, final Player rightPlayer, final String shard, final String seasonId) {

        // An earlier season's load still running is cancelled, so it cannot overwrite this one.
        composite.clear();
        // Progress is shown only while a view is attached; doFinally hides it again on success,
        // error and cancel.
        if (isViewAttached()) getView().getMainActivity().showProgress(true);

        // Both players' season data are requested in parallel and handled together
        composite.add(Single.zip(
                getView().getPassContext().getPubgClient().getPlayerSeasonData(shard,
                        leftPlayer.getId(),
                        seasonId),
                getView().getPassContext().getPubgClient().getPlayerSeasonData(shard,
                        rightPlayer.getId(),
                        seasonId), Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Without this check, hiding progress after the screen has gone would reach a
                    // view that is no longer attached.
                    if (isViewAttached()) getView().getMainActivity().showProgress(false);
                })
                .subscribe(data -> {
                    if (isViewAttached()) {
                        // Data is stored only while a view is attached, so a result that
                        // arrives after detach is dropped.
                        saveStats(data.first.getData(), data.second.getData());
                        // showStats calls back into getStatsList, which reads the data saved just
                        // above, so the save must come first.
                        getView().showStats();
                    }
                }, e -> {
                    // The failure message is shown as a toast through the view; e.getMessage() may
                    // be null for some exceptions.
                    if (isViewAttached()) getView().showError(e.getMessage());
                }));
    }

    /**
     * Both sides are replaced together, so the rows built later never mix two seasons or two
     * loads.
     */
    private void saveStats(@NonNull PlayerSeasonData leftStats, @NonNull PlayerSeasonData rightStats) {
        this.leftSeasonData = leftStats;
        this.rightSeasonData = rightStats;
    }
}
