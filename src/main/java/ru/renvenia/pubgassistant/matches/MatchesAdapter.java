/*
 * Shows a list of match ids as cards and fills each card from a cached or freshly fetched match.
 * The constructor reads stored favorites and starts a disk read for every item. Each read result
 * goes into matchesList and into ranks, which holds the current player's stats in that match. A
 * card whose match is known shows date, duration, mode, map and rank; otherwise it shows a reload
 * button, whose click the listener receives. All three maps are keyed by match id and changed on
 * the main thread, because every Rx result is observed there.
 */
package ru.renvenia.pubgassistant.matches;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.customs.Converters;
import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.PUBGStore;
import ru.renvenia.pubgassistant.data.constant.Type;
import ru.renvenia.pubgassistant.data.matches.IncludedStats;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.matches.MatchIncluded;
import ru.renvenia.pubgassistant.data.player.Player;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final Player player;
    private final MatchItemsListener listener;
    /**
     * When false, cards whose match is not loaded hide the favorite button, so favoriting needs
     * loaded match data outside the favorites view.
     */
    private final boolean onlyFavorites;
    @NonNull
    private List<DataObject> items;
    private CompositeDisposable composite;
    private PUBGStore pubgClient;
    @NonNull
    private Map<String, Match> matchesList;
    /**
     * Only key presence matters; it drives the selected state of each card's favorite button.
     */
    private Map<String, DataObject> favorites;
    /**
     * A value may be null when the player is not among the match's participants; fillRank then
     * hides the rank views.
     */
    private Map<String, IncludedStats> ranks;
    private Calendar calendar;
    private TimeZone timeZone;
    /**
     * Day, month, year, then hours and minutes on a 24-hour clock, rendered in the device's
     * default time zone.
     */
    SimpleDateFormat simpleDateFormat;
    @NonNull
    private MatchController controller;

    /**
     * Every field must be set before the last step, because loadAllMatchesFromDisk reads
     * controller, items, pubgClient, context and player.
     */
    public MatchesAdapter (MatchItemsListener listener, List<DataObject> items, PUBGStore store, @NonNull Context context,
                           @NonNull MatchController controller, @NonNull Player player,
                           boolean onlyFavorites){
        this.onlyFavorites = onlyFavorites;
        this.listener = listener;
        this.items = items;

        this.context = context;
        this.player = player;
        composite = new CompositeDisposable();
        pubgClient = store;

        matchesList = new HashMap<String,Match>();
        favorites = new HashMap<String,DataObject>();
        ranks = new HashMap<String, IncludedStats>();
        calendar = Calendar.getInstance();
        timeZone = calendar.getTimeZone();
        simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        this.controller = controller;
        loadAllMatchesFromDisk();
        System.out.println("");
    }

    /**
     * The maps are left untouched, so new ids stay unloaded until addMatch, loadMatch or a rebuilt
     * adapter supplies their matches.
     */
    public void setDataObjects(List<DataObject> o) {
        items.clear();
        this.items.addAll(o);
        notifyDataSetChanged();
    }

    /**
     * Skips an id that is already listed and otherwise puts the new item on top; it issues no
     * notify call itself.
     */
    public void addDataObject(DataObject dataObject){
        for (DataObject d : items)
            if (d.getId().equals(dataObject.getId()))
                return;
        items.add(0, dataObject);
    }
    /**
     * An id already present is ignored, so neither the stored match nor its rank is replaced.
     */
    public void addMatch(Match match){
        if (!matchesList.containsKey(match.getHeader().getId())){
            matchesList.put(match.getHeader().getId(), match);
            ranks.put(match.getHeader().getId(), findCurrentPlayerStats(this.player, match.getIncluded()));
            controller.showNotFound(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles membership: passing the same id twice leaves it out of the map, so a duplicate in
     * the stored favorites cancels itself.
     */
    public void addToFavoriteList(DataObject object){
        if (!favorites.containsKey(object.getId())){
            favorites.put(object.getId(), object);
        }else {
            favorites.remove(object.getId());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        controller.showNotFound(false);
        holder.match_id.setText(items.get(position).getId());

        // Holders are recycled, so the texts are cleared first; otherwise an unloaded card would
        // keep the previous card's values.
        holder.match_datetime.setText("");
        holder.match_duration.setText("");
        holder.match_gamemode.setText("");
        holder.match_mapname.setText("");
        Match m = matchesList.get(items.get(position).getId());

        holder.addToFav.setVisibility(View.VISIBLE);
        holder.addToFav.setSelected(favorites.containsKey(items.get(position).getId()));

        if (m != null){
            holder.reloadMatch.setVisibility(View.GONE);
            holder.match_datetime.setText(getFormattedDate(m.getHeader().getAttributes().getCreatedAt()));
            // The duration is cut to an int before becoming a Float, so 1834.7 seconds is passed
            // as 1834.0.
            holder.match_duration.setText(Converters.secondsToText(Float.valueOf(m.getHeader().getAttributes().getDuration().intValue())));
            if (m.getHeader().getAttributes().getGameMode() != null)
                holder.match_gamemode.setText(m.getHeader().getAttributes().getGameMode().toString());
            else  holder.match_gamemode.setText(R.string.new_mode);

            // A map this app does not know has no name and leaves the text empty.
            if (m.getHeader().getAttributes().getMapName() != null)
                holder.match_mapname.setText(m.getHeader().getAttributes().getMapName().toString());
            // A null rank hides the rank and both delta views.
            holder.fillRank(ranks.get(m.getHeader().getId()));

        } else {
            holder.reloadMatch.setVisibility(View.VISIBLE);
            // The favorite button was made visible above, so only this branch can hide it.
            if (!onlyFavorites)
             holder.addToFav.setVisibility(View.GONE);
            holder.fillRank(null);
        }

        // The click can pass null when the match for this id has not been loaded yet. The clicks
        // act on the item bound here, even if the list has changed since.
        final DataObject item = items.get(position);
        holder.match_card.setOnClickListener(view -> listener.click(getMatchById(item.getId())));
        holder.reloadMatch.setOnClickListener(view -> listener.reloadMatch(holder, item.getId()));
        holder.addToFav.setOnClickListener(view -> listener.addToFav(holder, item));
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Cancels every running load as soon as any single card leaves the window; clear keeps the
        // composite open for later loads.
        composite.clear();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static, so each holder reaches the adapter's maps, context, composite and controller
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView match_datetime, match_duration, match_gamemode, match_mapname, match_id;
        ConstraintLayout match_card;

        ImageButton reloadMatch;
        ImageView addToFav;
        TextView rank;
        TextView killDelta;
        TextView winDelta;

        ViewHolder(View view){
            super(view);
            match_datetime = view.findViewById(R.id.match_datetime);
            match_duration = view.findViewById(R.id.match_duration);
            match_gamemode = view.findViewById(R.id.match_gamemode);
            match_mapname = view.findViewById(R.id.match_mapname);
            match_id = view.findViewById(R.id.match_id);
            match_card = view.findViewById(R.id.match_card);
            reloadMatch = view.findViewById(R.id.reload_match_button);
            addToFav = view.findViewById(R.id.add_to_fav_match);
            rank = view.findViewById(R.id.rank_mi);
            killDelta = view.findViewById(R.id.kill_points_delta_mi);
            winDelta = view.findViewById(R.id.win_points_delta_mi);
        }

        /**
         * Fetches the match for the shard stored in preferences while spinning the reload button.
         * On success it writes the fields straight into this holder; on error it stops the spin
         * and passes the message to the controller. The subscription sits in composite, so a
         * detach of any card disposes it before either callback runs.
         */
        void loadMatch(String id){
            rotateButton(context,true);
            composite.add(pubgClient.getMatch(((PassApplication) context.getApplicationContext()).
                    getPreferenceDataManager().getShard(),id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


                    .subscribe(s -> {
                                rotateButton(context,false);
                                reloadMatch.setVisibility(View.GONE);
                                // Storing the match lets later binds and card clicks find it
                                // instead of showing the reload button again.
                                matchesList.put(s.getHeader().getId(), s);
                                match_datetime.setText(getFormattedDate(s.getHeader().getAttributes().getCreatedAt()));
                                match_duration.setText(Converters.secondsToText(Float.valueOf(s.getHeader().getAttributes().getDuration().intValue())));
                                if (s.getHeader().getAttributes().getGameMode() != null)
                                    match_gamemode.setText(s.getHeader().getAttributes().getGameMode().toString());
                                else match_gamemode.setText(R.string.new_mode);
                                if (s.getHeader().getAttributes().getMapName() != null)
                                    match_mapname.setText(s.getHeader().getAttributes().getMapName().toString());

                            },
                            e -> {
                                rotateButton(context,false);
                                controller.showError(e.getMessage());
                            }));
        }

        /**
         * Starts the rotate animation on the reload button when start is true, and clears it
         * otherwise.
         */
        public void rotateButton(Context context, boolean start) {
            if (start) {
                Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                reloadMatch.startAnimation(startAnimation);
            } else {
                reloadMatch.clearAnimation();
            }
        }

        /**
         * Shows the player's finishing place and both point deltas, each delta formatted with
         * Converters.FLOAT_FORMAT.
         */
        void fillRank(IncludedStats includedStats){
            if(includedStats == null){
                rank.setVisibility(View.GONE);
                killDelta.setVisibility(View.GONE);
                winDelta.setVisibility(View.GONE);
                return;
            }
            rank.setText(String.valueOf(includedStats.getWinPlace()));
            killDelta.setText(String.format(Converters.FLOAT_FORMAT, includedStats.getKillPointsDelta()));
            winDelta.setText(String.format(Converters.FLOAT_FORMAT, includedStats.getWinPointsDelta()));

            //колоризация рейтинга
            if (killDelta.getText().charAt(0) == '-') killDelta.setTextColor(ContextCompat.getColor(context, R.color.redColor));
            else killDelta.setTextColor(ContextCompat.getColor(context, R.color.greenColor));
            // The sign is read from the first character of the formatted text: "-3.5" turns red,
            // while "0.0" and "2.1" turn green.
            if (winDelta.getText().charAt(0) == '-') winDelta.setTextColor(ContextCompat.getColor(context, R.color.redColor));
            else winDelta.setTextColor(ContextCompat.getColor(context, R.color.greenColor));

            // The views become visible only after text and colors are set, which undoes the hiding
            // done for a null rank.
            rank.setVisibility(View.VISIBLE);
            killDelta.setVisibility(View.VISIBLE);
            winDelta.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Favorites are read first, so cards bound before any disk read finishes already show the
     * right favorite state. For each item a null Single leaves that card unloaded. Each result
     * updates matchesList and ranks and refreshes just that card. The item's index is looked up
     * when the result arrives, so it follows moves made in the list meanwhile. These subscriptions
     * are not added to composite, so detaching cards does not cancel them.
     */
    private void loadAllMatchesFromDisk(){
        matchesList.clear();
        for (DataObject o : controller.getPassContext().getPreferenceDataManager().getFavoriteMatches())
            addToFavoriteList(o);
        for(DataObject o : items){
            final Single<Match> s = pubgClient.readMatchFromDisk(((PassApplication) context.getApplicationContext()).
                    getPreferenceDataManager().getShard(), o.getId() );
            if (s != null) {
                s.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(match -> {
                            matchesList.put(match.getHeader().getId(), match);
                            IncludedStats i = findCurrentPlayerStats(this.player, match.getIncluded());
                            ranks.put(match.getHeader().getId(), i);
                            notifyItemChanged(items.indexOf(o));
                        }, e -> controller.showError(e.getMessage()));
            }
        }
    }

    /**
     * click receives null for an unloaded match. The other two methods receive the bound holder,
     * so the listener can act on that card, for example through loadMatch.
     */
    public interface MatchItemsListener {
        void click(Match match);
        void reloadMatch(ViewHolder holder, String id);
        void addToFav(ViewHolder holder, DataObject object);
    }

    /**
     * Returns null for an id whose match is not loaded.
     */
    private Match getMatchById(String id){
        return matchesList.get(id);
    }

    /**
     * A null date gives an empty string, matching the cleared text of an unloaded card.
     */
    private String getFormattedDate(Date date){
        if (date == null) return "";
        return simpleDateFormat.format(date);
    }

    /**
     * Scans the match's included entries and checks only those of type PARTICIPANT. The first one
     * whose stats carry the player's id is returned; when none matches, the result is null.
     */
    private IncludedStats findCurrentPlayerStats(Player player, List<MatchIncluded> list){
        for (MatchIncluded i : list){
            if (i.getType() == Type.PARTICIPANT){
                if (player.getId().equals(i.getAttributes().getStats().getPlayerId())){
                    return i.getAttributes().getStats();
                }
            }
        }
        return null;
    }

}
