package ru.renvenia.pubgassistant.data.telemetry.object;

import java.io.Serializable;

/**
 * World position of a character in centimetres; the map screens divide it for pixels.
 */
public class Location implements Serializable {
    /**
     * In centimetres; EventFactoryTest shows an x of 8000 becoming an event x of 20.
     */
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
