/*
 * Shows the under_construction layout in a Conductor controller wired through Mosby MVP. Both
 * contracts are empty, so the presenter created here has nothing to drive in the view.
 */
package ru.renvenia.pubgassistant.uc;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import ru.renvenia.pubgassistant.R;

public class UCController extends MvpController<UCContract.View, UCContract.Presenter> implements UCContract.View {

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false keeps the inflater from attaching the view, because the framework adds the
        // returned view to the container itself.
        return layoutInflater.inflate(R.layout.under_construction, viewGroup, false);
    }

    @NonNull
    @Override
    public UCContract.Presenter createPresenter() {
        return new UCPresenter();
    }

}
