/*
 * A Conductor controller with Mosby MVP that shows one player's season statistics for the game
 * mode the main activity reports as current. On attach it binds the views, saves the current mode,
 * shows the mode buttons and fills a season spinner positioned at the saved season. Picking a
 * season saves it and asks the presenter for stats, which return through fillPlayerSeasonStats,
 * are kept in playerSeasonData and drawn by loadSeasonData and fillStats. Mode button listeners
 * are registered on the application on attach and removed on detach; they redraw from the kept
 * data without a new request. The floating button prompts for a name, and the presenter's result
 * comes back through showPlayerFound as a dialog.
 */
package ru.renvenia.pubgassistant.player_stats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.player.SeasonStats;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.dialogs.PlayerStatsDialog;

import static ru.renvenia.pubgassistant.customs.Converters.FLOAT_FORMAT;
import static ru.renvenia.pubgassistant.customs.Converters.calcAvgDmg;
import static ru.renvenia.pubgassistant.customs.Converters.calcKD;
import static ru.renvenia.pubgassistant.customs.Converters.calcWinProc;
import static ru.renvenia.pubgassistant.customs.Converters.getTotalRating;
import static ru.renvenia.pubgassistant.customs.Converters.secondsToText;

public class PlayerStatsController extends MvpController<PlayerStatsContract.View, PlayerStatsContract.Presenter> implements PlayerStatsContract.View {

    /**
     * The five mode listeners are kept in fields so that removeListeners can unregister the same
     * instances that addListeners registered.
     */
    private View.OnClickListener fppListener;
    private View.OnClickListener tppListener;
    private View.OnClickListener soloListener;
    private View.OnClickListener duoListener;
    private View.OnClickListener squadListener;
    /**
     * Set by the constructor and replaced by each fillPlayerSeasonStats; loadSeasonData reads
     * every mode's stats from it.
     */
    private PlayerSeasonData playerSeasonData;

    @NonNull
    private final Player currentPlayer;
    /**
     * Backs the season spinner; spinner positions index straight into this list, both on selection
     * and when searching for a player.
     */
    private final List<Season> seasonList;
    private TextView playerName;
    private TextView totalRating;
    private TextView winPoints;
    private TextView killsPoints;
    private TextView wins;
    private TextView top10s;
    private TextView kills;
    private TextView heals;
    private TextView revives;
    private TextView suicides;
    private TextView teamKills;
    private LinearLayout progress;
    private TextView matchesPlayed;
    private TextView totalPlaytime;
    private TextView survivedTime;
    private TextView longestKill;
    private TextView assists;
    private TextView headshots;
    private FloatingActionButton findPlayer;
    private String newName;
    private Spinner seasonsSpinner;
    private TextView kd;
    private TextView avgDamage;
    private TextView winProc;
    private TextView top10Proc;

    /**
     * Delegates with all three values null; initViews then sees the null season list and finishes
     * the activity.
     */
    public PlayerStatsController() {
        this(null, null, null);
    }

