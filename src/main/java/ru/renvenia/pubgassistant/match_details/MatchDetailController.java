/*
 * Shows one player's stats for one match and the match's rosters and participants, as a Conductor
 * controller in a Mosby MVP pair with MatchDetailsPresenter. On each attach it binds the views,
 * wires the telemetry and share buttons to the presenter, finds the player's included entry and
 * fills the stat fields. It then asks the presenter to build the roster and participant lists and
 * hands them to IncludedAdapter. The presenter calls back through the View methods to show
 * progress, loading text or errors, or to push MatchTelemetryController onto the same router.
 */
package ru.renvenia.pubgassistant.match_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.Converters;
import ru.renvenia.pubgassistant.customs.ItemDecorationLine;
import ru.renvenia.pubgassistant.data.constant.Type;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.matches.MatchIncluded;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;
import ru.renvenia.pubgassistant.dialogs.ParticipantStatsDialog;
import ru.renvenia.pubgassistant.match_details.models.Participant;
import ru.renvenia.pubgassistant.match_telemetry.MatchTelemetryController;

public class MatchDetailController  extends MvpController<MatchDetailsContract.View, MatchDetailsContract.Presenter>implements MatchDetailsContract.View {

    private final Router router;

    private IncludedAdapter adapter;
    private IncludedAdapter.ParticipantClickListener participantClickListener;
    private final boolean showIncluded;

    private LinearLayout progress;
    private RecyclerView includedRecycler;
    private final Player currentPlayer;
    private TextView name;
    private TextView winPlace;
    private TextView killPoints;
    private TextView killPointsDelta;
    private TextView winPoints;
    private TextView winPointsDelta;
    private TextView damageDealt;
    private TextView deathType;
    private TextView timeSurvived;
    private TextView killPlace;
    private TextView kills;
    private TextView assists;
    private TextView heals;
    private TextView headshotKills;
    private TextView longestKill;
    private ImageButton telemetryButton;
    private final Match currentMatch;
    private MatchIncluded currentPlayerInclude;

    /**
     * Leaves router, player and match null, so onAttach finishes the activity instead of drawing
     * anything.
     */
    public MatchDetailController() {
        this(null, null,null, false);
    }

