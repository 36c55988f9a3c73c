/*
 * Dialog showing one match participant's stats, with a button that adds or removes that
 * participant from the saved favorite players. newInstance sets the participant, preferences
 * manager and shard directly on the fragment instead of in arguments. onAttach finishes the
 * activity when they are missing. onCreateView then binds the views, sets the favorite button from
 * the manager and fills the text, marking negative point deltas in red.
 */
package ru.renvenia.pubgassistant.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.match_details.models.Participant;
import ru.renvenia.pubgassistant.pref.PreferencesDataManager;

public class ParticipantStatsDialog extends DialogFragment {

    private Participant includedStats;
    private TextView playerName, winpoints, winplace, survtime,
            heals, killplace, killpoints, kills, damage, headz,
            longest, assists, winpointsdelta, killpointsdelta;
    private ImageView favButton;
    /**
     * Built once in newInstance from the participant's name, the shard and the participant id. It
     * is used both to query and to change favorite state, so the button and the stored list refer
     * to the same key.
     */
    private FavoritePlayer favoritePlayer;
    private PreferencesDataManager dataManager;
    private String shardId;


    /**
     * Only this factory sets the fields the dialog needs. The no-argument constructor the
     * framework uses when recreating a fragment leaves them null.
     */
    public static ParticipantStatsDialog newInstance(Participant participant,
                                                     PreferencesDataManager manager,
                                                     String shardId) {

        ParticipantStatsDialog statsDialog = new ParticipantStatsDialog();
        statsDialog.setIncludedStats(participant);

        statsDialog.dataManager = manager;
        statsDialog.shardId = shardId;

        statsDialog.favoritePlayer = new FavoritePlayer(
                participant.getName(),
                shardId,
                participant.getId()
        );

        return statsDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fields set by newInstance are lost when the system recreates the fragment. A null here
        // means there is nothing to show, so the hosting activity is closed instead.
        if (this.includedStats == null || dataManager == null ||
                this.favoritePlayer == null) {
            getActivity().finish();
        }


    }

    public void setIncludedStats(Participant includedStats) {
        this.includedStats = includedStats;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.participant_dialog, container, false);

        // A recreated instance has already finished its activity in onAttach and has nothing to
        // fill.
        if (getActivity().isFinishing()) return view;
        initView(view);
        fillIncludedStats(includedStats);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // getWindow is only reached once the dialog exists, in onStart, so the width can be
            // stretched to the screen.
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void initView(View view) {
        playerName = view.findViewById(R.id.participant_name_dlg);
        winpoints = view.findViewById(R.id.winpoints_partnt_dlg);
        winplace = view.findViewById(R.id.winplace_partnt_dlg);
        winpointsdelta = view.findViewById(R.id.winpoints_delta_partnt_dlg);
        survtime = view.findViewById(R.id.survtime_partnt_dlg);
        heals = view.findViewById(R.id.heals_partnt_dlg);
        killplace = view.findViewById(R.id.killplace_partnt_dlg);
        killpoints = view.findViewById(R.id.killpoints_partnt_dlg);
        killpointsdelta = view.findViewById(R.id.killpoints_delta_partnt_dlg);
        kills = view.findViewById(R.id.kills_partnt_dlg);
        damage = view.findViewById(R.id.damag_partnt_dlg);
        headz = view.findViewById(R.id.heads_partnt_dlg);
        longest = view.findViewById(R.id.longest_partnt_dlg);
        assists = view.findViewById(R.id.assists_partnt_dlg);
        favButton = view.findViewById(R.id.fav_button_partnt_dlg);

        // The selected state mirrors whether the player is already stored as a favorite, and
        // favButtonClick flips it.
        favButton.setSelected(dataManager.isPlayerFavorite(favoritePlayer));
        favButton.setOnClickListener(view1 -> favButtonClick());
    }

    private void fillIncludedStats(@NonNull Participant includedStats) {
        playerName.setText(includedStats.getName());
        winpoints.setText(String.valueOf(includedStats.getWinPoints()));
        winplace.setText(String.valueOf(includedStats.getWinPlace()));
        winpointsdelta.setText(includedStats.getWinPointsDelta());
        survtime.setText(String.valueOf(includedStats.getTimeSurvived()));
        heals.setText(String.valueOf(includedStats.getHeals()));

        killplace.setText(String.valueOf(includedStats.getKillPlace()));
        killpoints.setText(String.valueOf(includedStats.getKillPoints()));
        killpointsdelta.setText(includedStats.getKillPointsDelta());

        kills.setText(String.valueOf(includedStats.getKills()));
        damage.setText(includedStats.getDamageDealt());
        headz.setText(String.valueOf(includedStats.getHeadshotKills()));
        longest.setText(includedStats.getLongestKill());
        assists.setText(String.valueOf(includedStats.getAssists()));

        // A delta whose first character is '-', for example "-12", is drawn in redColor, while
        // other deltas keep the layout's color. The check reads the text already set, so it must
        // run after the setText calls above.
        if (killpointsdelta.getText().charAt(0) == '-') {
            killpointsdelta.setTextColor(ContextCompat.getColor(getActivity(), R.color.redColor));
        }

        if (winpointsdelta.getText().charAt(0) == '-') {
            winpointsdelta.setTextColor(ContextCompat.getColor(getActivity(), R.color.redColor));
        }
    }

    /**
     * The button's selected state decides the action. If selected, the player is removed. If
     * unselected, the player is added and an event is logged with the label shard followed by
     * nickname, so shard "x" and nick "y" give "xy". Removals are not logged.
     */
    private void favButtonClick() {
        if (favButton.isSelected()) {
            dataManager.delFromFavoritesPlayers(favoritePlayer);
            favButton.setSelected(false);
        } else {
            dataManager.addToFavoritesPlayers(favoritePlayer);
            favButton.setSelected(true);

            ((PassApplication) getActivity().getApplication()).
                    logEvent(favoritePlayer.getShard() + favoritePlayer.getNickname(),
                            LogCateg.SHARD_NICK,
                            LogEvent.FAV_PLAYER);
        }
    }
}
