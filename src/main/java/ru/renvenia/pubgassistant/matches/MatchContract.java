/*
 * Defines the two sides of the match list screen: the view exposes the app context, the main
 * activity, the router and feedback such as errors, refresh spinner, progress and not-found image,
 * while the presenter takes row actions (open details, reload a match, toggle favorite) and list
 * reloads.
 */
package ru.renvenia.pubgassistant.matches;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;

public interface MatchContract {

    interface View extends MvpView {

        PassApplication getPassContext();

        void showError(String errMsg);

        void setRefreshing(boolean status);

        MainActivity getMainActivity();

        Router getMainRouter();

        void showProgress(boolean show);

        void showNotFound(boolean show);
    }

    interface Presenter extends MvpPresenter<View> {

        void showMatchDetails(Match match);

        void reloadPlayerMatches(Player player);

        void setAdapter(MatchesAdapter matchesAdapter);

        void loadMatch(MatchesAdapter.ViewHolder viewHolder, String relId);

        /**
         * The implementation shown returns true only when the item was newly added, and false when
         * it was removed or no view is attached.
         */
        boolean addMatchToFavorites(DataObject dataObject);
    }
}
