/*
 * Serializable holder for one nullable Float value, read and written only through its getter and
 * setter.
 */
package ru.renvenia.pubgassistant.data.telemetry.object;

import java.io.Serializable;

public class Common implements Serializable {
    private Float isGame;

    public Float getIsGame() {
        return isGame;
    }

    public void setIsGame(Float isGame) {
        this.isGame = isGame;
    }
}
