/*
 * Orders rosters by the natural ascending order of the rank values they return.
 */
package ru.renvenia.pubgassistant.match_details.models;

import java.util.Comparator;

public class RosterSortedByRank implements Comparator<Roster> {

    @Override
    public int compare(Roster roster1, Roster roster2) {
        return roster1.getRank().compareTo(roster2.getRank());
    }
}
