/*
 * Shows saved favourite players by nickname and forwards a tapped player to the listener the
 * screen supplies.
 */
package ru.renvenia.pubgassistant.favorite_players;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.customs.NameListAdapter;
import ru.renvenia.pubgassistant.data.FavoritePlayer;

/**
 * The saved favourite players; a tap asks the listener to show that player.
 */
public class FavoritePlayersAdapter extends NameListAdapter<FavoritePlayer> {

    private final FavoritePlayersListener listener;

    public FavoritePlayersAdapter(ArrayList<FavoritePlayer> players, FavoritePlayersListener listener) {
        super(players);
        this.listener = listener;
    }

    public void setList(ArrayList<FavoritePlayer> players) {
        // The old list is dropped, not merged; notifyDataSetChanged redraws every row because no
        // finer change is reported.
        items = players;
        notifyDataSetChanged();
    }

    @Override
    protected String name(FavoritePlayer player) {
        return player.getNickname();
    }

    @Override
    protected void click(FavoritePlayer player) {
        listener.click(player);
    }

    public interface FavoritePlayersListener {
        void click(FavoritePlayer player);
    }
}
