package ru.renvenia.pubgassistant.data;

import com.google.gson.TypeAdapterFactory;

/**
 * A {@link TypeAdapterFactory} for all AutoValue classes.
 */
public abstract class AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * Creates an {@link TypeAdapterFactory factory} instance which is capable of parsing all of AutoValue classes.
   */
  public static AutoValueGsonTypeAdapterFactory create() {
    // Callers get the concrete factory through this method instead of naming it directly.
    return new AutoValueGson_AutoValueGsonTypeAdapterFactory();
  }
}
