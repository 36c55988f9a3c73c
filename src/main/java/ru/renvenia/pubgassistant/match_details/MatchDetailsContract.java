/*
 * Declares both sides of the match-detail MVP pair. The Presenter side is driven by the
 * controller's attach and button handlers. The View side is what the presenter calls back for
 * progress, loading text, errors, telemetry navigation and access to the application and activity.
 */
package ru.renvenia.pubgassistant.match_details;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.matches.MatchIncluded;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;
import ru.renvenia.pubgassistant.match_details.models.Participant;
import ru.renvenia.pubgassistant.match_details.models.Roster;

public interface MatchDetailsContract {

    interface Presenter extends MvpPresenter<View> {
        void contentLoaded(Match match, Player player);
        void fillLists(Match match);
        /**
         * Returns the included entry for the player, or null. On null the controller shows an
         * error and stops filling the screen.
         */
        MatchIncluded getCurrentInclude(Player player, List<MatchIncluded> included);
        List<Roster> getRosterList();
        List<Participant> getParticipantList();
        void initiateSharing();

        void getTelemetry(Player currentPlayer, Match currentMatch);
    }

    /**
     * Implemented by MatchDetailController, which answers getPassContext and getMainActivity by
     * casting its application and activity.
     */
    interface View extends MvpView {
        void showProgress(boolean show);
        void showError(@NonNull String error);
        PassApplication getPassContext();
        MainActivity getMainActivity();

        void showTelemetry(List<TelemetryEvent> events, List<Event> filteredEvents);

        void showLoadingText(String text, boolean show);
    }
}
