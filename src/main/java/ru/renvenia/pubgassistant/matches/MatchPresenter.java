/*
 * Drives the match list: row actions from MatchController arrive here, network loads run on the io
 * scheduler and deliver on the main thread into the adapter, favorites toggle in the preference
 * data manager, and opening a match pushes a detail controller on the router. attachView must run
 * before any load because it creates the composite, and detachView disposes it, cancelling loads
 * still in flight. The adapter set through setAdapter is where all loaded matches end up, and the
 * shared PUBG client is fetched from the application on each load.
 */
package ru.renvenia.pubgassistant.matches;

import android.util.Log;
import android.widget.Toast;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.match_details.MatchDetailController;

/**
 * Loads matches through the PUBG client and manages favorites; subscriptions live in composite
 * for one attach/detach cycle.
 */
public class MatchPresenter extends MvpBasePresenter<MatchContract.View> implements MatchContract.Presenter {

    /**
     * May be null from the constructor; replaced by setAdapter on each controller attach.
     */
    private MatchesAdapter matchesAdapter;
    /**
     * Recreated in attachView because a disposed CompositeDisposable disposes anything added to it
     * afterwards.
     */
    private CompositeDisposable composite;

    private final Router router;
    private final Player player;

    /**
     * Refreshed from the application context on each load.
     */
    private PUBGStore pubgClient;

    @SuppressWarnings("unused")
    public MatchPresenter() {
        this(null, null, null);
    }

    public MatchPresenter(MatchesAdapter matchesAdapter, Router router, Player player) {
        this.matchesAdapter = matchesAdapter;
        this.router = router;
        this.player = player;
    }

    @Override
    public void attachView(MatchContract.View view) {

        this.composite = new CompositeDisposable();
        super.attachView(view);
    }

    @Override
    public boolean addMatchToFavorites(DataObject dataObject) {

        boolean result = false;

        // With no view there are no preferences to reach, so nothing changes and false is
        // returned.
        if (!isViewAttached()) return result;

        // Toggle: an existing favorite is removed and false returned; otherwise it is added and
        // true returned.
        if (getView().getPassContext().getPreferenceDataManager().isMatchFavorite(dataObject)) {
            getView().getPassContext().getPreferenceDataManager().delFromFavoritesMatches(dataObject);
        } else {
            getView().getPassContext().getPreferenceDataManager().addToFavoritesMatches(dataObject);
            result = true;
        }

        return result;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels loads still running so their callbacks no longer reach the detached view.
        this.composite.dispose();
        super.detachView(retainInstance);
    }

    @Override
    public void showMatchDetails(Match matchDetail) {

        // A null match means the row has not been loaded yet, so the user is asked to load it
        // first.
        if (matchDetail == null) {
            Toast.makeText(getView().getMainActivity(), R.string.please_load, Toast.LENGTH_SHORT).show();
        } else {
            if (isViewAttached()) {

                // Logged under the shard id followed by the player name, like favorite events.
                getView().getPassContext().logEvent(this.player.getAttributes().getShardId() + this.player.getAttributes().getName(),
                        LogCateg.SHARD_NICK,
                        LogEvent.SHOW_MATCH);
                // Opens the detail screen for this match with the same router and player.
                this.router.pushController(RouterTransaction.with(new MatchDetailController(this.router, this.player, matchDetail,true)));
            }
        }
    }

    @Override
    public void loadMatch(MatchesAdapter.ViewHolder viewHolder, String relId) {

        // Starts the row's reload animation; doAfterTerminate stops it after either success or
        // error.
        viewHolder.rotateButton(getView().getMainActivity(), true);
        this.pubgClient = getView().getPassContext().getPubgClient();

        // Loads one match by id in the shard stored in preferences; the result is handed to the
        // adapter's addMatch.
        this.composite.add(this.pubgClient.loadMatchFromNet(getView().getPassContext().getPreferenceDataManager().getShard(), relId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> viewHolder.rotateButton(getView().getMainActivity(),false))
                .subscribe(match -> this.matchesAdapter.addMatch(match), throwable -> {
                    // The message is wrapped in String.valueOf so a null message still logs.
                    Log.d("match excpt", String.valueOf(throwable.getMessage()));
                    Toast.makeText(getView().getMainActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public void setAdapter(MatchesAdapter matchesAdapter) {

        this.matchesAdapter = matchesAdapter;
    }

    @Override
    public void reloadPlayerMatches(Player player) {

        this.pubgClient = getView().getPassContext().getPubgClient();

        // Looks the player up by name in the stored shard; only the first player returned supplies
        // the match list.
        this.composite.add(this.pubgClient.getPlayers(getView().getPassContext().getPreferenceDataManager().getShard(), player.getAttributes().getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Stops the spinner on both success and error, but only while a view is still
                    // attached.
                    if (isViewAttached()) getView().setRefreshing(false);
                })
                .subscribe(dataList -> {

                    // A null or empty player list adds nothing, yet the spinner is still stopped
                    // above.
                    if (dataList.getList() != null && !dataList.getList().isEmpty()) {
                        addMatchesToList(dataList.getList().get(0).getRelationships().getMatchesList().getList());
                    }
                }, throwable -> Toast.makeText(getView().getMainActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    private void addMatchesToList(List<DataObject> dataObjectList) {

        // Walks the list from last to first, e.g. [a, b, c] is passed to addDataObject as c, b, a.
        for (int i = dataObjectList.size() - 1; i >= 0; i--) {
            DataObject dataObject = dataObjectList.get(i);
            this.matchesAdapter.addDataObject(dataObject);
        }

        // One full refresh after all items are added, rather than one per item.
        this.matchesAdapter.notifyDataSetChanged();
    }
}
