package ru.renvenia.pubgassistant.match_details.models;

import java.util.ArrayList;
import java.util.List;

import ru.renvenia.pubgassistant.match_details.IncludedAdapter;

/**
 * One team of a match with its rank and members, shown as a card in the match details.
 */
public class Roster implements IncludedAdapter.AdapterObject {

    private String id;
    private Integer rank;
    private Boolean won;
    /**
     * Created with the roster, so getParticipantList never returns null. Callers get this same
     * list, and changes they make reach the roster.
     */
    private final List<Participant> participantList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setWon(Boolean won) {
        this.won = won;
    }

    public List<Participant> getParticipantList() {
        return participantList;
    }

    public void addParticipant(Participant participant) {
        participantList.add(participant);
    }
}
