/*
 * Performs the login. It checks the network and reads the shard and nickname from the view. For an
 * xbox shard whose gamertag is not yet marked correct, it first resolves the name through a web
 * page on a background task. gotoMain then fetches the player and season list together and saves
 * the user's name, id, shard and current season to preferences; getSeasonData then loads that
 * player's season stats before the router's root becomes the main screen. Requests are held in a
 * CompositeDisposable rebuilt on each attach and disposed on detach. Failures show the 404 dialog
 * or an error toast.
 */
package ru.renvenia.pubgassistant.login;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Pair;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.Converters;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.main.MainController;

public class LoginPresenter extends MvpBasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private final Router router;
    private CompositeDisposable composite;
    private PUBGStore pubgClient;
    private String nickname = "";
    private String shard;
    /**
     * State carried between the chained steps: gotoMain sets player, seasonList and seasonId, and
     * getSeasonData reads them.
     */
    private Player player;
    private PlayerSeasonData playerSeasonData;
    private List<Season> seasonList = new ArrayList<>();
    private String seasonId;

    public LoginPresenter(Router router) {
        this.router = router;
    }

    @Override
    public void attachView(LoginContract.View view) {
        // Recreated on each attach because a disposed composite disposes anything added to it.
        composite = new CompositeDisposable();
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        composite.dispose();
        super.detachView(retainInstance);
    }

    @Override
    public void showMain() {
        if (isViewAttached()) {
            // Without a network the login stops with a message, before the progress indicator is
            // shown.
            if ( !Converters.isNetworkAvailable(getView().getMainActivity())) {
                getView().showError(getView().getMainActivity().getString(R.string.check_internet));
                return;
            }
            shard = getView().getShard();
            nickname = Objects.requireNonNull(getView()).getNickname();
            // An empty nickname returns quietly; the controller has already checked it before
            // calling.
            if ( nickname.equals("")) {
                return;
            }

            if (isViewAttached()) {
                getView().getMainActivity().showProgress(true);
                // An xbox login goes through the web lookup until a login succeeds and saves the
                // gamertag as correct; a failed login clears that mark, so the next attempt looks
                // the name up again.
                if ( shard.contains("xbox") &&
                        !((PassApplication) getView().getPassContext())
                        .getPreferenceDataManager().isGamertagCorrect() ) {
                    new RetrieveGamertagTask().execute(nickname);
                } else {
                    gotoMain(shard, nickname);
                }
            }
        }
    }

    private void checks() {
    }

    /**
     * Both guards are needed because the gamertag task can call this after the screen is gone.
     */
    private void gotoMain(String shard, String nickname) {
        if (!isViewAttached()) return;

        if ( getView() == null) return;

        pubgClient = ((PassApplication)getView().getPassContext()).getPubgClient();
        if (shard != null) {
            Log.i("Login presenter", shard);
        }

        if (nickname != null) {
            Log.i("Login presenter", nickname);
        }

        // The player lookup and the season list are requested together; an error from either ends
        // in the error branch.
        composite.add(
        Single.zip(
                pubgClient.getPlayers(shard, nickname),
                pubgClient.getSeasons(shard),
                (players, seasons) -> new Pair<>(players, seasons))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Runs before the result is handled, so the season data request started from it
                // keeps its progress shown.
                .doOnEvent((pair, e) -> {
                    if (isViewAttached()) {
                        getView().getMainActivity().showProgress(false);
                    }
                })
                .subscribe(pair -> {
                    // Only stores the login when both lists arrived and a player was found; the
                    // first player found is treated as the user.
                    if (pair.first.getList() != null && !pair.first.getList().isEmpty() && pair.second.getList() != null) {
                        player = pair.first.getList().get(0);

                        logUser(player.getAttributes().getName(), shard, player.getId(), "Login ok");

                        ((PassApplication) getView().getPassContext()).getPreferenceDataManager().saveUserName(player.getAttributes().getName());
                        ((PassApplication) getView().getPassContext()).getPreferenceDataManager().saveUserId(player.getId());
                        ((PassApplication) getView().getPassContext()).getPreferenceDataManager().saveShard(shard);
                        if (shard.contains("xbox")) {
                            ((PassApplication) getView().getPassContext()).getPreferenceDataManager().saveGamerTagIsCorrect(true);
                        }

                        seasonList.clear();

                        // Off-season entries are left out of the list passed to the main screen,
                        // and the current season's id is saved; if no season is marked current,
                        // seasonId keeps its earlier value.
                        for(Season s : pair.second.getList()) {
                            if ( !s.getAttributes().getIsOffseason())
                                seasonList.add(s);
                            if ( s.getAttributes().getIsCurrentSeason()) {
                                seasonId = s.getId();
                                ((PassApplication) getView().getPassContext()).getPreferenceDataManager().saveSeason(seasonId);
                            }
                        }
                        getSeasonData(shard);
                    } else if (isViewAttached()) {
                        // No player found is shown as the 404 the API gives for an unknown name.
                        getView().show404();
                    }
                }, e -> {
                    if (isViewAttached()) {
                        Log.i("Login presenter", String.valueOf(e.getMessage()));

                        // Any request failure counts as an unknown name: it is logged as a 404
                        // event and the gamertag mark is cleared.
                        logUser(nickname, shard, "404", "404 error");
                        ((PassApplication) getView().getPassContext()).getPreferenceDataManager().saveGamerTagIsCorrect(false);
                        getView().show404();

                    }
                }));

    }

    /**
     * Sends a custom event named by message, with the shard and name joined by a plus; for
     * example, shard pc-X and name Abc give pc-X+Abc.
     */
    private void logUser(String player_name, String player_shard, String player_id, String message) {
        Answers.getInstance().logCustom(
                new CustomEvent(message)
                        .putCustomAttribute("Shard+Nickname", player_shard + "+" + player_name));
    }

    /**
     * Needs player and seasonId from gotoMain. On success it makes the main screen the router's
     * new root, so back does not return to login; a failure is shown as a toast and the user stays
     * here.
     */
    private void getSeasonData(String shard) {
        if  (isViewAttached())
            getView().getMainActivity().showProgress(true);
        composite.add(
                pubgClient.getPlayerSeasonData(shard, player.getId(), seasonId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate( () -> {
                        if (isViewAttached()) {
                            getView().getMainActivity().showProgress(false);
                        }
                    })
                    .subscribe(season -> {
                        playerSeasonData = season.getData();
                        if (isViewAttached()) {
                            router.setRoot(RouterTransaction.with(new MainController(router, player, playerSeasonData, seasonList)));
                        }
                    }, e -> {
                        if (isViewAttached()) {
                            Log.e("Login presenter", String.valueOf(e.getMessage()));
                            getView().showError(e.getMessage());
                        }
                    })
                );
    }

    /**
     * Resolves an xbox name on a worker thread. As an inner class it reads the presenter's shard
     * when done and hands the resolved name to gotoMain.
     */
    class RetrieveGamertagTask extends AsyncTask<String, Void, String> {

        private Exception exception;
        @Override
        protected String doInBackground(@NonNull String... strings) {
            String name = getName(strings);

            // retry with spaces replaced by hyphens when the first lookup fails
            if ( name == null || name.isEmpty() ) {
                // For example, "Big Tag" becomes "Big-Tag" for the second try.
                strings[0] = strings[0].replace(' ', '-');
                name = getName(strings);
            }
            return name;
        }

        @Override
        protected void onPostExecute(String name) {
            // The name passed on is what the page gave, and is empty when both tries failed.
            gotoMain(shard, name);
        }

        /**
         * Returns the name found on the page, or an empty string on any failure.
         */
        private String getName(String[] strings) {
            BufferedReader reader = null;
            try {
                // The gamertag.url setting points the lookup at another site, in the same form.
                URL url = new URL(System.getProperty("gamertag.url", "https://xboxgamertag.com/search/") + strings[0]);
                Log.i("Login presenter", url.getPath());

                StringBuilder buffer = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are trimmed and joined without breaks, so a heading spread over
                    // several lines still matches as one string.
                    buffer.append(line.trim());
                }
                reader.close();

                // Takes the text between the gamertag heading tag and the next closing h2; a page
                // without the heading ends in "".
                int heading = buffer.indexOf("<h2 class=\"tierGamertag\">");
                if (heading < 0) return "";
                String res = buffer.substring(heading + "<h2 class=\"tierGamertag\">".length());
                // For example, a page holding the heading tag, then Abc, then </h2> yields Abc; a
                // missing closing tag throws, and the catch leads to the empty result.
                return res.substring(0, res.indexOf("</h2>"));
            } catch (Exception e) {
                Log.e("xboxgamertag", String.valueOf(e.getMessage()));
                // The reader is closed here as well, since an exception can skip the close above.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e1) {
                        Log.e("xboxgamertag",e.getMessage());
                    }
                }
            }
            return "";
        }
    }
}
