/*
 * MVP contract for comparing two players' season stats: the view shows progress, errors and the
 * stat rows and exposes the application and activity, while the presenter starts a season load and
 * builds the rows for a game mode.
 */
package ru.renvenia.pubgassistant.compare;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.constant.Mode;

public interface CompareContract {

    interface View extends MvpView {

        void showProgress(boolean show);

        void showError(String text);

        PassApplication getPassContext();

        MainActivity getMainActivity();

        void showStats();
    }

    interface Presenter extends MvpPresenter<View> {

        void getStats(String seasonId);

        ArrayList<PlayersStatItem> getStatsList(Context context, Mode mode);

    }

}
