/*
 * Pairs the favorite-players screen with its presenter: the presenter asks the view for the
 * application, the activity and the dialog, and the view passes a tapped favorite to showPlayer.
 */
package ru.renvenia.pubgassistant.favorite_players;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.FavoritePlayer;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;

public interface FavoritePlayersContract {
    interface View extends MvpView {

        PassApplication getPassContext();

        /**
         * Receives the looked-up player and the game mode stats for the season saved in
         * preferences.
         */
        void showPlayerDialog(Player p, GameModeStats s);

        MainActivity getMainActivity();

        void showProgress(boolean s);

        void showError(String s);

        void setPlayers(ArrayList<FavoritePlayer> list);
    }

    interface Presenter extends MvpPresenter<View> {

        void showPlayer(FavoritePlayer p);
    }
}
