/*
 * Loads data for the player stats view through the application's PUBG client, with work on the io
 * scheduler and results on the Android main thread. attachView creates a fresh CompositeDisposable
 * and detachView disposes it, so a view must be attached before any request is made. getStats
 * fetches season data for the shown player and passes it to fillPlayerSeasonStats. findPlayer
 * looks up players by name and, through getSeasonData, fetches the first match's season stats for
 * showPlayerFound. Progress is shown while each request runs, and errors go to showError as the
 * throwable's message.
 */
package ru.renvenia.pubgassistant.player_stats;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.player.Player;

public class PlayerStatsPresenter extends MvpBasePresenter<PlayerStatsContract.View> implements PlayerStatsContract.Presenter {

    private CompositeDisposable composite;

    @Override
    public void attachView(PlayerStatsContract.View view) {
        // A new container is made on each attach because a disposed CompositeDisposable also
        // disposes anything added to it later.
        composite = new CompositeDisposable();
        super.attachView(view);
    }

    /**
     * Disposing cancels pending requests so their callbacks do not reach a detached view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        composite.dispose();
        super.detachView(retainInstance);
    }


    @Override
    public void getStats(String shard, String id, String season) {

        if (isViewAttached()) getView().showProgress(true);

        composite.add(
                getView().getPassContext().getPubgClient().getPlayerSeasonData(shard, id, season)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> {
                            if (isViewAttached()) getView().showProgress(false);
                        })
                        .subscribe(
                                season_data -> {
                                    // The season payload's data object is passed to the view,
                                    // which stores it and draws the current mode.
                                    getView().fillPlayerSeasonStats(season_data.getData());
                                },
                                throwable -> {
                                    if (isViewAttached()) getView().showError(throwable.getMessage());
                                }
                        )
        );
    }

    @Override
    public void findPlayer(String nick, String shard, String season) {

        // Returns early when no view is attached, so no log event is sent and no request is made.
        if (!isViewAttached()) return;

        // Logs the shard and nick joined as one string under the shard-and-nick category.
        getView().getPassContext().logEvent(shard + nick, LogCateg.SHARD_NICK, LogEvent.SEARCH_PLAYER);

        getView().getMainActivity().showProgress(true);

        composite.add(
                getView().getPassContext().getPubgClient().getPlayers(shard, nick)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // Runs before the result is handled, so the season data request started
                        // from it keeps its progress shown.
                        .doOnEvent((players, throwable) -> {
                            if (isViewAttached()) getView().getMainActivity().showProgress(false);
                        })
                        .subscribe(
                                players -> {
                                    // Only the first player in the result is used; an empty list
                                    // finds no one.
                                    if (!players.getList().isEmpty()) getSeasonData(shard, players.getList().get(0), season);
                                },
                                throwable -> {
                                    if (isViewAttached()) getView().showError(throwable.getMessage());
                                }
                        ));
    }

    private void getSeasonData(String shard, Player player, String season) {

        // Shows progress again for the second request in a search.
        if (isViewAttached()) getView().getMainActivity().showProgress(true);

        composite.add(
                getView().getPassContext().getPubgClient().getPlayerSeasonData(shard, player.getId(), season)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> {
                            if (isViewAttached()) getView().getMainActivity().showProgress(false);
                        })
                        .subscribe(
                                season_data -> {
                                    // The found player and the stats for all game modes are passed
                                    // together so the dialog can show them.
                                    if (isViewAttached())
                                        getView().showPlayerFound(
                                                player,
                                                season_data.getData().getAttributes().getGameModeStats());
                                },
                                throwable -> {
                                    if (isViewAttached()) getView().showError(throwable.getMessage());
                                }
                        )
        );
    }
}
