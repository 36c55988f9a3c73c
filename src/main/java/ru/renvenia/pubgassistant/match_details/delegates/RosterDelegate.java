/*
 * Renders a roster entry of the match-details list as a card. It claims only Roster items and
 * shows the roster's id and rank. The card's nested list shows the roster's participants through a
 * SmallParticipantAdapter that forwards clicks to the shared listener.
 */
package ru.renvenia.pubgassistant.match_details.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.match_details.IncludedAdapter;
import ru.renvenia.pubgassistant.match_details.SmallParticipantAdapter;
import ru.renvenia.pubgassistant.match_details.models.Roster;

public class RosterDelegate extends AdapterDelegate<List<IncludedAdapter.AdapterObject>> {

    /**
     * The nested layout manager of each card is built with this context.
     */
    private final Context context;

    @NonNull
    private final IncludedAdapter.ParticipantClickListener listener;

    public RosterDelegate(
            @NonNull final Context context,
            @NonNull IncludedAdapter.ParticipantClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<IncludedAdapter.AdapterObject> items, int position) {
        // Only Roster items are claimed; other item types are left to other delegates.
        return items.get(position) instanceof Roster;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.included_roster_card, parent, false);

        return new ViewHolderRoster(view);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull List<IncludedAdapter.AdapterObject>  items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {
        ViewHolderRoster vh = (ViewHolderRoster) holder;

        final Roster roster = (Roster) items.get(position);

        vh.id.setText(roster.getId());
        // String.valueOf turns the rank into display text; rank 3 shows "3".
        vh.rank.setText(String.valueOf(roster.getRank()));

        // A new adapter and layout manager are built on every bind, so a recycled card never keeps
        // the previous roster's participants.
        SmallParticipantAdapter participantAdapter = new SmallParticipantAdapter(
                roster.getParticipantList(),
                listener);

        // This tells the nested RecyclerView that its own size does not change when its adapter's
        // contents change.
        vh.participantsRecycler.setHasFixedSize(true);

        vh.participantsRecycler.setLayoutManager(
                new LinearLayoutManager(context)
        );

        vh.participantsRecycler.setAdapter(participantAdapter);

    }

    /**
     * Looks up the card's three views once per inflated card, so each bind can reuse them.
     */
    private static class ViewHolderRoster extends RecyclerView.ViewHolder {

        TextView id, rank;
        RecyclerView participantsRecycler;

        public ViewHolderRoster(View itemView) {
            super(itemView);
            this.id = itemView.findViewById(R.id.roster_id);
            this.rank = itemView.findViewById(R.id.roster_card_rank);
            this.participantsRecycler = itemView.findViewById(R.id.roster_card_part_list);
        }


    }
}
