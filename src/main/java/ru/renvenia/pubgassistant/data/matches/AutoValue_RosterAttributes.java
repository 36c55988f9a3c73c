/*
 * Converts roster attributes (a shard id, nested RosterStats and a win value) to and from a JSON
 * object with Gson. The adapter reads each key into a local seeded from its default, skips unknown
 * keys, and builds the record after the object closes. write emits all three keys in fixed order.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RosterAttributes extends $AutoValue_RosterAttributes {

  AutoValue_RosterAttributes(
      String shardId,
      RosterStats stats,
      String won) {
    super(shardId, stats, won);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RosterAttributes> {
    private final TypeAdapter<String> shardIdAdapter;
    private final TypeAdapter<RosterStats> statsAdapter;
    /**
     * The win value is held as a String, not a Boolean. Gson's String delegate reads a JSON
     * boolean or number as its text, so "won": true becomes "true" and 1 becomes "1".
     */
    private final TypeAdapter<String> wonAdapter;
    private String defaultShardId = null;
    private RosterStats defaultStats = null;
    private String defaultWon = null;

    public GsonTypeAdapter(Gson gson) {
      this.shardIdAdapter = gson.getAdapter(String.class);
      // Nested "stats" objects are parsed by whatever adapter the Gson instance supplies for
      // RosterStats.
      this.statsAdapter = gson.getAdapter(RosterStats.class);
      this.wonAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultShardId(String defaultShardId) {
      this.defaultShardId = defaultShardId;
      return this;
    }

    public GsonTypeAdapter setDefaultStats(RosterStats defaultStats) {
      this.defaultStats = defaultStats;
      return this;
    }

    public GsonTypeAdapter setDefaultWon(String defaultWon) {
      this.defaultWon = defaultWon;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RosterAttributes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("shardId");
      shardIdAdapter.write(jsonWriter, object.getShardId());
      jsonWriter.name("stats");
      statsAdapter.write(jsonWriter, object.getStats());
      jsonWriter.name("won");
      wonAdapter.write(jsonWriter, object.getWon());
      jsonWriter.endObject();
    }

    @Override
    public RosterAttributes read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null record; consuming it with nextNull keeps the reader aligned for
      // the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String shardId = this.defaultShardId;
      RosterStats stats = this.defaultStats;
      String won = this.defaultWon;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "shardId": {
            shardId = shardIdAdapter.read(jsonReader);
            break;
          }
          case "stats": {
            stats = statsAdapter.read(jsonReader);
            break;
          }
          case "won": {
            won = wonAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key is skipped along with its value, e.g.
          // {"shardId":"x","extra":[1,2]} reads as shardId "x", with stats and won left at their
          // defaults.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RosterAttributes(
          shardId,
          stats,
          won);
    }
  }
}
