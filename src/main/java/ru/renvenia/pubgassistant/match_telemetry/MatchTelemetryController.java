/*
 * Hosts the match telemetry screen as a Conductor controller that also serves as the Mosby view
 * for MatchTelemetryPresenter. The constructor with arguments stores the telemetry events, match,
 * player and events, and createPresenter passes those four on. The router stays with the
 * controller. On each attach, initViews hides the activity's buttons, asks the presenter for the
 * map bitmap, and fills the events, killed and damaged lists with new adapters built from the
 * presenter's lists. Progress and loading-text calls are forwarded to MainActivity, so the
 * controller must be hosted by that activity.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import java.util.List;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.ItemDecorationLine;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;
import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

@SuppressWarnings({"ALL", "unused", "WeakerAccess"})
public class MatchTelemetryController
        extends MvpController<MatchTelemetryContract.View, MatchTelemetryContract.Presenter>
        implements MatchTelemetryContract.View {

    private RecyclerView eventsList;
    private RecyclerView killsList;
    private RecyclerView damagedList;
    private SubsamplingScaleImageView mapImage;

    private EventsAdapter.EventItemsListener listener;
    private CharacterListAdapter.CharacterItemsListener characterListener;

    private EventsAdapter adapter;

    private final Router router;
    private final List<TelemetryEvent> telemetryEvents;
    private final Match currentMatch;
    private final Player currentPlayer;
    private final List<Event> events;
    private List<Event> eventList;

    // Conductor needs a no-argument constructor to recreate the controller; one built this way
    // hands the presenter null for all four data arguments.
    public MatchTelemetryController() {
        this(null, null, null, null, null);
    }

    // Stores the given lists by reference, so the presenter later works on the same list objects
    // the caller passed.
    public MatchTelemetryController(Router router, List<TelemetryEvent> telemetryEvents, Match currentMatch, Player currentPlayer, List<Event> events) {
        this.router = router;
        this.telemetryEvents = telemetryEvents;
        this.currentMatch = currentMatch;
        this.currentPlayer = currentPlayer;
        this.events = events;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.telemetry_view, container, false);
    }

    @NonNull
    @Override
    public MatchTelemetryContract.Presenter createPresenter() {
        // Hands over the data stored by the constructor; the router is not part of the presenter's
        // state.
        return new MatchTelemetryPresenter(telemetryEvents, currentMatch, currentPlayer, events);
    }


    @Override
    public PassApplication getPassContext() {
        // Casts the application context, so the app must use PassApplication as its application
        // class.
        return (PassApplication) getApplicationContext();
    }

    @Override
    public MainActivity getMainActivity() {
        // Casts the hosting activity; showProgress, showProgressText and initViews all go through
        // this cast.
        return (MainActivity) getActivity();
    }

    @Override
    public void showProgress(boolean show) {
        getMainActivity().showProgress(show);
    }

    @Override
    public void showProgressText(boolean show, String text) {
        // MainActivity takes the text first and the flag second, the reverse of this method's
        // order.
        getMainActivity().showLoadingText(text, show);
    }

    @Override
    protected void onAttach(@NonNull android.view.View view) {
        // Views are wired on every attach rather than once, so coming back to the screen rebuilds
        // the bitmap and all three adapters.
        initViews(view);
        super.onAttach(view);
    }

    private void initViews(android.view.View view) {
        // Hides the activity's buttons layout while this screen is shown.
        getMainActivity().showButtonsLayout(false);
        mapImage = view.findViewById(R.id.map_image);

        // Both listeners have empty click bodies; the adapters receive them but clicks change
        // nothing.
        listener = new EventsAdapter.EventItemsListener() {
            @Override
            public void click(Event event) { }
        };

        characterListener = new CharacterListAdapter.CharacterItemsListener() {
            @Override
            public void click(CharacterTelemetry ct) {

            }
        };

        eventsList = view.findViewById(R.id.events_list);
        killsList = view.findViewById(R.id.killed_list);
        damagedList = view.findViewById(R.id.damaged_list);

        // Builds the map bitmap on the calling thread, so the time this takes blocks attaching.
        // A match on a map with no image gives no bitmap, and the map stays empty.
        Bitmap map = getPresenter().createMapBitmap();
        if (map != null) mapImage.setImage(ImageSource.bitmap(map));

        eventsList.setHasFixedSize(true);
        eventsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds the divider only while the list has no adapter, which is the first attach for this
        // view. Later attaches find an adapter already set and skip this step, so dividers do not
        // stack up.
        if (eventsList.getAdapter() == null) eventsList.addItemDecoration(new ItemDecorationLine(view.getContext()));
        // A fresh adapter replaces any earlier one and reads whatever list the presenter returns
        // now.
        eventsList.setAdapter(new EventsAdapter(listener, getPresenter().getEventsList(), getActivity()));

        killsList.setHasFixedSize(true);
        killsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (killsList.getAdapter() == null) killsList.addItemDecoration(new ItemDecorationLine(view.getContext()));
        // Killed and damaged lists share one listener and differ only in the presenter list each
        // adapter shows.
        killsList.setAdapter(new CharacterListAdapter(characterListener, getPresenter().getKilledList()));

        damagedList.setHasFixedSize(true);
        damagedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (damagedList.getAdapter() == null) damagedList.addItemDecoration(new ItemDecorationLine(view.getContext()));
        damagedList.setAdapter(new CharacterListAdapter(characterListener, getPresenter().getDamagedList()));

    }

    // Has an empty body; the map is shown only through the bitmap that initViews gets from
    // createMapBitmap.
    @Override
    public void showBitmapInImageView(Bitmap bitmap) {

    }
}
