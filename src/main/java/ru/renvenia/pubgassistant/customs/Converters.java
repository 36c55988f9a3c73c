/*
 * Static helpers that turn raw player statistics into display values. The methods ending in F
 * compute floats with guards against zero denominators, and the matching string methods format
 * those results to two decimals through FLOAT_FORMAT. One more helper reports whether Wi-Fi or
 * mobile data is connected.
 */
package ru.renvenia.pubgassistant.customs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

public class Converters {

    public static String FLOAT_FORMAT = "%.2f";

    /**
     * Truncates the seconds to a whole number and splits it into minutes and remainder, e.g. 125.7
     * becomes 125, giving "2 min, 5 sec"; a null number fails on unboxing.
     */
    public static String secondsToText(Float number) {
        int time = number.intValue();
        return String.format("%d min, %d sec",
                TimeUnit.SECONDS.toMinutes(time),
                TimeUnit.SECONDS.toSeconds(time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(time))
        );
    }

    public static String calcKD(int kills, int matches, int wins) {
        return String.format(FLOAT_FORMAT, calcKDF(kills, matches, wins));
    }

    public static String calcAvgDmg(float damage, int matches) {
        return String.format(FLOAT_FORMAT, calcAvgDmgF(damage, matches));
    }

    public static String calcWinProc(int wins, int matches) {
        return String.format(FLOAT_FORMAT, calcWinProcF(wins, matches));
    }

    /**
     * Combines the two inputs as win points plus a fifth of the kill points, e.g. 1000 and 500
     * give 1100, truncated toward zero. Either being null yields 0.
     */
    public static int getTotalRating(Float winPoints, Float killPoints) {
        int rating = 0;

        if ((winPoints != null) && (killPoints != null)) {
            rating = (int) (winPoints + (0.2 * killPoints));
        }

        return rating;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            int[] transportTypes =
                    {
                            ConnectivityManager.TYPE_WIFI
                            , ConnectivityManager.TYPE_MOBILE
                    };
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo;
            // Wi-Fi is checked before mobile data, and the first transport reported CONNECTED
            // returns true; any exception, such as one from a null context, yields false.
            for (int transportType : transportTypes) {
                networkInfo = connectivityManager.getNetworkInfo(transportType);
                if ((networkInfo != null) && (networkInfo.getState() == NetworkInfo.State.CONNECTED)) return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static float calcAvgDmgF(float damage, int matches) {
        if (matches == 0) return 0;
        return damage/matches;
    }

    /**
     * Divides kills by matches not won, e.g. 10 kills over 7 matches with 2 wins gives 2.0; when
     * every match was won the divisor is zero or negative and 0 is returned.
     */
    public static float calcKDF(int kills, int matches, int wins) {
        if (matches - wins <= 0) return 0;
        return (float)kills/(float)(matches - wins);
    }

    /**
     * Percentage of matches won, e.g. 3 of 12 gives 25.0; zero matches gives 0.
     */
    public static float calcWinProcF(int wins, int matches) {
        if (matches == 0) return 0;
        return (wins * 100.0F/matches);
    }
}
