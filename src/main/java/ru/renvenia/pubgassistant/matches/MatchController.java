/*
 * Controller that shows a player's matches in a RecyclerView backed by a MatchesAdapter and hands
 * loading, reloading, favorites and navigation to MatchPresenter. On restore, onRestoreViewState
 * only stashes the saved scroll state; onAttach then builds views and the adapter, applies that
 * state and registers button listeners, and onDetach unregisters them. The adapter is created once
 * and kept across attaches, and is handed to the presenter again on every attach. Mode buttons,
 * the refresh layout and the not-found image are looked up in the activity layout, not in this
 * controller's view.
 */
package ru.renvenia.pubgassistant.matches;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.ItemDecorationLine;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;

public class MatchController extends MvpController<MatchContract.View, MatchContract.Presenter>
        implements MatchContract.View {

    /**
     * Bundle key for the layout manager's scroll state in the saved view state.
     */
    private static final String LIST_STATE = "list_state";

    private final Router router;
    private final Player player;
    /**
     * When true, a swipe refresh only stops the spinner instead of reloading, and the flag is also
     * passed to the adapter.
     */
    private final boolean onlyFavorites;
    /**
     * Given to the adapter only when it is first created; its size then decides whether the
     * not-found image starts visible.
     */
    private List<DataObject> items;
    private RecyclerView matchesList;
    /**
     * Holds restored scroll state between onRestoreViewState and the following onAttach, then is
     * cleared.
     */
    private Parcelable listState = null;
    /**
     * Created lazily on the first attach and reused afterwards, so list contents survive detach
     * and reattach.
     */
    private MatchesAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Kept in fields so removeListeners can pass the exact instances that addListeners registered.
     */
    private View.OnClickListener fppListener;
    private View.OnClickListener tppListener;
    private View.OnClickListener soloListener;
    private View.OnClickListener duoListener;
    private View.OnClickListener squadListener;
    private Button fppButton;
    private Button tppButton;
    private Button soloButton;
    private Button duoButton;
    private Button squadButton;
    private LinearLayout progressMatches;
    private ImageView notFound;

    /**
     * The no-arg constructor leaves router and player null, and starts with no items.
     */
    @SuppressWarnings("unused")
    public MatchController() {
        this(null, null, false, new ArrayList<>());
    }

    /**
     * Router and player are passed on to the presenter and adapter; items seed the adapter on
     * first attach.
     */
    public MatchController(Router router, Player player, boolean onlyFavorites, List<DataObject> items) {
        this.router = router;
        this.player = player;
        this.onlyFavorites = onlyFavorites;
        this.items = items;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {

        final View view = layoutInflater.inflate(R.layout.match_list_view, container, false);
        this.progressMatches = view.findViewById(R.id.progressBarMatches);

        return view;
    }

    @SuppressWarnings({"ConstantConditions", "OverlyStatefulMethod"})
    @Override
    protected void onAttach(@NonNull View view) {

        // Progress is shown through the main activity around setup; both calls happen in the same
        // synchronous attach.
        showProgress(true);
        initViews(view);
        // listState is only set by onRestoreViewState, which runs before attach, so the saved
        // scroll position is applied after the layout manager exists, once.
        if (listState != null) matchesList.getLayoutManager().onRestoreInstanceState(listState);
        listState = null;

        // A new set of listener instances is registered on each attach and removed in onDetach.
        addListeners();

        showProgress(false);
    }

    @Override
    protected void onDetach(@NonNull View view) {

        super.onDetach(view);
        // Unregisters this attach's listeners so the shared application-level button listeners
        // stop holding them after detach.
        removeListeners();
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull final Bundle outState) {

        super.onSaveViewState(view, outState);

        // Reads the layout manager set in initViews, so this relies on at least one attach having
        // run for this view.
        outState.putParcelable(LIST_STATE, this.matchesList.getLayoutManager().onSaveInstanceState());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

        // Only stored here; the layout manager it restores into is created later in initViews
        // during onAttach.
        listState = savedViewState.getParcelable(LIST_STATE);
    }

    @Override
    public void showProgress(boolean show) {

        // Delegates to the activity cast in getMainActivity.
        getMainActivity().showProgress(show);
    }

    @Override
    public PassApplication getPassContext() {

        // Casts the application context, so the app's Application class must be PassApplication.
        return (PassApplication) getApplicationContext();
    }

    @Override
    public Router getMainRouter() {

        return router;
    }

    @SuppressWarnings("ConstantConditions")
    private void initViews(View view) {

        // Hides the activity's buttons layout while this list is shown.
        getMainActivity().showButtonsLayout(false);

        fppButton = getActivity().findViewById(R.id.fpp_button);
        tppButton = getActivity().findViewById(R.id.tpp_button);
        soloButton = getActivity().findViewById(R.id.solo_button);
        duoButton = getActivity().findViewById(R.id.duo_button);
        squadButton = getActivity().findViewById(R.id.squad_button);

        refreshLayout = getActivity().findViewById(R.id.simpleSwipeRefreshLayout);
        this.notFound = getActivity().findViewById(R.id.not_found_ml);

        // Receives row actions from the adapter; each one forwards to the presenter, and addToFav
        // also updates the adapter and row.
        final MatchesAdapter.MatchItemsListener matchItemsListener = new MatchesAdapter.MatchItemsListener() {
            @Override
            public void click(Match match) {
                getPresenter().showMatchDetails(match);
            }

            @Override
            public void reloadMatch(MatchesAdapter.ViewHolder viewHolder, String relId) {
                getPresenter().loadMatch(viewHolder, relId);
            }

            @Override
            public void addToFav(MatchesAdapter.ViewHolder viewHolder, DataObject dataObject) {

                // The presenter toggles the preference: added is true when the item became a
                // favorite, false when it was removed.
                boolean added = getPresenter().addMatchToFavorites(dataObject);
                // The adapter's favorite list is updated on both add and remove, while the star's
                // selected state follows added.
                if (null != adapter) adapter.addToFavoriteList(dataObject);
                viewHolder.addToFav.setSelected(added);
                // Logged on both add and remove, keyed by shard id followed by the player name.
                getPassContext().logEvent(player.getAttributes().getShardId() + player.getAttributes().getName(),
                        LogCateg.SHARD_NICK,
                        LogEvent.FAV_MATCH);
            }
        };

        matchesList = view.findViewById(R.id.matches_list_recycler);

        // Runs only on the first attach, so the not-found image is set from the initial items,
        // e.g. 0 items gives VISIBLE, 5 give GONE.
        if (null == this.adapter) {
            this.adapter = new MatchesAdapter(matchItemsListener, items,
                    getPassContext().getPubgClient(),
                    getMainActivity(),
                    this,
                    this.player, this.onlyFavorites);
            this.notFound.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        }
        // Called on every attach so the presenter's loads always reach this adapter, whatever
        // adapter it was constructed with.
        getPresenter().setAdapter(this.adapter);

        this.matchesList.setHasFixedSize(true);

        // A fresh LinearLayoutManager is set each attach, which is why the saved scroll state is
        // applied after initViews.
        this.matchesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every attach runs this, sometimes on the same view; only a list that has no adapter yet
        // is new and gets its divider.
        if (this.matchesList.getAdapter() == null) this.matchesList.addItemDecoration(new ItemDecorationLine(view.getContext()));
        this.matchesList.setAdapter(this.adapter);

        // A swipe reloads the player's matches from the network unless only favorites are shown,
        // in which case the spinner is just stopped.
        this.refreshLayout.setOnRefreshListener(() -> {

            if (!onlyFavorites) {
                getPresenter().reloadPlayerMatches(MatchController.this.player);
            } else {
                setRefreshing(false);
            }
        });
    }

    @Override
    public void showError(String errMsg) {

        // Short toast on the main activity with the given message.
        Toast.makeText(getMainActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRefreshing(boolean status) {

        // Uses the refresh layout found in initViews.
        this.refreshLayout.setRefreshing(status);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public MatchContract.Presenter createPresenter() {

        // Receives this.adapter as it is at that moment, which may still be null; setAdapter in
        // initViews replaces it.
        return new MatchPresenter(this.adapter, this.router, this.player);
    }

    @Override
    public MainActivity getMainActivity() {

        return ((MainActivity) this.getActivity());
    }

    private void addListeners() {

        this.fppListener = view -> {
        };
        this.tppListener = view -> {
        };
        this.soloListener = view -> {
        };
        this.duoListener = view -> {
        };
        this.squadListener = view -> {
        };

        // Registers with the application's shared per-mode button listeners; the same instances
        // are removed in removeListeners.
        getPassContext().getFppButtonListener().addOnClickListener(this.fppListener);
        getPassContext().getTppButtonListener().addOnClickListener(this.tppListener);
        getPassContext().getSoloButtonListener().addOnClickListener(this.soloListener);
        getPassContext().getDuoButtonListener().addOnClickListener(this.duoListener);
        getPassContext().getSquadButtonListener().addOnClickListener(this.squadListener);
    }

    private void removeListeners() {

        getPassContext().getFppButtonListener().delOnClickListener(this.fppListener);
        getPassContext().getTppButtonListener().delOnClickListener(this.tppListener);
        getPassContext().getSoloButtonListener().delOnClickListener(this.soloListener);
        getPassContext().getDuoButtonListener().delOnClickListener(this.duoListener);
        getPassContext().getSquadButtonListener().delOnClickListener(this.squadListener);
    }

    @Override
    public void showNotFound(boolean show) {

        // Shows the image when there is nothing to list and removes it from layout otherwise.
        this.notFound.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
