/*
 * Lets the login presenter read the chosen system, region, shard and nickname from the screen and
 * report errors, while the view calls showMain only once its own checks pass.
 */
package ru.renvenia.pubgassistant.login;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import ru.renvenia.pubgassistant.MainActivity;

public interface LoginContract {
    interface View extends MvpView {
        MainActivity getMainActivity();

        String getNickname();

        String getRegion();

        String getSystem();

        void show404();

        String getShard();

        Context getPassContext();

        void showError(String e);
    }

    interface Presenter extends MvpPresenter<View> {
        void showMain();
    }
}
