package ru.renvenia.pubgassistant.match_details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.match_details.models.Participant;

/**
 * The members of one roster card; a tap on a member opens their stats.
 */
public class SmallParticipantAdapter extends RecyclerView.Adapter<SmallParticipantAdapter.ViewHolder> {

    private final List<Participant> participants;
    private final IncludedAdapter.ParticipantClickListener listener;

    public SmallParticipantAdapter(List<Participant> participants, IncludedAdapter.ParticipantClickListener listener) {
        this.participants = participants;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Participant participant = participants.get(position);
        holder.name.setText(participant.getName());
        holder.itemView.setOnClickListener(view -> listener.click(participant));
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
