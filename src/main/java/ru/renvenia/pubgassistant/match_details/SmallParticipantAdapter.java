/*
 * Lists one roster's participants by name and hands a tapped participant to a listener of the same
 * type IncludedAdapter declares.
 */
package ru.renvenia.pubgassistant.match_details;

import java.util.List;

import ru.renvenia.pubgassistant.customs.NameListAdapter;
import ru.renvenia.pubgassistant.match_details.models.Participant;

/**
 * The members of one roster card; a tap on a member opens their stats.
 */
public class SmallParticipantAdapter extends NameListAdapter<Participant> {

    private final IncludedAdapter.ParticipantClickListener listener;

    public SmallParticipantAdapter(List<Participant> participants, IncludedAdapter.ParticipantClickListener listener) {
        // The list is kept as given, so later changes to it appear only after the adapter is
        // notified.
        super(participants);
        this.listener = listener;
    }

    @Override
    protected String name(Participant participant) {
        return participant.getName();
    }

    @Override
    protected void click(Participant participant) {
        listener.click(participant);
    }
}
