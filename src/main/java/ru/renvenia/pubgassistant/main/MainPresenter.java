/*
 * Decides which screen fills the main screen's content router and runs the player comparison
 * lookup. On attach it opens player stats when the router has no root; menu ids from the view map
 * to screens, each swapped in by replacing the router's top controller. Comparing fetches the
 * named player on an IO thread, opens the compare screen with the first result on the main thread,
 * and hides progress after the request ends. Requests live in a composite that is recreated on
 * every attach and disposed on detach.
 */
package ru.renvenia.pubgassistant.main;

import android.support.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.compare.CompareController;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.favorite_players.FavoritePlayersController;
import ru.renvenia.pubgassistant.matches.MatchController;
import ru.renvenia.pubgassistant.player_stats.PlayerStatsController;
import ru.renvenia.pubgassistant.uc.UCController;

public class MainPresenter extends MvpBasePresenter<MainContract.View>
        implements MainContract.Presenter {

    /**
     * Taken from the application in comparePlayers and used by getFullPlayerStats.
     */
    private PUBGStore pubgClient;
    /**
     * Null until the first attach; the only path that adds to it starts in comparePlayers, which
     * returns early when no view is attached.
     */
    private CompositeDisposable composite;

    /**
     * The child router that MainController builds inside its content container; every screen
     * change here targets it.
     */
    private final Router router;
    private final PlayerSeasonData playerSeasonData;
    private final List<Season> seasonList;

    /**
     * A copy of the player's match list taken once in the constructor; setPlayer does not refresh
     * it.
     */
    @NonNull
    private ArrayList<DataObject> matchesIdList = new ArrayList<>();
    @NonNull
    private Player player;


    public MainPresenter(Router router, PlayerSeasonData playerSeasonData, List<Season> seasonList, @NonNull Player player) {
        this.router = router;
        this.playerSeasonData = playerSeasonData;
        this.seasonList = seasonList;
        this.player = player;
        // The null check covers the no-argument constructor, which passes null for every argument.
        if (player != null) {
            matchesIdList.addAll(player.getRelationships().getMatchesList().getList());
        }
    }

    public MainPresenter() {
        this(null, null, null, null);
    }

    @Override
    public void onMenuItemSelected(int menuItemId) {
        if (!isViewAttached()) {
            return;
        }

        switch (menuItemId) {
            // Maps, settings and the compare_players item each open a UCController.
            case R.id.nav_maps:
                changeScreen(new UCController());
                break;
            case R.id.nav_settings:
                changeScreen(new UCController());
                break;
            case R.id.nav_logout:
                if (isViewAttached()) {
                    getView().goBackToLogin();
                }
                break;

            // Passes the player currently held, so a player set through setPlayer appears here.
            case R.id.nav_player_stats:
                changeScreen(new PlayerStatsController(playerSeasonData, player, seasonList));
                break;

            case R.id.nav_match_logs:
                getPlayerMatches();
                break;

            case R.id.nav_fav_matches:
                if (isViewAttached()) {
                    showFavoriteMatches();
                }
                break;

            case R.id.nav_fav_players:
                if (isViewAttached()) {
                    showFavoritePlayers();
                }
                break;

            // Compare does not change screen yet; it asks the view for a nickname, and the screen
            // change comes later from comparePlayers.
            case R.id.nav_compare:
                if (isViewAttached()) {
                    getView().showSearchPlayerDlg();
                }
                break;

            case R.id.nav_compare_players:
                changeScreen(new UCController());
                break;

            // Ids not listed change nothing.
            default:
                break;
        }
    }

    @Override
    public void getPlayerMatches() {

        if (isViewAttached()) {
            // Progress is turned on here but not turned off anywhere in this class.
            getView().showProgress(true);
        }

        // The player must be non-null here. MatchController gets false and the player's own match
        // list, where showFavoriteMatches passes true and the saved favorite matches.
        changeScreen(new MatchController(router, player, false, player.getRelationships().getMatchesList().getList()));
    }

    @Override
    public void setPlayer(@NonNull Player player) {
        // Only screens opened after this call get the new player; the one already shown keeps the
        // player it was built with.
        this.player = player;

    }

    @Override
    public void attachView(MainContract.View view) {
        super.attachView(view);

        // A fresh composite is needed on each attach, because a disposed CompositeDisposable
        // disposes anything added to it afterwards.
        composite = new CompositeDisposable();

        // Player stats is the first screen; a reattach keeps the screen that the child router
        // already shows.
        if (!router.hasRootController()) changeScreen(new PlayerStatsController(playerSeasonData, player, seasonList));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The composite is made again in attachView, so requests started while attached are
        // cancelled on detach.
        composite.dispose();
        super.detachView(retainInstance);
    }

    private void changeScreen(Controller controller) {
        // Each change replaces the top controller, so the child back stack holds a single screen:
        // going from stats to matches leaves only matches. Tags use the controller's canonical
        // class name.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(controller).tag(controller.getClass().getCanonicalName()));
        } else {
            router.replaceTopController(RouterTransaction.with(controller).tag(controller.getClass().getCanonicalName()));
        }
    }

    @Override
    public void comparePlayers(String nick) {
        if (!isViewAttached()) {
            return;
        }

        getView().getMainActivity().showProgress(true);
        ((PassApplication) getView().getPassContext()).logEvent(player.getAttributes().getShardId() + player.getAttributes().getName(), LogCateg.SHARD_NICK, LogEvent.COMP_PLAYER);
        // Client, shard and season are read fresh on every compare, so a changed shard or season
        // preference applies to the next search.
        pubgClient = ((PassApplication) getView().getPassContext()).getPubgClient();
        String shard = ((PassApplication) getView().getPassContext()).getPreferenceDataManager().getShard();
        String season = ((PassApplication) getView().getPassContext()).getPreferenceDataManager().getSeason();

        // With no saved season the search is skipped, and the progress shown above is hidden again.
        if (season.isEmpty()) {
            getView().getMainActivity().showProgress(false);
            return;
        }

        getFullPlayerStats(nick, shard, season);
    }

    private void getFullPlayerStats(String nick, String shard, String season) {
        // The lookup runs on the IO scheduler and its result is handled on the main thread, where
        // screens can change. doAfterTerminate fires after both success and error, but not when
        // the request is disposed on detach.
        composite.add(pubgClient.getPlayers(shard, nick)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {


                    if (isViewAttached()) {
                        getView().getMainActivity().showProgress(false);
                    }

                })
                .subscribe(list -> {
                    // Only the first player in the result is compared; a response with errors or no
                    // player does nothing, and progress is still hidden by doAfterTerminate.
                    if (list.getList() != null && !list.getList().isEmpty() && list.getErrors() == null) {

                        changeScreen(new CompareController(player, list.getList().get(0), seasonList, playerSeasonData));

                    }
                }, throwable -> {
                    // The throwable's message is shown as a toast through the view, only while the
                    // view is still attached.
                    if (isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    private void showFavoritePlayers() {
        if (isViewAttached()) {
            // The favorites screen gets the child router and the activity.
            changeScreen(new FavoritePlayersController(router, getView().getMainActivity()));
        }
    }

    private void showFavoriteMatches() {
        if (isViewAttached()) {
            getView().showProgress(true);
            // Favorites come from preferences rather than from the player and are opened with the
            // true flag.
            changeScreen(new MatchController(router, player, true, ((PassApplication) getView().getPassContext()).getPreferenceDataManager().getFavoriteMatches()));
        }
    }
}
