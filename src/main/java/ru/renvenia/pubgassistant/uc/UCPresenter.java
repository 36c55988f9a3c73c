/*
 * This presenter adds nothing beyond what the base class already does.
 */
package ru.renvenia.pubgassistant.uc;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class UCPresenter extends MvpBasePresenter<UCContract.View> implements UCContract.Presenter {

}
