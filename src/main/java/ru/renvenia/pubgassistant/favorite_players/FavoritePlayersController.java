/*
 * Shows the saved favorite players as a list and opens a stats dialog for the one tapped. Each
 * attach rebuilds the adapter from the preference data manager. A tap goes to the presenter, which
 * loads the player and calls showPlayerDialog back. When that dialog runs its callback, the list
 * is reloaded from preferences and the empty-list image is shown or hidden again. The router
 * handed to the constructor is passed on to the presenter.
 */
package ru.renvenia.pubgassistant.favorite_players;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.ItemDecorationLine;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.dialogs.PlayerStatsDialog;

public class FavoritePlayersController extends MvpController
        <FavoritePlayersContract.View, FavoritePlayersContract.Presenter> implements FavoritePlayersContract.View {
    @NonNull
    private final Context context;
    @NonNull
    private final Router router;
    private RecyclerView playersList;
    private FavoritePlayersAdapter adapter;
    private FavoritePlayersAdapter.FavoritePlayersListener listener;
    private ImageView notFound;

    /**
     * Conductor needs a no-argument constructor to recreate controllers; this one leaves the
     * router and context null.
     */
    @SuppressWarnings("unused")
    public FavoritePlayersController() { this(null, null); }

    public FavoritePlayersController(@NonNull Router router, @NonNull Context context){
        this.router = router;
        this.context = context;
    }

    /**
     * Before the first attach there is no adapter yet, so the list is dropped; initViews later
     * reads the favorites from preferences itself.
     */
    public void setPlayers(ArrayList<FavoritePlayer> list){
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    @Override
    protected void onAttach(@NonNull View v) {
        // Views are wired on every attach rather than in onCreateView, so a reattached controller
        // rereads the favorites.
        initViews(v);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.favorite_players, container, false);
    }

    @NonNull
    @Override
    public FavoritePlayersContract.Presenter createPresenter() {
        return new FavoritePlayersPresenter(router);
    }


    @Override
    public PassApplication getPassContext() {
        return (PassApplication) getApplicationContext();
    }

    @Override
    public void showPlayerDialog(Player p, GameModeStats s) {
        // The callback re-reads the favorites from preferences when the dialog runs it, then
        // toggles the not-found image. It returns early once the controller no longer has an
        // application context.
        PlayerStatsDialog.newInstance(s,p,
                getPassContext().getPreferenceDataManager(),
                () -> {
                    if ( getPassContext() == null) return;
                        setPlayers(getPassContext().getPreferenceDataManager().getFavoritePlayers());
                        notFound.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }).show(getActivity().getFragmentManager(), "ParticipantStatsDialog");
    }

    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void showProgress(boolean s) {
        getMainActivity().showProgress(s);
    }

    @Override
    public void showError(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    private void initViews(View v) {
        getMainActivity().showButtonsLayout(false);
        playersList = v.findViewById(R.id.players_list_fp);
        notFound = v.findViewById(R.id.not_found_fp);

        // A tapped row goes to the presenter, which fetches fresh stats for that player.
        listener = player -> getPresenter().showPlayer(player);
        adapter = new FavoritePlayersAdapter(
            getPassContext().getPreferenceDataManager().getFavoritePlayers(),
            listener
        );

        // An empty favorites list shows the not-found image in place of the list.
        notFound.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        playersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every attach runs initViews, sometimes on the same inflated view; only a list that has
        // no adapter yet is new and gets its divider.
        if (playersList.getAdapter() == null) playersList.addItemDecoration(new ItemDecorationLine(v.getContext()));
        playersList.setAdapter(adapter);
    }
}
