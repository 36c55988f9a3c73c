/*
 * Defines the two sides of the main screen's MVP pair. The View gives the presenter progress,
 * error and dialog display, plus the activity, application context and outer router. The Presenter
 * takes drawer menu ids, player updates and nicknames to compare, and can load the player's
 * matches.
 */
package ru.renvenia.pubgassistant.main;

import android.content.Context;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;

public interface MainContract {
    interface View extends MvpView {
        void showProgress(boolean isShow);

        void showMatches(List<Match> matchList);

        void showError(String error);

        void goBackToLogin();

        MainActivity getMainActivity();

        void setPlayer(Player player);

        Context getPassContext();

        void showSearchPlayerDlg();

        Router getMainRouter();
    }

    interface Presenter extends MvpPresenter<View> {

        void onMenuItemSelected(int menuItemId);

        void getPlayerMatches();

        void setPlayer(Player player);

        void comparePlayers(String nick);
    }

}
