/*
 * Dialog showing a player's season statistics, switched by two button groups: perspective (TPP or
 * FPP) and team size (solo, duo or squad), plus a favorite button. newInstance stores the stats,
 * player, preferences manager and a dismiss listener on the fragment; onAttach and onCreateView
 * finish the activity if any are missing. Each click updates the selected flags, then
 * getCurrentMode reads them back to pick one of six Mode values. fillText then refills every field
 * from the matching SeasonStats, and dismissal is reported to the listener.
 */
package ru.renvenia.pubgassistant.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.Converters;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.SeasonStats;
import ru.renvenia.pubgassistant.pref.PreferencesDataManager;

public class PlayerStatsDialog extends DialogFragment {

    /**
     * Holds one SeasonStats per mode, and fillText picks among them.
     */
    private GameModeStats seasonStats;
    private TextView playerName, totalRating, winpoints, killPoints,
            wins, top10s, kills, heals, revives, suicides, teamKills, matchesPlayed,
            totalPlaytime, survivedTime, longestKill, assists, headshots, kd,
            avgDamage, winProc, top10Proc;
    private Button tppButton, fppButton, soloButton, duoButton, squadButton;
    private Player player;
    private ImageView favButton;
    private FavoritePlayer favoritePlayer;
    private PreferencesDataManager dataManager;
    /**
     * Notified from onDismiss. newInstance requires it to be non-null, and onAttach closes the
     * activity without it.
     */
    private Listener listener;

    /**
     * All fields are set here directly rather than through arguments. A fragment recreated by the
     * framework therefore has them null, and the null checks in onAttach and onCreateView close
     * the activity.
     */
    public static PlayerStatsDialog newInstance(GameModeStats stats, Player player,
                                                PreferencesDataManager manager,
                                                @NonNull Listener listener) {
        PlayerStatsDialog playerStatsDialog = new PlayerStatsDialog();
        playerStatsDialog.setSeasonStats(stats, player);

        playerStatsDialog.dataManager = manager;

        playerStatsDialog.listener = listener;

        playerStatsDialog.favoritePlayer = new FavoritePlayer(
                player.getAttributes().getName(),
                player.getAttributes().getShardId(),
                player.getId()
        );

        return playerStatsDialog;
    }

    public void setSeasonStats(GameModeStats seasonStats, Player player) {
        this.seasonStats = seasonStats;
        this.player = player;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_stat_dialog, container, false);


        // Checked here as well as in onAttach because the stats and player are only needed to fill
        // the view; a recreated dialog returns the empty view while its activity finishes.
        if (this.seasonStats == null || this.player == null) {
            getActivity().finish();
            return view;
        }

