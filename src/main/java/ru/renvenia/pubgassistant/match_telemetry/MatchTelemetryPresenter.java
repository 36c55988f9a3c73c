/*
 * Draws one player's route and fights from a match onto that match's map picture, and collects the
 * players that player damaged or killed. createMapBitmap picks the map picture, copies it into a
 * new bitmap and draws on it from one of two inputs. One is raw telemetry, filtered to the current
 * player's account id and scaled down to pixels; the other is prebuilt Event objects already in
 * pixel coordinates. Either drawing pass fills eventList, killedList and damagedList as it goes,
 * and the getters hand those lists out, so they hold results only after createMapBitmap has run. A
 * view must stay attached for the whole call, since progress display, colours and resources all
 * come through it.
 */
package ru.renvenia.pubgassistant.match_telemetry;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.constant.EventType;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.telemetry.Event;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemAttach;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemDetach;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemDrop;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemEquip;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemPickup;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemUnequip;
import ru.renvenia.pubgassistant.data.telemetry.event.LogItemUse;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerAttack;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerCreate;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerKill;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerPosition;
import ru.renvenia.pubgassistant.data.telemetry.event.LogPlayerTakeDamage;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;
import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

/**
 * Inputs are set once by the constructor; the output lists and bitmaps are fields that the drawing
 * passes fill.
 */
