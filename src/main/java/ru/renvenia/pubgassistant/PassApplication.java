package ru.renvenia.pubgassistant;

import android.app.Application;

public class PassApplication extends Application {

    /**
     * The PUBG developer key does not ship; it is read from the pubg.api.key setting.
     */
    public static final String APIKEY = System.getProperty("pubg.api.key", "");
}
