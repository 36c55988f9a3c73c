/*
 * Adds Gson JSON support to SeasonAttributes. GsonTypeAdapter writes both flags as an object with
 * the keys isCurrentSeason and isOffseason, and reads such an object back, starting each flag from
 * an optional default. The result goes through the null-checking constructor of
 * $AutoValue_SeasonAttributes, so both flags must end up set.
 */
package ru.renvenia.pubgassistant.data.season;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SeasonAttributes extends $AutoValue_SeasonAttributes {

  AutoValue_SeasonAttributes(
      Boolean isCurrentSeason,
      Boolean isOffseason) {
    super(isCurrentSeason, isOffseason);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SeasonAttributes> {
    private final TypeAdapter<Boolean> isCurrentSeasonAdapter;
    private final TypeAdapter<Boolean> isOffseasonAdapter;
    private Boolean defaultIsCurrentSeason = null;
    private Boolean defaultIsOffseason = null;

    public GsonTypeAdapter(Gson gson) {
      this.isCurrentSeasonAdapter = gson.getAdapter(Boolean.class);
      this.isOffseasonAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * A default lets the JSON omit that flag. For example, after setDefaultIsOffseason(false), the
     * object {"isCurrentSeason": true} reads as true, false instead of failing.
     */
    public GsonTypeAdapter setDefaultIsCurrentSeason(Boolean defaultIsCurrentSeason) {
      this.defaultIsCurrentSeason = defaultIsCurrentSeason;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOffseason(Boolean defaultIsOffseason) {
      this.defaultIsOffseason = defaultIsOffseason;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SeasonAttributes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes the keys in the fixed order isCurrentSeason, then isOffseason.
      jsonWriter.beginObject();
      jsonWriter.name("isCurrentSeason");
      isCurrentSeasonAdapter.write(jsonWriter, object.getIsCurrentSeason());
      jsonWriter.name("isOffseason");
      isOffseasonAdapter.write(jsonWriter, object.getIsOffseason());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SeasonAttributes read(JsonReader jsonReader) throws IOException {
      // JSON null for the whole object yields null rather than an instance, so a Season reading it
      // gets null attributes and its constructor throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean isCurrentSeason = this.defaultIsCurrentSeason;
      Boolean isOffseason = this.defaultIsOffseason;
      // Unrecognised keys are skipped, and a duplicate key overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (_name.equals("isCurrentSeason")) {
          isCurrentSeason = isCurrentSeasonAdapter.read(jsonReader);
        } else if (_name.equals("isOffseason")) {
          isOffseason = isOffseasonAdapter.read(jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_SeasonAttributes(isCurrentSeason, isOffseason);
    }
  }

}
