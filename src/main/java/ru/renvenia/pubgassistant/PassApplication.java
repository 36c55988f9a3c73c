/*
 * Application-wide state shared by the screens. The API store and the preference wrapper are built
 * on first request and then reused for the life of the process. The five mode listeners are
 * created with the application and never replaced, so a callback registered on one keeps receiving
 * clicks for as long as it stays registered. logEvent sends one custom analytics event with a
 * single attribute.
 */
package ru.renvenia.pubgassistant;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.data.PUBGClient;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.data.RetrofitService;
import ru.renvenia.pubgassistant.data.constant.LogCateg;
import ru.renvenia.pubgassistant.data.constant.LogEvent;
import ru.renvenia.pubgassistant.pref.DataManager;

/**
 * Holds what the screens share: the API client, the preferences and one click listener per mode
 * button, which every screen that follows the mode adds its own callback to.
 */
public class PassApplication extends Application {

    /**
     * The PUBG developer key does not ship; it is read from the pubg.api.key setting.
     */
    public static final String APIKEY = System.getProperty("pubg.api.key", "");

    /**
     * Asset path of the app font.
     */
    public static final String PUBG_FONT_NAME = "fonts/pubg.ttf";

    private PUBGStore pubgClient;
    private DataManager preferenceDataManager;

    private final ButtonListener fppButtonListener = new ButtonListener();
    private final ButtonListener tppButtonListener = new ButtonListener();
    private final ButtonListener soloButtonListener = new ButtonListener();
    private final ButtonListener duoButtonListener = new ButtonListener();
    private final ButtonListener squadButtonListener = new ButtonListener();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity is created.
        Branch.getAutoInstance(this);
    }

    public PUBGStore getPubgClient() {
        // Built on the first call; later calls return the same instance, so all screens share one
        // store.
        if (pubgClient == null) {
            pubgClient = new PUBGStore(new RetrofitService().createRetrofitClient(PUBGClient.class), this);
        }
        return pubgClient;
    }

    public DataManager getPreferenceDataManager() {
        // Wraps the default shared preferences on the first call and returns that same wrapper
        // afterwards.
        if (preferenceDataManager == null) {
            preferenceDataManager = new DataManager(PreferenceManager.getDefaultSharedPreferences(this));
        }
        return preferenceDataManager;
    }

    public ButtonListener getFppButtonListener() {
        return fppButtonListener;
    }

    public ButtonListener getTppButtonListener() {
        return tppButtonListener;
    }

    public ButtonListener getSoloButtonListener() {
        return soloButtonListener;
    }

    public ButtonListener getDuoButtonListener() {
        return duoButtonListener;
    }

    public ButtonListener getSquadButtonListener() {
        return squadButtonListener;
    }

    public void logEvent(String value, LogCateg category, LogEvent event) {
        // The event name comes from event.toString() and its one attribute is keyed by
        // category.toString(), holding value as given.
        Answers.getInstance().logCustom(new CustomEvent(event.toString()).putCustomAttribute(category.toString(), value));
    }

    /**
     * Calls every listener added, in the order they were added.
     */
    public static class ButtonListener implements View.OnClickListener {
        private final List<View.OnClickListener> listeners = new ArrayList<>();

        public void addOnClickListener(View.OnClickListener listener) {
            // Duplicates are kept, so adding the same listener twice makes it run twice per click.
            listeners.add(listener);
        }

        public void delOnClickListener(View.OnClickListener listener) {
            // Removes only the first matching entry; a listener added twice remains once.
            listeners.remove(listener);
        }

        @Override
        public void onClick(View view) {
            // Iterating over a copy lets a callback add or remove listeners during the click
            // without a ConcurrentModificationException; such changes take effect from the next
            // click.
            for (View.OnClickListener listener : new ArrayList<>(listeners)) {
                listener.onClick(view);
            }
        }
    }
}