    public PlayerStatsController(PlayerSeasonData playerSeasonData, @NonNull Player currentPlayer, List<Season> seasonList) {
        this.playerSeasonData = playerSeasonData;
        this.currentPlayer = currentPlayer;
        this.seasonList = seasonList;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.player_stats_view, container, false);
    }

    @NonNull
    @Override
    public PlayerStatsContract.Presenter createPresenter() {
        return new PlayerStatsPresenter();
    }

    @Override
    public PassApplication getPassContext() { return (PassApplication) getApplicationContext(); }

    @Override
    public MainActivity getMainActivity() { return (MainActivity) getActivity(); }

    @Override
    public void fillStats(SeasonStats stats) {
        playerName.setText(currentPlayer.getAttributes().getName());
        // The total rating combines win points and kill points through the shared converter, and
        // the result is shown as plain text.
        totalRating.setText(String.valueOf(getTotalRating(stats.getWinPoints(), stats.getKillPoints())));
        winPoints.setText(String.format(FLOAT_FORMAT, stats.getWinPoints()));
        killsPoints.setText(String.format(FLOAT_FORMAT, stats.getKillPoints()));
        wins.setText(String.valueOf(stats.getWins()));
        top10s.setText(String.valueOf(stats.getTop10()));
        kills.setText(String.valueOf(stats.getKills()));
        heals.setText(String.valueOf(stats.getHeals()));
        revives.setText(String.valueOf(stats.getRevives()));
        suicides.setText(String.valueOf(stats.getSuicides()));
        teamKills.setText(String.valueOf(stats.getTeamKills()));
        matchesPlayed.setText(String.valueOf(stats.getRoundPlayed()));
        totalPlaytime.setText(secondsToText(stats.getTimeSurvd()));
        // Average survival time is total survived time divided by rounds played, e.g. 3600 over 4
        // rounds gives 900 seconds; no rounds played gives 0.
        survivedTime.setText(secondsToText(stats.getRoundPlayed() == 0 ? 0f : stats.getTimeSurvd()/stats.getRoundPlayed()));
        longestKill.setText(String.format(FLOAT_FORMAT, stats.getLongestKill()));
        assists.setText(String.valueOf(stats.getAssists()));
        headshots.setText(String.valueOf(stats.getHeadshotKills()));
        // Kills, rounds and wins are handed to calcKD, which produces the ratio text itself.
        kd.setText(calcKD(stats.getKills(), stats.getRoundPlayed(), stats.getWins()));
        avgDamage.setText(calcAvgDmg(stats.getDamageDealt(), stats.getRoundPlayed()));
        winProc.setText(calcWinProc(stats.getWins(), stats.getRoundPlayed()));
        // The top-10 rate reuses calcWinProc, passing the top-10 count where the win count would
        // go, so it is the share of rounds that ended in the top 10.
        top10Proc.setText(calcWinProc(stats.getTop10(), stats.getRoundPlayed()));

    }

    @Override
    public void fillPlayerSeasonStats(PlayerSeasonData playerSeasonData) {
        // Stores the new data before drawing, so later mode switches redraw the same season
        // without another request.
        this.playerSeasonData = playerSeasonData;
        // Draws only the mode the main activity currently reports; the other modes stay in the
        // stored data.
        loadSeasonData(getMainActivity().getCurrentMode());
    }

    @Override
    public void showProgress(boolean pb) {
        getMainActivity().showProgress(pb);
    }

    @Override
    public void showPlayerFound(Player player, GameModeStats stats){
        // The dialog is shown on the activity's fragment manager under a fixed tag, and the
        // callback passed to it does nothing.
        PlayerStatsDialog.newInstance(stats, player, getPassContext().getPreferenceDataManager(), () -> {

        }).show(getActivity().getFragmentManager(), "ParticipantStatsDialog");
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Views are bound again and listeners are added again on every attach, because onDetach
        // removes the application-level listeners.
        initViews(view);
        addListeners();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Only the mode listeners on the application are removed here; the spinner and button
        // listeners belong to the view itself.
        removeListeners();
    }

    private void initViews(View view) {

        // finish() does not stop this method; it carries on, and the null check before the spinner
        // setup keeps the adapter from being built on a null list.
        if (seasonList == null) getActivity().finish();

        // Saves the current mode's enum name to preferences each time the view is attached.
        getPassContext().getPreferenceDataManager().saveMode(getMainActivity().getCurrentMode().name());

        getMainActivity().showButtonsLayout(true);

        playerName = view.findViewById(R.id.player_stats_nick_ps);
        totalRating = view.findViewById(R.id.total_rating_ps);
        winPoints = view.findViewById(R.id.winpoints_ps);
        killsPoints = view.findViewById(R.id.killpoints_ps);
        wins = view.findViewById(R.id.wins_ps);
        top10s = view.findViewById(R.id.top10s_ps);
        kills = view.findViewById(R.id.kills_ps);
        heals = view.findViewById(R.id.heals_ps);
        revives = view.findViewById(R.id.revives_ps);
        suicides = view.findViewById(R.id.suicides_ps);
        teamKills = view.findViewById(R.id.teamkills_ps);
        progress = view.findViewById(R.id.progressBarStats);
        matchesPlayed = view.findViewById(R.id.matches_played_ps);
        totalPlaytime = view.findViewById(R.id.total_playtime_ps);
        survivedTime = view.findViewById(R.id.agv_survd_time_ps);
        longestKill = view.findViewById(R.id.longestkill_ps);
        assists = view.findViewById(R.id.assists_ps);
        headshots = view.findViewById(R.id.headshots_ps);
        findPlayer = view.findViewById(R.id.fab);
        kd = view.findViewById(R.id.kills_deaths_ps);
        avgDamage = view.findViewById(R.id.avg_dmg_ps);
        winProc = view.findViewById(R.id.win_proc_ps);
        top10Proc = view.findViewById(R.id.top10_proc_ps);

        // Tapping the floating button opens the name prompt built in findPlayer.
        findPlayer.setOnClickListener(view1 -> findPlayer());

        seasonsSpinner = view.findViewById(R.id.season_spinner_ps);

        if (seasonList != null) {
            seasonsSpinner.setAdapter(new SeasonSpinnerAdapter(seasonList, getMainActivity()));
            // Selection is set only for a non-empty list, because getCurrentSeasonListID returns
            // size minus one, which is -1 for an empty list.
            if (seasonList.size() > 0) seasonsSpinner.setSelection(getCurrentSeasonListID());
        }

    }

    private void addListeners() {

        // The five listeners are identical: each redraws the stored season data for whatever mode
        // the main activity reports at click time, with no network request.
        fppListener = view -> loadSeasonData(getMainActivity().getCurrentMode());
        tppListener = view -> loadSeasonData(getMainActivity().getCurrentMode());
        soloListener = view -> loadSeasonData(getMainActivity().getCurrentMode());
        duoListener = view -> loadSeasonData(getMainActivity().getCurrentMode());
        squadListener = view -> loadSeasonData(getMainActivity().getCurrentMode());

        getPassContext().getFppButtonListener().addOnClickListener(fppListener);
        getPassContext().getTppButtonListener().addOnClickListener(tppListener);
        getPassContext().getSoloButtonListener().addOnClickListener(soloListener);
        getPassContext().getDuoButtonListener().addOnClickListener(duoListener);
        getPassContext().getSquadButtonListener().addOnClickListener(squadListener);

        seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Saves the chosen season id first, then requests stats for the saved shard, the
                // shown player and that season; the result comes back through
                // fillPlayerSeasonStats.
                getPassContext().getPreferenceDataManager().saveSeason(seasonList.get(i).getId());
                getPresenter().getStats(
                        getPassContext().getPreferenceDataManager().getShard(),
                        currentPlayer.getId(),
                        seasonList.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void removeListeners() {
        getPassContext().getFppButtonListener().delOnClickListener(fppListener);
        getPassContext().getTppButtonListener().delOnClickListener(tppListener);
        getPassContext().getSoloButtonListener().delOnClickListener(soloListener);
        getPassContext().getDuoButtonListener().delOnClickListener(duoListener);
        getPassContext().getSquadButtonListener().delOnClickListener(squadListener);
    }

    /**
     * Maps each of the six modes to its matching stats object; any other mode value leaves the
     * views as they are.
     */
    private void loadSeasonData(Mode mode) {
        switch (mode) {
            case SOLO:
                fillStats(playerSeasonData.getAttributes().getGameModeStats().getSolo());
                break;
            case SOLO_FIRST_PERSON:
                fillStats(playerSeasonData.getAttributes().getGameModeStats().getSoloFpp());
                break;
            case DUO:
                fillStats(playerSeasonData.getAttributes().getGameModeStats().getDuo());
                break;
            case DUO_FIRST_PERSON:
                fillStats(playerSeasonData.getAttributes().getGameModeStats().getDuoFpp());
                break;
            case SQUAD:
                fillStats(playerSeasonData.getAttributes().getGameModeStats().getSquad());
                break;
            case SQUAD_FIRST_PERSON:
                fillStats(playerSeasonData.getAttributes().getGameModeStats().getSquadFpp());
                break;
            default:
                break;
        }
    }

    private void findPlayer() {
        // The prompt holds a single text field and only a positive button; the search runs only
        // when that button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
        builder.setTitle(R.string.player_name);

        final EditText input = new EditText(getMainActivity());
        // Plain text input with suggestions turned off.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        builder.setView(input);

        builder.setPositiveButton(R.string.find, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the typed name, the saved shard, and the id of the season at the spinner's
                // current position, so the search uses the season the user is viewing.
                getPresenter()
                        .findPlayer(
                                input.getText().toString(),
                                getPassContext().getPreferenceDataManager().getShard(),
                                seasonList.get(seasonsSpinner.getSelectedItemPosition()).getId()
                        );
            }
        });

        builder.show();

    }

    @Override
    public void showError(@NonNull String error) {
        // Errors appear as a short toast with the message text as given.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }


    // Position of the saved season in the list, or the last season if it isn't listed
    private int getCurrentSeasonListID() {
        // Compares ids with equals and returns the index of the first match. For example, with
        // seasons a, b, c a saved "b" gives 1, and a saved id not in the list gives 2.
        String season = getPassContext().getPreferenceDataManager().getSeason();
        for (Season candidate: seasonList) {
            if (candidate.getId().equals(season)) return seasonList.indexOf(candidate);
        }
        return seasonList.size() - 1;
    }

}