public class MatchTelemetryPresenter extends MvpBasePresenter<MatchTelemetryContract.View>
        implements MatchTelemetryContract.Presenter {
    /**
     * Telemetry locations are divided by this to get bitmap pixels: a location of 204000 lands at
     * pixel 510.
     */
    private static final int DIVIDER = 400;
    /**
     * Dot radii in pixels; which event gets which size differs between the two drawing passes.
     */
    private static final int BIG_DOT = 12;
    private static final int MED_DOT = 8;
    private static final int SMALL_DOT = 5;
    private static final int MICRO_DOT = 3;
    /**
     * Raw telemetry for paintPlayerDots; it is the caller's own list, and that method empties it
     * when done.
     */
    private final List<TelemetryEvent> telemetryEvents;
    private final Match currentMatch;
    private final Player currentPlayer;
    /**
     * Prebuilt events in pixel coordinates; when this is null, createMapBitmap falls back to
     * telemetryEvents.
     */
    private final List<Event> events;
    /**
     * Events to show the user, built by whichever drawing pass runs; the fast pass clears it
     * first, the raw pass only appends.
     */
    private List<Event> eventList = new ArrayList<>();
    /**
     * Players the current player killed, one entry per name.
     */
    private List<CharacterTelemetry> killedList = new ArrayList<>();
    /**
     * Players the current player hit, one entry per name; distinctCharLists removes those that
     * killedList also contains.
     */
    private List<CharacterTelemetry> damagedList = new ArrayList<>();
    /**
     * The drawn result; source is the undrawn map picture that it is copied from.
     */
    private Bitmap mapBitmap = null;
    private Bitmap source = null;

    /**
     * Keeps the given lists by reference, so later changes to them, such as the clear in
     * paintPlayerDots, are shared with the caller.
     */
    public MatchTelemetryPresenter(List<TelemetryEvent> telemetryEvents, Match currentMatch, Player currentPlayer, List<Event> events) {
        this.telemetryEvents = telemetryEvents;
        this.currentMatch = currentMatch;
        this.currentPlayer = currentPlayer;
        this.events = events;
    }

    /**
     * Leaves every input null; createMapBitmap reads currentMatch first, so drawing needs the
     * four-argument constructor.
     */
    public MatchTelemetryPresenter() {
        this(null, null, null, null);
    }

    @Override
    public void attachView(MatchTelemetryContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
    }

    /**
     * Returns the map with the route and event dots drawn on it, or null when the map has no
     * picture. Progress is shown while drawing and hidden after a successful draw. The picture is
     * copied into a new RGB_565 bitmap of the same size, which uses two bytes a pixel and has no
     * alpha, so the decoded source itself is never drawn on.
     */
    public Bitmap createMapBitmap() {
        // A map this app has no constant for has no image, so there is nothing to draw.
        if (currentMatch.getHeader().getAttributes().getMapName() == null) return null;
        getView().showProgress(false);
        getView().showProgressText(true, getView().getMainActivity().getString(R.string.parsing_telemetry));
        getView().showProgress(true);
        // Only these three maps have a picture; any other map name leaves source as it was, which
        // is null on the first call.
        switch (currentMatch.getHeader().getAttributes().getMapName()) {
            case ERANGEL_MAIN:
                source = BitmapFactory.decodeResource(getView().getMainActivity().getResources(), R.drawable.erangel);
                break;
            case DESERT_MAIN:
                source = BitmapFactory.decodeResource(getView().getMainActivity().getResources(), R.drawable.miramar);
                break;
            case SANHOK:
                source = BitmapFactory.decodeResource(getView().getMainActivity().getResources(), R.drawable.sanhok);
                break;
        }
        if (source == null) return null;

        mapBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mapBitmap);
        canvas.drawBitmap(source, 0, 0, null);
        // Prebuilt events take priority; raw telemetry is read only when no events list was given.
        if (events == null)
            paintPlayerDots(canvas);
        else paintPlayerDotsFast(canvas);
        getView().showProgress(false);

        return mapBitmap;
    }

    /**
     * Filled by the last drawing pass; empty until createMapBitmap has drawn.
     */
    public List<Event> getEventsList() {
        return eventList;
    }

    @NonNull
    public List<CharacterTelemetry> getKilledList() {
        return killedList;
    }


    @NonNull
    public List<CharacterTelemetry> getDamagedList() {
        return damagedList;
    }

    /**
     * Draws from events whose coordinates are already pixels, so there is no scaling and no player
     * filter here. Each type decides dot size and colour, whether the point extends the route and
     * whether the event goes into eventList. Only LOGPLAYERATTACK with a target feeds damagedList
     * and only LOGPLAYERKILL feeds killedList; those lists are not cleared between calls, but the
     * add methods skip names already present.
     */
    private Canvas paintPlayerDotsFast(Canvas canvas) {
        Paint paintDot = new Paint();
        paintDot.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.redColor));
        Paint paintDotHit = new Paint();
        paintDotHit.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.greenColor));
        Paint paintDotHitTaken = new Paint();
        paintDotHitTaken.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.yellowColor));
        Paint paintDotKnocked = new Paint();
        paintDotKnocked.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.whiteColor));
        Paint paintDotRevived = new Paint();
        paintDotRevived.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.fuchColor));
        Paint paintDotRides = new Paint();
        paintDotRides.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.blueColor));
        Paint routePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        routePaint.setStrokeWidth(2);
        routePaint.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.whiteColor));
        routePaint.setStyle(Paint.Style.STROKE);
        routePaint.setAntiAlias(true);
        Path pathPlayers = new RoutePath();

        // Cleared so that a second call does not list each event twice.
        this.eventList.clear();

        for (Event event : events) {
            // Null entries are skipped instead of ending the pass.
            if (event == null) continue;
            switch (event.getType()) {
                case LOGPLAYERCREATE:
                    canvas.drawCircle(event.getX(), event.getY(), SMALL_DOT, paintDot);
                    eventList.add(event);
                    break;
                case LOGPLAYERPOSITION:
                    // Negative positions are skipped. The first point of any case starts the
                    // RoutePath, so the route does not run from the origin.
                    if (event.getX() >= 0 && event.getY() >= 0) {
                        pathPlayers.lineTo(event.getX(), event.getY());
                    }
                    break;
                case LOGPLAYERATTACK:
                    canvas.drawCircle(event.getX(), event.getY(), MICRO_DOT, paintDotHit);
                    pathPlayers.lineTo(event.getX(), event.getY());
                    // An attack with no target still marks the map and the route, but is not
                    // listed and damages no one.
                    if (event.getDestChar() != null) {
                        this.addDamaged(event.getDestChar());
                        eventList.add(event);
                    }

                    break;
                // DUMMY is the type paintPlayerDots records for the player's spawn; it gets a dot
                // but adds no route point and is not listed again.
                case DUMMY:
                    canvas.drawCircle(event.getX(), event.getY(), SMALL_DOT, paintDot);
                    break;
                case LOGPLAYERTAKEDAMAGE:
                    canvas.drawCircle(event.getX(), event.getY(), SMALL_DOT, paintDot);
                    pathPlayers.lineTo(event.getX(), event.getY());
                    eventList.add(event);
                    break;
                // The player's own death: a medium red dot, a route point and a list entry.
                case LOGPLAYERKILLED:
                    canvas.drawCircle(event.getX(), event.getY(), MED_DOT, paintDot);
                    pathPlayers.lineTo(event.getX(), event.getY());
                    eventList.add(event);
                    break;
                // A kill by the player: a medium green dot, and the victim goes into killedList.
                case LOGPLAYERKILL:
                    canvas.drawCircle(event.getX(), event.getY(), MED_DOT, paintDotHit);
                    this.addKilled(event.getDestChar());
                    pathPlayers.lineTo(event.getX(), event.getY());
                    eventList.add(event);
                    break;

                // Item events only move the route to where the player stood.
                case LOGITEMUSE:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

                case LOGITEMDROP:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

                case LOGITEMEQUIP:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

                case LOGITEMATTACH:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

                case LOGITEMDETACH:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

                case LOGITEMPICKUP:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

                case LOGITEMUNEQUIP:
                    pathPlayers.lineTo(event.getX(), event.getY());
                    break;

            }
        }
        // Run once after every event is read, so players found in killedList are taken out of
        // damagedList.
        distinctCharLists();
        // The route is drawn last, so it lies over every dot.
        canvas.drawPath(pathPlayers, routePaint);
        return canvas;
    }


    /**
     * Draws from raw telemetry, keeping only events in which the current player's account id
     * appears, and turns each location into pixels by dividing by DIVIDER. Matching events become
     * Event objects in eventList, the same shape paintPlayerDotsFast reads. At the end
     * telemetryEvents is emptied, so a second call draws no dots and adds nothing.
     */
    private Canvas paintPlayerDots(Canvas canvas) {
        Paint paintDot = new Paint();
        paintDot.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.redColor));
        Paint paintDotHit = new Paint();
        paintDotHit.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.greenColor));
        Paint paintDotHitTaken = new Paint();
        paintDotHitTaken.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.yellowColor));
        Paint paintDotKnocked = new Paint();
        paintDotKnocked.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.whiteColor));
        Paint paintDotRevived = new Paint();
        paintDotRevived.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.fuchColor));
        Paint paintDotRides = new Paint();
        paintDotRides.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.blueColor));
        Paint routePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        routePaint.setStrokeWidth(2);
        routePaint.setColor(ContextCompat.getColor(getView().getMainActivity(), R.color.whiteColor));
        routePaint.setStyle(Paint.Style.STROKE);
        routePaint.setAntiAlias(true);
        Path pathPlayers = new RoutePath();

        for (TelemetryEvent event : telemetryEvents) {
            if (event == null) continue;
            switch (event.getType()) {
                case "LogPlayerCreate":
                    LogPlayerCreate playerCreate = (LogPlayerCreate) event;
                    // Spawn: a small red dot, recorded as DUMMY with zero damage; it adds no route
                    // point.
                    if (playerCreate.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = playerCreate.getCharacter().getLocation().getX() / DIVIDER;
                        float y = playerCreate.getCharacter().getLocation().getY() / DIVIDER;
                        canvas.drawCircle(x, y, SMALL_DOT, paintDot);
                        eventList.add(new Event(playerCreate.getCharacter(), null, EventType.DUMMY, 0f, x, y, event.getTimestamp(), null));
                    }
                    break;
                case "LogPlayerAttack":
                    LogPlayerAttack playerAttack = (LogPlayerAttack) event;
                    // Attacks by the player: a small green dot and a route point, with nothing
                    // recorded; damage dealt is recorded from LogPlayerTakeDamage instead.
                    if (playerAttack.getAttacker().getAccountId().equals(currentPlayer.getId())) {
                        float x = playerAttack.getAttacker().getLocation().getX() / DIVIDER;
                        float y = playerAttack.getAttacker().getLocation().getY() / DIVIDER;
                        canvas.drawCircle(x, y, SMALL_DOT, paintDotHit);
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogPlayerTakeDamage":
                    LogPlayerTakeDamage playerTakeDamage = (LogPlayerTakeDamage) event;
                    // Hits with no damage or with no attacker are skipped entirely, so the
                    // attacker check below never sees a null attacker.
                    if (playerTakeDamage.getDamage() == 0 || playerTakeDamage.getAttacker() == null) {
                        break;
                    }
                    // Damage taken is recorded with its sign flipped, for example 25 becomes -25,
                    // so the list tells damage taken from damage dealt by sign.
                    if (playerTakeDamage.getVictim().getAccountId().equals(currentPlayer.getId())) {
                        float x = playerTakeDamage.getVictim().getLocation().getX() / DIVIDER;
                        float y = playerTakeDamage.getVictim().getLocation().getY() / DIVIDER;
                        canvas.drawCircle(x, y, SMALL_DOT, paintDot);
                        eventList.add(new Event(playerTakeDamage.getVictim(), playerTakeDamage.getAttacker(), EventType.LOGPLAYERTAKEDAMAGE, playerTakeDamage.getDamage() * -1, x, y, event.getTimestamp(), playerTakeDamage.getDamageCauserName()));
                        pathPlayers.lineTo(x, y);
                    }
                    // Damage dealt: both the dot and the route point go at the victim's location.
                    // If victim and attacker share the account id, both branches run and two
                    // events are recorded.
                    if (playerTakeDamage.getAttacker().getAccountId().equals(currentPlayer.getId())) {
                        float x = playerTakeDamage.getVictim().getLocation().getX() / DIVIDER;
                        float y = playerTakeDamage.getVictim().getLocation().getY() / DIVIDER;
                        canvas.drawCircle(x, y, MICRO_DOT, paintDotHit);
                        eventList.add(new Event(playerTakeDamage.getAttacker(), playerTakeDamage.getVictim(), EventType.LOGPLAYERATTACK, playerTakeDamage.getDamage(), x, y, event.getTimestamp(), playerTakeDamage.getDamageCauserName()));
                        this.addDamaged(playerTakeDamage.getVictim());
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogPlayerKill":
                    LogPlayerKill playerKill = (LogPlayerKill) event;
                    // The player's own death: a big red dot, recorded as LOGPLAYERKILLED with the
                    // killer as the second character.
                    if (playerKill.getVictim().getAccountId().equals(currentPlayer.getId())) {

                        float x = playerKill.getVictim().getLocation().getX() / DIVIDER;
                        float y = playerKill.getVictim().getLocation().getY() / DIVIDER;
                        canvas.drawCircle(x, y, BIG_DOT, paintDot);
                        eventList.add(new Event(playerKill.getVictim(), playerKill.getKiller(), EventType.LOGPLAYERKILLED, 0f, x, y, event.getTimestamp(), null));
                        pathPlayers.lineTo(x, y);
                    }

                    // A death with no killer, such as in the zone, has no kill to add.
                    if (playerKill.getKiller() != null && playerKill.getKiller().getAccountId().equals(currentPlayer.getId())) {

                        float x = playerKill.getKiller().getLocation().getX() / DIVIDER;
                        float y = playerKill.getKiller().getLocation().getY() / DIVIDER;
                        canvas.drawCircle(x, y, BIG_DOT, paintDotHit);
                        eventList.add(new Event(playerKill.getKiller(), playerKill.getVictim(), EventType.LOGPLAYERKILL, 0f, x, y, event.getTimestamp(), null));
                        addKilled(playerKill.getVictim());
                        pathPlayers.lineTo(x, y);
                    }

                    break;
                // Each item event is cast to its own class before its character is read; these
                // events only extend the route.
                case "LogItemUse":
                    LogItemUse itemUse = (LogItemUse) event;
                    if (itemUse.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = itemUse.getCharacter().getLocation().getX() / DIVIDER;
                        float y = itemUse.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogItemPickup":
                    LogItemPickup logItemPickup = (LogItemPickup) event;
                    if (logItemPickup.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = logItemPickup.getCharacter().getLocation().getX() / DIVIDER;
                        float y = logItemPickup.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogItemDrop":
                    LogItemDrop itemDrop = (LogItemDrop) event;
                    if (itemDrop.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = itemDrop.getCharacter().getLocation().getX() / DIVIDER;
                        float y = itemDrop.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogItemAttach":
                    LogItemAttach itemAttach = (LogItemAttach) event;
                    if (itemAttach.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = itemAttach.getCharacter().getLocation().getX() / DIVIDER;
                        float y = itemAttach.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogItemDetach":
                    LogItemDetach itemDetach = (LogItemDetach) event;
                    if (itemDetach.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = itemDetach.getCharacter().getLocation().getX() / DIVIDER;
                        float y = itemDetach.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogItemEquip":
                    LogItemEquip logItemEquip = (LogItemEquip) event;
                    if (logItemEquip.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = logItemEquip.getCharacter().getLocation().getX() / DIVIDER;
                        float y = logItemEquip.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                case "LogItemUnequip":
                    LogItemUnequip logItemUnequip = (LogItemUnequip) event;
                    if (logItemUnequip.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = logItemUnequip.getCharacter().getLocation().getX() / DIVIDER;
                        float y = logItemUnequip.getCharacter().getLocation().getY() / DIVIDER;
                        pathPlayers.lineTo(x, y);
                    }
                    break;
                // Positions only extend the route; they add no dot and no list entry.
                case "LogPlayerPosition":
                    LogPlayerPosition playerPosition = (LogPlayerPosition) event;
                    if (playerPosition.getCharacter().getAccountId().equals(currentPlayer.getId())) {
                        float x = playerPosition.getCharacter().getLocation().getX() / DIVIDER;
                        float y = playerPosition.getCharacter().getLocation().getY() / DIVIDER;
                        // Negative coordinates are dropped from the route. The first point
                        // starts the RoutePath, so the line does not run from the origin.
                        if (x >= 0 && y >= 0) {
                            pathPlayers.lineTo(x, y);
                        }
                    }
                    break;
                // Vehicle events, like any other type, are ignored.
                case "LogVehicleLeave":
                    break;
                case "LogVehicleRide":
                    break;
                case "LogVehicleDestroy":
                    break;
                default:
                    break;
            }
            // Runs after every event, so damagedList is pruned against killedList as both lists
            // grow.
            this.distinctCharLists();
        }
        canvas.drawPath(pathPlayers, routePaint);
        // Empties the caller's list, because the constructor kept a reference and not a copy.
        telemetryEvents.clear();
        return canvas;
    }

    /**
     * Linear scan by name: a second kill of a player with the same name is ignored, so each name
     * appears once.
     */
    private void addKilled(CharacterTelemetry character) {
        for (CharacterTelemetry p : killedList)
            if (p.getName().equals(character.getName())) return;
        killedList.add(character);
    }

    /**
     * Same rule as addKilled: one entry per name, compared with equals on getName.
     */
    private void addDamaged(CharacterTelemetry character) {
        for (CharacterTelemetry p : damagedList)
            if (p.getName().equals(character.getName())) return;
        damagedList.add(character);
    }

    /**
     * Removes from damagedList each entry that killedList contains. contains and remove use
     * CharacterTelemetry equality, not the name comparison the add methods use. Removing inside
     * the loop is allowed because the loop walks killedList, not damagedList.
     */
    private void distinctCharLists() {
        for (CharacterTelemetry p : killedList) {
            if (damagedList.contains(p)) {
                damagedList.remove(p);
            }
        }
    }


    /**
     * A player's route: lineTo on an empty route starts it at that point, so the route never runs
     * from the map's corner.
     */
    private static class RoutePath extends Path {
        /**
         * Only lineTo is changed; moveTo and the other Path calls behave as in Path.
         */
        @Override
        public void lineTo(float x, float y) {
            if (isEmpty()) moveTo(x, y);
            else super.lineTo(x, y);
        }
    }
}
