/*
 * Defines the MVP contract for the match telemetry screen, which Mosby binds together. The
 * presenter builds the map bitmap and the event, killed and damaged lists. The view shows them,
 * gives the presenter the application and hosting activity, and shows progress with optional text.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

public interface MatchTelemetryContract
{
    interface View extends MvpView
    {
        PassApplication getPassContext();

        MainActivity getMainActivity();

        void showBitmapInImageView(Bitmap bitmap);

        void showProgress(boolean show);

        void showProgressText(boolean show, String text);
    }

    interface Presenter extends MvpPresenter<View>
    {
        Bitmap createMapBitmap();
        List<Event> getEventsList();
        List<CharacterTelemetry> getKilledList();
        List<CharacterTelemetry> getDamagedList();


    }
}
