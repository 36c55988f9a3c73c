/*
 * Screen comparing two players: it shows their names, a season spinner and a list of stat rows
 * that the presenter supplies. On attach it builds the views and registers listeners; choosing a
 * season asks the presenter to load that season, and the presenter then calls showStats, which
 * rebuilds the shared row list for the activity's current mode. The mode buttons held by the
 * application object call showStats again without reloading. On detach the same listener instances
 * are removed, which is why they are kept in fields.
 */
package ru.renvenia.pubgassistant.compare;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.player_stats.SeasonSpinnerAdapter;

public class CompareController extends MvpController<CompareContract.View, CompareContract.Presenter> implements CompareContract.View {

    /**
     * Initial data for the left player, handed unchanged to the presenter.
     */
    @NonNull
    private PlayerSeasonData leftSeasonData;
    /**
     * Each listener is stored so removeListeners can hand back the very instance that addListeners
     * registered.
     */
    private View.OnClickListener soloListener;
    private View.OnClickListener duoListener;
    private View.OnClickListener squadListener;
    private View.OnClickListener fppListener;
    private View.OnClickListener tppListener;

    private RecyclerView statsRecycler;
    private CompareAdapter adapter;

    /**
     * Shared with CompareAdapter; showStats clears and refills this instance, so the adapter's
     * reference stays valid.
     */
    @NonNull
    private ArrayList<PlayersStatItem> list = new ArrayList<>();

    private Spinner seasonsSpinner;

    @NonNull
    private final Player leftPlayer;
    @NonNull
    private final Player rightPlayer;

    @NonNull
    private final List<Season> seasonList;

    public CompareController() {
        this(null, null, null, null);
    }

    public CompareController(@NonNull final Player leftPlayer, @NonNull final Player rightPlayer, @NonNull final List<Season> seasonList, final PlayerSeasonData leftSeasonData) {
        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;
        this.seasonList = seasonList;
        this.leftSeasonData = leftSeasonData;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.compare_players_view, container, false);
    }

    @NonNull
    @Override
    public CompareContract.Presenter createPresenter() {
        // The presenter gets the same players, season list and initial data this controller was
        // built with.
        return new ComparePresenter(leftPlayer, rightPlayer, seasonList, leftSeasonData);
    }

    @Override
    public PassApplication getPassContext() {
        // The cast requires the application object to be a PassApplication; anything else throws
        // ClassCastException.
        return (PassApplication) getApplicationContext();
    }

    @Override
    public void showProgress(boolean show) {
        getMainActivity().showProgress(show);
    }

    @Override
    public MainActivity getMainActivity() {
        // The cast requires the hosting activity to be a MainActivity.
        return (MainActivity) getActivity();
    }

    @Override
    public void showStats() {
        // Rows are rebuilt from scratch for the activity's current mode; until a load has stored
        // both players' data the presenter returns an empty list, so the list shows nothing.
        list.clear();
        list.addAll(getPresenter().getStatsList(getMainActivity(), getMainActivity().getCurrentMode()));
        adapter.notifyDataSetChanged();

    }

    private void removeListeners() {
        getPassContext().getFppButtonListener().delOnClickListener(fppListener);
        getPassContext().getTppButtonListener().delOnClickListener(tppListener);

        getPassContext().getSoloButtonListener().delOnClickListener(soloListener);
        getPassContext().getDuoButtonListener().delOnClickListener(duoListener);
        getPassContext().getSquadButtonListener().delOnClickListener(squadListener);
    }

    private void addListeners() {
        // Every mode button only redraws from data already loaded; none of them starts a network
        // request.
        fppListener = v -> showStats();
        tppListener = v -> showStats();

        soloListener = v -> showStats();
        duoListener = v -> showStats();
        squadListener = v -> showStats();

        getPassContext().getFppButtonListener().addOnClickListener(fppListener);
        getPassContext().getTppButtonListener().addOnClickListener(tppListener);

        getPassContext().getSoloButtonListener().addOnClickListener(soloListener);
        getPassContext().getDuoButtonListener().addOnClickListener(duoListener);
        getPassContext().getSquadButtonListener().addOnClickListener(squadListener);

        seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes seasonList directly, which works because the spinner's
                // adapter is built from that same list.
                getPresenter().getStats(seasonList.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showError(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    private TextView leftName, rightName;

    private void initViews(View v) {

        getMainActivity().showButtonsLayout(true);

        leftName = v.findViewById(R.id.left_player_cmp);
        rightName = v.findViewById(R.id.right_player_cmp);

        // Both players must already have attributes, since their names are read here without a
        // null check.
        leftName.setText(leftPlayer.getAttributes().getName());
        rightName.setText(rightPlayer.getAttributes().getName());

        seasonsSpinner = v.findViewById(R.id.season_spinner);

        seasonsSpinner.setAdapter(new SeasonSpinnerAdapter(seasonList, getMainActivity()));
        // Preselects the last season in the list; an empty seasonList gives position -1.
        seasonsSpinner.setSelection(seasonList.size() - 1);

        statsRecycler = v.findViewById(R.id.stats_list);
        statsRecycler.setHasFixedSize(true);
        statsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this.list itself, the instance that showStats later refills.
        adapter = new CompareAdapter(this.list);
        statsRecycler.setAdapter(adapter);

        // Runs last because it sets a listener on seasonsSpinner, which must already be looked up.
        addListeners();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Views, adapter and listeners are built again on every attach, paired with
        // removeListeners in onDetach so registrations do not pile up.
        initViews(view);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Listeners are removed before the superclass detaches, while getPassContext can still
        // reach the application.
        removeListeners();
        super.onDetach(view);
    }
}
