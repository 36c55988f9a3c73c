/*
 * Stand-in for the Mosby-Conductor plugin's MvpController, which no registry here serves. It is
 * written from this app's controllers: only the members they call, in the order they rely on.
 */
package com.hannesdorfmann.mosby.mvp.conductor;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * A Conductor controller that is its own MvpView. Its presenter is created right after
 * onCreateView returns and the view is attached to it then, before onAttach; the view is detached
 * from the presenter when the controller's view is destroyed.
 */
public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends Controller implements MvpView {

    private P presenter;

    public MvpController() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    public MvpController(Bundle args) {
        super(args);
        addLifecycleListener(new LifecycleListener() {
            @Override
            public void postCreateView(@NonNull Controller controller, @NonNull View view) {
                if (presenter == null) {
                    presenter = createPresenter();
                }
                presenter.attachView((V) MvpController.this);
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                presenter.detachView(false);
            }
        });
    }

    @NonNull
    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }
}