        initView(view);
        // Solo is the first mode shown, matching the TPP and solo buttons that initView marks
        // selected.
        fillText(Mode.SOLO);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.listener == null || dataManager == null ||
                this.favoritePlayer == null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void initView(View view) {
        playerName = view.findViewById(R.id.player_stats_nick_pls);
        totalRating = view.findViewById(R.id.total_rating_pls);
        winpoints = view.findViewById(R.id.winpoints_pls);
        killPoints = view.findViewById(R.id.killpoints_pls);
        wins = view.findViewById(R.id.wins_pls);
        top10s = view.findViewById(R.id.top10s_pls);
        kills = view.findViewById(R.id.kills_pls);
        heals = view.findViewById(R.id.heals_pls);
        revives = view.findViewById(R.id.revives_pls);
        suicides = view.findViewById(R.id.suicides_pls);
        teamKills = view.findViewById(R.id.teamkills_pls);
        matchesPlayed = view.findViewById(R.id.matches_played_pls);
        totalPlaytime = view.findViewById(R.id.total_playtime_pls);
        survivedTime = view.findViewById(R.id.agv_survd_time_pls);
        longestKill = view.findViewById(R.id.longestkill_pls);
        assists = view.findViewById(R.id.assists_pls);
        headshots = view.findViewById(R.id.headshots_pls);
        tppButton = view.findViewById(R.id.TPP_button_pls);
        fppButton = view.findViewById(R.id.FPP_button_pls);
        soloButton = view.findViewById(R.id.solo_button_pls);
        duoButton = view.findViewById(R.id.duo_button_pls);
        squadButton = view.findViewById(R.id.squad_button_pls);
        kd = view.findViewById(R.id.kill_deaths_pls);
        avgDamage = view.findViewById(R.id.avg_dmg_pls);
        winProc = view.findViewById(R.id.win_proc_pls);
        top10Proc = view.findViewById(R.id.top10_proc_pls);
        favButton = view.findViewById(R.id.fav_player_pls);

        // The initial selection is TPP plus solo. getCurrentMode depends on one button per group
        // being selected, which each click handler keeps by clearing the other buttons in its
        // group.
        tppButton.setSelected(true);
        soloButton.setSelected(true);

        // Each handler updates the selected flags before calling buttonClick, because the mode is
        // derived from those flags rather than from the clicked button.
        tppButton.setOnClickListener(view1 -> {
            fppButton.setSelected(false);
            tppButton.setSelected(true);
            buttonClick((Button) view1);
        });
        fppButton.setOnClickListener(view1 -> {
            fppButton.setSelected(true);
            tppButton.setSelected(false);
            buttonClick((Button) view1);
        });
        soloButton.setOnClickListener(view1 -> {
            soloButton.setSelected(true);
            duoButton.setSelected(false);
            squadButton.setSelected(false);
            buttonClick((Button) view1);
        });
        duoButton.setOnClickListener(view1 -> {
            soloButton.setSelected(false);
            duoButton.setSelected(true);
            squadButton.setSelected(false);
            buttonClick((Button) view1);
        });
        squadButton.setOnClickListener(view1 -> {
            soloButton.setSelected(false);
            duoButton.setSelected(false);
            squadButton.setSelected(true);
            buttonClick((Button) view1);
        });

        favButton.setOnClickListener(view1 -> favButtonClick());

        // The initial favorite state comes from the application's manager, not from the
        // dataManager field used on clicks. If there is no manager, the activity is finished.
        PreferencesDataManager preferenceDataManager = ((PassApplication) getActivity().getApplication()).getPreferenceDataManager();

        if (preferenceDataManager != null) {
            favButton.setSelected(preferenceDataManager.isPlayerFavorite(favoritePlayer));
        } else {
            getActivity().finish();
        }
    }

    /**
     * Maps each Mode to its SeasonStats getter; for example, DUO_FIRST_PERSON refills from
     * getDuoFpp. fillSeasonStats sets every text view, so no values from the previous mode remain.
     */
    private void fillText(Mode mode) {
        switch (mode) {
            case SOLO:
                fillSeasonStats(seasonStats.getSolo(), player);
                break;
            case SOLO_FIRST_PERSON:
                fillSeasonStats(seasonStats.getSoloFpp(), player);
                break;
            case DUO:
                fillSeasonStats(seasonStats.getDuo(), player);
                break;
            case DUO_FIRST_PERSON:
                fillSeasonStats(seasonStats.getDuoFpp(), player);
                break;
            case SQUAD:
                fillSeasonStats(seasonStats.getSquad(), player);
                break;
            case SQUAD_FIRST_PERSON:
                fillSeasonStats(seasonStats.getSquadFpp(), player);
                break;
        }
    }

