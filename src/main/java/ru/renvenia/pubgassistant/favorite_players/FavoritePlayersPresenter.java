/*
 * Loads live stats for a tapped favorite player and hands them to the view's dialog. showPlayer
 * zips a lookup by the favorite's shard and nickname with the season stats for its player id and
 * the season stored in preferences. It runs these on the io scheduler and handles the pair on the
 * main thread. Requests live in a CompositeDisposable that attachView creates and detachView
 * disposes, so showPlayer works only between the two, and leaving the screen cancels what is
 * pending.
 */
package ru.renvenia.pubgassistant.favorite_players;

import android.util.Pair;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.pref.PreferencesDataManager;

public class FavoritePlayersPresenter extends MvpBasePresenter<FavoritePlayersContract.View>
        implements FavoritePlayersContract.Presenter {

    private final Router router;

    private PUBGStore pubgClient;
    private CompositeDisposable composite;

    public FavoritePlayersPresenter() {
        this(null);
    }

    public FavoritePlayersPresenter(Router router) {
        this.router = router;
    }

    @Override
    public void attachView(FavoritePlayersContract.View view) {
        // A disposed composite also disposes anything added to it later, so each attach needs a
        // new one.
        composite = new CompositeDisposable();
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        composite.dispose();
        super.detachView(retainInstance);
    }

    @Override
    public void showPlayer(FavoritePlayer player) {
        pubgClient = getView().getPassContext().getPubgClient();
        PreferencesDataManager preferenceDataManager = getView().getPassContext().getPreferenceDataManager();

        // Both requests must succeed for the dialog to open; if either fails, the error's message
        // goes to showError.
        composite.add(Single
            .zip(pubgClient.getPlayers(player.getShard(), player.getNickname()),
                pubgClient.getPlayerSeasonData(player.getShard(),
                        player.getId(),
                        preferenceDataManager.getSeason()),
                Pair::new
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> {
                // Runs after success and failure alike.
                if (isViewAttached()) {
                    getView().getMainActivity().showProgress(false);
                }
            })
            .subscribe(res -> {
                if (isViewAttached() && !res.first.getList().isEmpty()) {
                    // Uses the first player of the lookup result; an empty list finds no one.
                    getView().showPlayerDialog(
                        res.first.getList().get(0),
                        res.second.getData().getAttributes().getGameModeStats()
                    );
                }
            }, e -> {
                if (isViewAttached()) {
                    getView().showError(e.getMessage());
                }
            }));
    }
}
