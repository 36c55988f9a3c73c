/*
 * Defines an empty MVP view and presenter contract for a screen that only shows a static layout.
 */
package ru.renvenia.pubgassistant.uc;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface UCContract {
    interface View extends MvpView {
    }

    interface Presenter extends MvpPresenter<UCContract.View> {
    }
}
