/*
 * Immutable row holding one stat's display name and the two players' values as floats;
 * CompareAdapter compares and scales these values to draw the bars.
 */
package ru.renvenia.pubgassistant.compare;

public class PlayersStatItem {

    private final String statName;
    private final float leftStat;
    private final float rightStat;

    public PlayersStatItem(String statName, float leftStat, float rightStat) {
        this.statName = statName;
        this.leftStat = leftStat;
        this.rightStat = rightStat;
    }

    public String getStatName() {
        return statName;
    }

    public float getLeftStat() {
        return leftStat;
    }

    public float getRightStat() {
        return rightStat;
    }
}
