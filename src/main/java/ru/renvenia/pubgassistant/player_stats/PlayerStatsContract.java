package ru.renvenia.pubgassistant.player_stats;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.player.SeasonStats;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PlayerStatsContract {

    /**
     * Screen side, through which the presenter reports results, progress and errors.
     */
    interface View extends MvpView {
        PassApplication getPassContext();

        void showError(@NonNull String message);

        void showProgress(boolean active);

        void showPlayerFound(Player player, GameModeStats gameModeStats);

        MainActivity getMainActivity();

        void fillStats(SeasonStats seasonStats);

        /**
         * Receives the season statistics of the found player.
         */
        void fillPlayerSeasonStats(PlayerSeasonData playerSeasonData);
    }

    /**
     * Looks up a player and their stats. Both calls take the shard and season id as strings.
     */
    interface Presenter extends MvpPresenter<View> {

        void findPlayer(String name, String shard, String season);

        void getStats(String shard, String playerId, String season);
    }

}
