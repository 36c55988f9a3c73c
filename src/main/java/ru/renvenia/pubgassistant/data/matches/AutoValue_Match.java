/*
 * Converts a match between a JSON object and the Match value type. GsonTypeAdapter takes its
 * delegate adapters from a Gson instance once, at construction. Read then sends the "data" key to
 * the header adapter, "included" to a list adapter and "won" to a Boolean adapter, and builds the
 * value from the results. Write emits the same three keys, and chained setters supply defaults for
 * keys the input omits.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Match extends $AutoValue_Match {

  AutoValue_Match(
      MatchHeader header,
      List<MatchIncluded> included,
      Boolean rosterWon) {
    super(header, included, rosterWon);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Match> {
    private final TypeAdapter<MatchHeader> headerAdapter;
    private final TypeAdapter<List<MatchIncluded>> includedAdapter;
    private final TypeAdapter<Boolean> rosterWonAdapter;
    private MatchHeader defaultHeader = null;
    /**
     * Starts as an empty list rather than null, so a match without an "included" key reads back
     * with an empty list, and every such result shares this one list.
     */
    private List<MatchIncluded> defaultIncluded = Collections.emptyList();
    private Boolean defaultRosterWon = null;

    public GsonTypeAdapter(Gson gson) {
      this.headerAdapter = gson.getAdapter(MatchHeader.class);
      // The anonymous TypeToken subclass keeps the element type MatchIncluded at runtime, which
      // List.class would lose to erasure.
      this.includedAdapter = gson.getAdapter(new TypeToken<List<MatchIncluded>>() {});
      this.rosterWonAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Defaults live on the adapter, so changing one affects every later read by this instance.
     */
    public GsonTypeAdapter setDefaultHeader(MatchHeader defaultHeader) {
      this.defaultHeader = defaultHeader;
      return this;
    }

    public GsonTypeAdapter setDefaultIncluded(List<MatchIncluded> defaultIncluded) {
      this.defaultIncluded = defaultIncluded;
      return this;
    }

    public GsonTypeAdapter setDefaultRosterWon(Boolean defaultRosterWon) {
      this.defaultRosterWon = defaultRosterWon;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Match object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      headerAdapter.write(jsonWriter, object.getHeader());
      jsonWriter.name("included");
      includedAdapter.write(jsonWriter, object.getIncluded());
      jsonWriter.name("won");
      rosterWonAdapter.write(jsonWriter, object.getRosterWon());
      jsonWriter.endObject();
    }

    @Override
    public Match read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the defaults and are overwritten only by keys present in the input; if a
      // key appears twice, the later value wins.
      MatchHeader header = defaultHeader;
      List<MatchIncluded> included = defaultIncluded;
      Boolean rosterWon = defaultRosterWon;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The hash code only picks a candidate key and the equals check confirms it, so a
        // different name sharing that hash falls through to break and is skipped like any unknown
        // key.
        switch (_name.hashCode()) {
          case 3076010:
            if (_name.equals("data")) {
              header = headerAdapter.read(jsonReader);
              continue;
            }
            break;
          case 90259644:
            if (_name.equals("included")) {
              included = includedAdapter.read(jsonReader);
              continue;
            }
            break;
          case 117910:
            if (_name.equals("won")) {
              rosterWon = rosterWonAdapter.read(jsonReader);
              continue;
            }
            break;
        }
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_Match(header, included, rosterWon);
    }
  }
}