    private void fillSeasonStats(@NonNull SeasonStats stats, @NonNull Player player) {
        playerName.setText(player.getAttributes().getName());
        // Total rating combines win and kill points through Converters. Both are also shown
        // separately with FLOAT_FORMAT.
        totalRating.setText(String.valueOf(Converters.getTotalRating(stats.getWinPoints(),
                stats.getKillPoints())));
        winpoints.setText(String.format(Converters.FLOAT_FORMAT, stats.getWinPoints()));
        killPoints.setText(String.format(Converters.FLOAT_FORMAT, stats.getKillPoints()));
        wins.setText(String.valueOf(stats.getWins()));
        top10s.setText(String.valueOf(stats.getTop10()));
        kills.setText(String.valueOf(stats.getKills()));
        heals.setText(String.valueOf(stats.getHeals()));
        revives.setText(String.valueOf(stats.getRevives()));
        suicides.setText(String.valueOf(stats.getSuicides()));
        teamKills.setText(String.valueOf(stats.getTeamKills()));
        matchesPlayed.setText(String.valueOf(stats.getRoundPlayed()));
        totalPlaytime.setText(Converters.secondsToText(stats.getTimeSurvd()));
        // Average survival per match; no rounds played gives 0.
        survivedTime.setText(Converters.secondsToText(stats.getRoundPlayed() == 0 ? 0f : stats.getTimeSurvd() / stats.getRoundPlayed()));
        longestKill.setText(String.format(Converters.FLOAT_FORMAT, stats.getLongestKill()));
        assists.setText(String.valueOf(stats.getAssists()));
        headshots.setText(String.valueOf(stats.getHeadshotKills()));

        // Converters computes these ratios from raw counts, with rounds played as the divisor. The
        // top-10 percentage reuses calcWinProc, passing the top-10 count in place of wins.
        kd.setText(Converters.calcKD(stats.getKills(), stats.getRoundPlayed(), stats.getWins()));
        avgDamage.setText(Converters.calcAvgDmg(stats.getDamageDealt(), stats.getRoundPlayed()));
        winProc.setText(Converters.calcWinProc(stats.getWins(), stats.getRoundPlayed()));
        top10Proc.setText(Converters.calcWinProc(stats.getTop10(), stats.getRoundPlayed()));
    }

    /**
     * Team size is checked in the order solo, duo, squad, and a selected FPP button picks the
     * first-person variant. For example, duo with FPP gives DUO_FIRST_PERSON, and duo with TPP
     * gives DUO. If no size button is selected, SOLO is returned.
     */
    private Mode getCurrentMode() {

        if (soloButton.isSelected()) {
            if (fppButton.isSelected()) {
                return Mode.SOLO_FIRST_PERSON;
            } else {
                return Mode.SOLO; // by default
            }
        } else if (duoButton.isSelected()) {
            if (fppButton.isSelected()) {
                return Mode.DUO_FIRST_PERSON;
            } else return Mode.DUO;
        } else if (squadButton.isSelected()) {
            if (fppButton.isSelected()) {
                return Mode.SQUAD_FIRST_PERSON;
            } else return Mode.SQUAD;
        } else return Mode.SOLO;
    }

    /**
     * The clicked button itself is not read; the mode comes only from the selection state.
     */
    private void buttonClick(Button button) {

        fillText(getCurrentMode());
    }

    /**
     * Works like the participant dialog's button. Here the logged label is built from the Player's
     * own shard id and name rather than from favoritePlayer.
     */
    private void favButtonClick() {
        if (favButton.isSelected()) {
            dataManager.delFromFavoritesPlayers(favoritePlayer);
            favButton.setSelected(false);
        } else {
            dataManager.addToFavoritesPlayers(favoritePlayer);
            favButton.setSelected(true);

            ((PassApplication) getActivity().getApplication()).
                    logEvent(player.getAttributes().getShardId() + player.getAttributes().getName(),
                            LogCateg.SHARD_NICK,
                            LogEvent.FAV_PLAYER);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told first, then the fragment's own dismissal handling runs; both happen
        // only when a listener is set.
        if (listener != null) {
            listener.onDismiss();
            super.onDismiss(dialog);
        }
    }

    /**
     * Implemented by the caller to react when the dialog closes.
     */
    public interface Listener {
        void onDismiss();
    }
}
