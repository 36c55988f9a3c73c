package ru.renvenia.pubgassistant.favorite_players;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.FavoritePlayer;

/**
 * The saved favourite players; a tap asks the listener to show that player.
 */
public class FavoritePlayersAdapter extends RecyclerView.Adapter<FavoritePlayersAdapter.ViewHolder> {

    private ArrayList<FavoritePlayer> players;
    private final FavoritePlayersListener listener;

    public FavoritePlayersAdapter(ArrayList<FavoritePlayer> players, FavoritePlayersListener listener) {
        this.players = players;
        this.listener = listener;
    }

    public void setList(ArrayList<FavoritePlayer> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FavoritePlayer player = players.get(position);
        holder.name.setText(player.getNickname());
        holder.itemView.setOnClickListener(view -> listener.click(player));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public interface FavoritePlayersListener {
        void click(FavoritePlayer player);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
