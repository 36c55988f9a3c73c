/*
 * Runs the main screen. It inflates a layout holding the toolbar, navigation drawer, view and
 * team-size mode buttons, and a content container, then hands a presenter a child router bound to
 * that container, so menu choices swap only the content area. A tapped drawer item is stored and
 * forwarded to the presenter once the drawer has closed. On each attach the mode buttons are
 * restored from the saved mode and their handlers are added to the application's shared click
 * listeners; on detach the same handler instances are removed. Player and season data given to the
 * constructor pass through to the presenter.
 */
package ru.renvenia.pubgassistant.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.login.LoginController;

public class MainController extends MvpController<MainContract.View, MainContract.Presenter> implements
        MainContract.View {

    /**
     * The router this controller was pushed into, exposed only through getMainRouter;
     * goBackToLogin uses getRouter instead.
     */
    private final Router router;
    /**
     * Kept in step with the presenter's copy by setPlayer; null when the no-argument constructor
     * is used, which the nav header code checks before reading it.
     */
    @NonNull
    private Player player;
    /**
     * Season list and season stats are not read in this class; they are only handed to the
     * presenter in createPresenter.
     */
    private List<Season> seasonList;
    private PlayerSeasonData playerSeasonData;

    private DrawerLayout drawer;
    private NavigationView navigationView;
    private TextView navHeaderTitle;
    private TextView navHeaderSubTitle;

    /**
     * The menu item id clicked on navigation view, needed to perform some action when drawer is closed.
     */
    private int newMenuItemId;

    private Toolbar toolbar;

    private Button fppButton;
    private Button tppButton;

    private Button soloButton;
    private Button duoButton;
    private Button squadButton;

    /**
     * Handlers are kept in fields so onDetach can remove exactly the instances initViews added;
     * each attach creates new ones.
     */
    private View.OnClickListener fppListener;
    private View.OnClickListener tppListener;
    private View.OnClickListener soloListener;
    private View.OnClickListener duoListener;
    private View.OnClickListener squadListener;

    /**
     * Set in onCreateView and used as the host of the presenter's child router.
     */
    private ViewGroup contentContainer;

    /**
     * Used when the controller is restored without arguments; router, player and data stay null,
     * so the presenter is built with nulls too.
     */
    public MainController() {
        this.router = null;
        this.player = null;
        this.playerSeasonData = null;
        this.seasonList = null;
    }

    public MainController(Router router, @NonNull Player player, PlayerSeasonData playerSeasonData, List<Season> seasonList) {
        this.router = router;
        this.player = player;
        this.playerSeasonData = playerSeasonData;
        this.seasonList = seasonList;
    }

    @Override
    public void showMatches(List<Match> matchList) {

    }

    @Override
    public void showError(String error) {
        // Short toast on the hosting activity; the presenter passes a failed request's message
        // here.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        View rootView = inflater.inflate(R.layout.view_main, container, false);

        // Captured here because createPresenter needs it for the child router, so the view must
        // exist before the presenter is created.
        contentContainer = rootView.findViewById(R.id.navigation_controller_container);

        return rootView;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // View wiring runs on every attach, not once per view, which is why onDetach undoes the
        // listener registrations.
        initViews(view);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Removes the same handler instances that initViews registered with the application's
        // shared button listeners, pairing each add with a delete so a later attach works only
        // with its own handlers.
        getPassContext().getFppButtonListener().delOnClickListener(fppListener);
        getPassContext().getTppButtonListener().delOnClickListener(tppListener);
        getPassContext().getSoloButtonListener().delOnClickListener(soloListener);
        getPassContext().getDuoButtonListener().delOnClickListener(duoListener);
        getPassContext().getSquadButtonListener().delOnClickListener(squadListener);
    }

    @NonNull
    @Override
    public MainContract.Presenter createPresenter() {
        // The presenter drives a child router inside contentContainer, not this controller's
        // router, so its screen swaps stay inside the main layout while the toolbar and drawer
        // remain.
        return new MainPresenter(getChildRouter(contentContainer, null), playerSeasonData, seasonList, player);
    }

    @Override
    public PassApplication getPassContext() {
        // The application object is cast to PassApplication, which supplies the shared button
        // listeners, preferences and API client used here and in the presenter.
        return (PassApplication) getApplicationContext();
    }

    @Override
    public Router getMainRouter() {
        // The outer router given to the constructor; null for a controller built with no
        // arguments.
        return router;
    }

    @Override
    public MainActivity getMainActivity() {
        // The cast requires the host activity to be MainActivity; progress display, the mode
        // buttons area and the search dialog all depend on it.
        return (MainActivity) getActivity();
    }

    @Override
    public void showProgress(boolean isShow) {
        getMainActivity().showProgress(isShow);
    }

    @Override
    public void goBackToLogin() {
        // The router this controller sits in, which a controller restored without arguments also
        // has. A router without a root cannot replace its top controller, so the first
        // transaction sets the root instead.
        if (!getRouter().hasRootController()) {
            getRouter().setRoot(RouterTransaction.with(new LoginController()).tag(LoginController.class.getCanonicalName()));
        } else {
            getRouter().replaceTopController(RouterTransaction.with(new LoginController()).tag(LoginController.class.getCanonicalName()));
        }
    }

    @Override
    public void setPlayer(Player player) {
        // Updates the local copy and the presenter; the nav header text is only written in
        // initViews, so it shows the new name after the next attach.
        this.player = player;
        getPresenter().setPlayer(player);
    }

    /**
     * Initialize views from the root view of this Controller.
     *
     * @param view The root view.
     */
    private void initViews(View view) {
        // A local toolbar, not the field, is set as the support action bar and passed to the
        // drawer toggle below.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getMainActivity().showButtonsLayout(true);

        drawer = view.findViewById(R.id.drawer_layout);

        navigationView = view.findViewById(R.id.nav_view);

        // Returning true marks the tapped item as selected in the navigation view; the screen
        // change itself waits until the drawer has closed.
        navigationView.setNavigationItemSelectedListener(item -> {
            // Save new selected menu item id, to perform transaction on drawer closed
            newMenuItemId = item.getItemId();
            drawer.closeDrawers();
            return true;
        });

        // Update the content frame when navigation drawer is closed
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Runs on every drawer close; the tapped item id is cleared once acted on, so a close
            // with no new tap does nothing.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Perform the action for the last tapped menu item
                getPresenter().onMenuItemSelected(newMenuItemId);
                newMenuItemId = 0;
            }
        };
        drawer.addDrawerListener(toggle);
        // Matches the toolbar's drawer indicator to whether the drawer is currently open.
        toggle.syncState();

        // Set fonts of items in nav. menu
        initFont();


        // The header is the navigation view's first header view; its title shows the player's name
        // and the subtitle the saved shard.
        navHeaderTitle = navigationView.getHeaderView(0).findViewById(R.id.nav_header_title);
        navHeaderSubTitle = navigationView.getHeaderView(0).findViewById(R.id.nav_header_subtitle);
        if (player != null && navHeaderTitle != null) {
            navHeaderTitle.setText(player.getAttributes().getName());
            navHeaderSubTitle.setText(getPassContext().getPreferenceDataManager().getShard());
        }

        // These buttons must be found before setModeButtons and the handlers below, which all read
        // these fields.
        fppButton = view.findViewById(R.id.fpp_button);
        tppButton = view.findViewById(R.id.tpp_button);
        soloButton = view.findViewById(R.id.solo_button);
        duoButton = view.findViewById(R.id.duo_button);
        squadButton = view.findViewById(R.id.squad_button);

        // Restores the saved mode before the click handlers exist, so restoring does not write
        // anything back to preferences.
        setModeButtons();

        // Each handler first changes the selection and then saves, because MainActivity reads the
        // current mode from the buttons' selected state; saving first would store the mode from
        // before the click.
        fppListener = clickedView -> {

            tppButton.setSelected(false);
            fppButton.setSelected(true);
            getPassContext().getPreferenceDataManager().saveMode(getMainActivity().getCurrentMode().name());
        };
        // The button's own click listener is the application's shared FPP listener, and this
        // handler is added to it, so a click reaches this handler through that shared listener.
        getPassContext().getFppButtonListener().addOnClickListener(fppListener);
        fppButton.setOnClickListener(getPassContext().getFppButtonListener());

        tppListener = clickedView -> {

            tppButton.setSelected(true);
            fppButton.setSelected(false);
            getPassContext().getPreferenceDataManager().saveMode(getMainActivity().getCurrentMode().name());
        };
        getPassContext().getTppButtonListener().addOnClickListener(tppListener);
        tppButton.setOnClickListener(getPassContext().getTppButtonListener());

        // Team-size handlers keep exactly one of solo, duo and squad selected and leave the fpp
        // and tpp buttons as they are.
        soloListener = clickedView -> {
            soloButton.setSelected(true);
            duoButton.setSelected(false);
            squadButton.setSelected(false);

            getPassContext().getPreferenceDataManager().saveMode(getMainActivity().getCurrentMode().name());
        };
        getPassContext().getSoloButtonListener().addOnClickListener(soloListener);
        soloButton.setOnClickListener(getPassContext().getSoloButtonListener());

        duoListener = clickedView -> {
            soloButton.setSelected(false);
            duoButton.setSelected(true);
            squadButton.setSelected(false);

            getPassContext().getPreferenceDataManager().saveMode(getMainActivity().getCurrentMode().name());
        };
        getPassContext().getDuoButtonListener().addOnClickListener(duoListener);
        duoButton.setOnClickListener(getPassContext().getDuoButtonListener());

        squadListener = clickedView -> {
            soloButton.setSelected(false);
            duoButton.setSelected(false);
            squadButton.setSelected(true);

            getPassContext().getPreferenceDataManager().saveMode(getMainActivity().getCurrentMode().name());
        };
        getPassContext().getSquadButtonListener().addOnClickListener(squadListener);
        squadButton.setOnClickListener(getPassContext().getSquadButtonListener());
    }

    private void initFont() {
        // Set fonts for items in menu
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            // Each top-level menu item is passed in turn to MainActivity's font helper.
            getMainActivity().applyFontToMenuItem(navigationView.getMenu().getItem(i));
        }
    }


    /**
     * Combines the view and team-size buttons into one mode; with no team-size button selected it
     * falls back to SOLO, and FPP counts only when the fpp button is selected, otherwise third
     * person. MainActivity reads the current mode through this too.
     */
    public static Mode modeButtonPressed(View fppButton, View soloButton, View duoButton, View squadButton) {
        // Team-size buttons are tested in the order solo, duo, squad, so if more than one were
        // selected solo would win; for example fpp plus duo selected gives DUO_FIRST_PERSON, and
        // duo alone gives DUO.
        if (soloButton.isSelected()) {
            if (fppButton.isSelected()) {
                return Mode.SOLO_FIRST_PERSON;
            } else {
                return Mode.SOLO;
            }
        } else if (duoButton.isSelected()) {
            if (fppButton.isSelected()) {
                return Mode.DUO_FIRST_PERSON;
            } else {
                return Mode.DUO;
            }
        } else if (squadButton.isSelected()) {
            if (fppButton.isSelected()) {
                return Mode.SQUAD_FIRST_PERSON;
            } else {
                return Mode.SQUAD;
            }
        } else {
            return Mode.SOLO;
        }
    }

    private void setModeButtons() {
        // The saved preference must be a Mode constant name, since valueOf throws for any other
        // string. Each case selects one view button and one team button, the reverse of
        // modeButtonPressed: DUO_FIRST_PERSON selects fpp and duo, which modeButtonPressed maps
        // back to DUO_FIRST_PERSON. Buttons are only set selected here, never cleared.
        Mode mode = Mode.valueOf(getPassContext().getPreferenceDataManager().getMode());
        switch (mode) {
            case SOLO:
                tppButton.setSelected(true);
                soloButton.setSelected(true);
                break;
            case SOLO_FIRST_PERSON:
                fppButton.setSelected(true);
                soloButton.setSelected(true);
                break;
            case DUO:
                tppButton.setSelected(true);
                duoButton.setSelected(true);
                break;
            case DUO_FIRST_PERSON:
                fppButton.setSelected(true);
                duoButton.setSelected(true);
                break;
            case SQUAD:
                tppButton.setSelected(true);
                squadButton.setSelected(true);
                break;
            case SQUAD_FIRST_PERSON:
                fppButton.setSelected(true);
                squadButton.setSelected(true);
                break;
            // Any other Mode constant is shown as third-person solo.
            default:
                tppButton.setSelected(true);
                soloButton.setSelected(true);
        }
    }

    @Override
    public void showSearchPlayerDlg() {
        // Built on the activity, since the dialog needs an activity context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
        builder.setTitle(R.string.player_name);

        final EditText input = new EditText(getMainActivity());
        // Plain text without suggestions; the entered text is sent as typed, untrimmed and
        // possibly empty.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        builder.setView(input);

        // Only a positive button is set; tapping it closes the dialog and hands the nickname to
        // the presenter, which looks the player up and opens the compare screen.
        builder.setPositiveButton(R.string.find, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().comparePlayers(input.getText().toString());
            }
        });

        builder.show();
    }

}
