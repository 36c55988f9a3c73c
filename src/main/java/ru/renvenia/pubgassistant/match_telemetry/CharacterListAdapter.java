package ru.renvenia.pubgassistant.match_telemetry;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.telemetry.object.CharacterTelemetry;

/**
 * The players killed, or only damaged, by the current player in a match.
 */
public class CharacterListAdapter extends RecyclerView.Adapter<CharacterListAdapter.ViewHolder> {

    private final CharacterItemsListener listener;
    private final List<CharacterTelemetry> characters;

    public CharacterListAdapter(CharacterItemsListener listener, List<CharacterTelemetry> characters) {
        this.listener = listener;
        this.characters = characters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CharacterTelemetry character = characters.get(position);
        holder.name.setText(character.getName());
        holder.itemView.setOnClickListener(view -> listener.click(character));
    }

    @Override
    public int getItemCount() {
        return characters.size();
    }

    public interface CharacterItemsListener {
        void click(CharacterTelemetry ct);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
