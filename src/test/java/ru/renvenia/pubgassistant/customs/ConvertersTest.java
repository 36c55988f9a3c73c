/*
 * Checks the numeric helpers on fixed inputs, including the zero-round, all-win and null cases
 * that must give 0 rather than an infinite or NaN quotient.
 */
package ru.renvenia.pubgassistant.customs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConvertersTest {

    @Test
    public void ratesWithZeroRoundsOrAllWins() {
        // 30 / (12 - 2) gives 3, and equal second and third arguments give 0.
        assertEquals(3f, Converters.calcKDF(30, 12, 2), 0);
        assertEquals(0f, Converters.calcKDF(30, 5, 5), 0);
        assertEquals(0f, Converters.calcKDF(0, 0, 0), 0);
        assertEquals(0f, Converters.calcAvgDmgF(500f, 0), 0);
        assertEquals(125f, Converters.calcAvgDmgF(500f, 4), 0);
        assertEquals(0f, Converters.calcWinProcF(3, 0), 0);
        assertEquals(100f, Converters.calcWinProcF(5, 5), 0);
        assertEquals(1100, Converters.getTotalRating(1000f, 500f));
        assertEquals(0, Converters.getTotalRating(null, 500f));
        assertEquals("2 min, 5 sec", Converters.secondsToText(125.7f));
    }
}