    /**
     * The router is shared with the presenter and is also used here to push the telemetry screen.
     */
    public MatchDetailController(final Router router, final Player player, final Match match, final boolean showIncluded) {
        super();

        this.router = router;
        this.currentPlayer = player;
        this.currentMatch = match;
        this.showIncluded = showIncluded;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.match_details_view, container, false);
    }


    @NonNull
    @Override
    public MatchDetailsContract.Presenter createPresenter() {
        // The presenter gets the same router and player that the controller holds.
        return new MatchDetailsPresenter(router, currentPlayer);
    }

    @Override
    public PassApplication getPassContext() {
        // The cast expects the application to be a PassApplication, otherwise it throws
        // ClassCastException.
        return (PassApplication) getApplicationContext();
    }

    @Override
    public MainActivity getMainActivity() {
        // The cast expects the host activity to be MainActivity. Progress and loading text both go
        // through it.
        return (MainActivity) getActivity();
    }

    @Override
    public void showProgress(boolean show) {
        getMainActivity().showProgress(show);
    }

    @Override
    public void showTelemetry(List<TelemetryEvent> events, List<Event> filteredEvents) {
        // Pushes the telemetry screen on top of this one with the full event list, the filtered
        // list, and this match and player.
        router.pushController(RouterTransaction.with(new MatchTelemetryController(router, events, currentMatch, currentPlayer, filteredEvents)));
    }

    @Override
    public void showLoadingText(String text, boolean show) {
        getMainActivity().showLoadingText(text, show);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        // Finishing the activity does not stop this method, so it returns right after.
        if (this.currentPlayer == null || this.currentMatch == null) {
            getActivity().finish();
            return;
        }
        // Must run first: it assigns the fields that fillPlayerInfo and the recycler setup below
        // use.
        initViews(view);

        // Rebuilds the listener each time, but reuses an adapter left from an earlier attach.
        createAdapters();

        // Picks the entry among the match's included objects that belongs to the current player.
        // Null means none matched.
        currentPlayerInclude = getPresenter().getCurrentInclude(currentPlayer, currentMatch.getIncluded());

        // With no entry, the stat views keep their layout text and the recycler gets no adapter.
        if (currentPlayerInclude == null) {
            showError(getActivity().getString(R.string.player_not_found));
            return;
        }

        fillPlayerInfo(currentPlayerInclude, getActivity());

        // Called before getRosterList and getParticipantList, whose results are read on the next
        // line.
        getPresenter().fillLists(currentMatch);

        adapter.setData(getPresenter().getRosterList(), getPresenter().getParticipantList());

        // Tells RecyclerView its own size does not depend on the items, so item changes need not
        // resize it.
        includedRecycler.setHasFixedSize(true);
        includedRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onAttach runs each time the view is attached; only a recycler that has no adapter yet is
        // new and gets its divider.
        if (includedRecycler.getAdapter() == null) includedRecycler.addItemDecoration(new ItemDecorationLine(view.getContext()));
        // The adapter is set after setData, so the first layout sees the filled list.
        includedRecycler.setAdapter(adapter);
    }

    /**
     * Binds every view from the attached layout, hides MainActivity's button bar and reports the
     * shown match and player to the presenter.
     */
    private void initViews(View view) {
        name = view.findViewById(R.id.player_name);
        winPlace = view.findViewById(R.id.winPlace);
        killPoints = view.findViewById(R.id.killPoints);
        killPointsDelta = view.findViewById(R.id.killPointsDelta);
        winPoints=view.findViewById(R.id.winPoints);
        winPointsDelta=view.findViewById(R.id.winPointsDelta);
        damageDealt=view.findViewById(R.id.damageDealt);
        deathType=view.findViewById(R.id.deathType);
        timeSurvived=view.findViewById(R.id.timeSurvived);
        killPlace=view.findViewById(R.id.killPlace);
        kills=view.findViewById(R.id.kills);
        assists=view.findViewById(R.id.assists);
        heals=view.findViewById(R.id.heals);
        headshotKills=view.findViewById(R.id.headshotKills);
        longestKill=view.findViewById(R.id.longestKill);
        includedRecycler = view.findViewById(R.id.includedRecycler);

        telemetryButton=view.findViewById(R.id.telemetry_button);
        // Both fields are final, so each click sends the constructor's player and match.
        telemetryButton.setOnClickListener(view1 -> getPresenter().getTelemetry(currentPlayer, currentMatch));

        progress = view.findViewById(R.id.progressBarDetails);

        getMainActivity().showButtonsLayout(false);

        view.findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().initiateSharing();
            }
        });

        getPresenter().contentLoaded(currentMatch, currentPlayer);
    }

    private void createAdapters() {
        participantClickListener = new IncludedAdapter.ParticipantClickListener() {
            @Override
            public void click(Participant participant) {
                // Each click builds a new dialog from the participant, the preference data manager
                // and the shard stored in it.
                final ParticipantStatsDialog dialog = ParticipantStatsDialog.newInstance(participant,
                        getPassContext().getPreferenceDataManager(),
                        getPassContext().getPreferenceDataManager().getShard());

                // Shown through the activity's platform fragment manager under a fixed tag.
                dialog.show(getActivity().getFragmentManager(), "ParticipantStatsDialog");

            }
        };

        // Created only once, so later attaches keep this adapter and the delegate built with the
        // first listener.
        if (adapter == null) {
            adapter = new IncludedAdapter(getActivity(), participantClickListener);
        }
    }

    /**
     * Lint is silenced because String.format here uses the default locale for numbers.
     */
    @SuppressLint("DefaultLocale")
    private void fillPlayerInfo(@NonNull MatchIncluded player, @NonNull Context context) {
        // Only a PARTICIPANT entry fills the fields. Any other type leaves the layout's texts in
        // place.
        if (player.getType() == Type.PARTICIPANT) {
            name.setText(player.getAttributes().getStats().getName());
            winPlace.setText(String.valueOf(player.getAttributes().getStats().getWinPlace()));
            killPoints.setText(String.valueOf(player.getAttributes().getStats().getKillPoints()));
            // Deltas and damage are formatted with Converters.FLOAT_FORMAT, while counts and
            // places print as plain numbers.
            killPointsDelta.setText(String.format(Converters.FLOAT_FORMAT,player.getAttributes().getStats().getKillPointsDelta()));
            winPoints.setText(String.valueOf(player.getAttributes().getStats().getWinPoints()));
            winPointsDelta.setText(String.format(Converters.FLOAT_FORMAT,player.getAttributes().getStats().getWinPointsDelta()));
            damageDealt.setText(String.format(Converters.FLOAT_FORMAT,player.getAttributes().getStats().getDamageDealt()));
            deathType.setText(player.getAttributes().getStats().getDeathType());
            // Survival time arrives in seconds and is turned into text by Converters.
            timeSurvived.setText(Converters.secondsToText(player.getAttributes().getStats().getTimeSurvived()));
            killPlace.setText(String.valueOf(player.getAttributes().getStats().getKillPlace()));
            kills.setText(String.valueOf(player.getAttributes().getStats().getKills()));
            assists.setText(String.valueOf(player.getAttributes().getStats().getAssists()));
            heals.setText(String.valueOf(player.getAttributes().getStats().getHeals()));
            headshotKills.setText(String.valueOf(player.getAttributes().getStats().getHeadshotKills()));
            longestKill.setText(player.getAttributes().getStats().getLongestKill());
        }

        // A text starting with '-' marks a negative delta and turns red: "-3" goes red, "3" keeps
        // its color. The text must not be empty here, or charAt(0) throws.
        if (killPointsDelta.getText().charAt(0) == '-'){
            killPointsDelta.setTextColor(ContextCompat.getColor(context, R.color.redColor));
        }

        // Same sign check for the win-points delta, read from its current text.
        if (winPointsDelta.getText().charAt(0) == '-'){
            winPointsDelta.setTextColor(ContextCompat.getColor(context, R.color.redColor));
        }
    }

    @Override
    public void showError(@NonNull String error) {
        // Short toast on the host activity. It is used for presenter errors and for a player
        // missing from the match.
        final Toast toast = Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT);
        toast.show();
    }
}
