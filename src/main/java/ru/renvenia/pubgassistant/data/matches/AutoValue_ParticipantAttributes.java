/*
 * Converts participant attribute records (actor, shard id, stats object, win flag, URL and
 * creation date) to and from JSON with Gson. The nested adapter looks up one delegate adapter per
 * property when it is built. write emits every property under its fixed key. read walks the object
 * key by key, starts each property at a configurable default, and builds the concrete subclass
 * once the object closes.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_ParticipantAttributes extends $AutoValue_ParticipantAttributes {

  AutoValue_ParticipantAttributes(
      String actor,
      String shardId,
      IncludedStats stats,
      Boolean won,
      String URL,
      Date createdAt) {
    super(actor, shardId, stats, won, URL, createdAt);
  }

  /**
   * The defaults are mutable fields of the adapter instance and seed every later read, so a setter
   * called between reads affects only the reads after it; each setter returns the adapter so calls
   * can chain.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ParticipantAttributes> {
    private final TypeAdapter<String> actorAdapter;
    private final TypeAdapter<String> shardIdAdapter;
    private final TypeAdapter<IncludedStats> statsAdapter;
    private final TypeAdapter<Boolean> wonAdapter;
    private final TypeAdapter<String> URLAdapter;
    private final TypeAdapter<Date> createdAtAdapter;
    private String defaultActor = null;
    private String defaultShardId = null;
    private IncludedStats defaultStats = null;
    private Boolean defaultWon = null;
    private String defaultURL = null;
    private Date defaultCreatedAt = null;

    public GsonTypeAdapter(Gson gson) {
      this.actorAdapter = gson.getAdapter(String.class);
      this.shardIdAdapter = gson.getAdapter(String.class);
      this.statsAdapter = gson.getAdapter(IncludedStats.class);
      this.wonAdapter = gson.getAdapter(Boolean.class);
      this.URLAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Date.class);
    }

    public GsonTypeAdapter setDefaultActor(String defaultActor) {
      this.defaultActor = defaultActor;
      return this;
    }

    public GsonTypeAdapter setDefaultShardId(String defaultShardId) {
      this.defaultShardId = defaultShardId;
      return this;
    }

    public GsonTypeAdapter setDefaultStats(IncludedStats defaultStats) {
      this.defaultStats = defaultStats;
      return this;
    }

    public GsonTypeAdapter setDefaultWon(Boolean defaultWon) {
      this.defaultWon = defaultWon;
      return this;
    }

    public GsonTypeAdapter setDefaultURL(String defaultURL) {
      this.defaultURL = defaultURL;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ParticipantAttributes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its value is null; the delegate then writes JSON null, and
      // the writer's serialize-nulls setting decides whether the key is kept.
      jsonWriter.beginObject();
      jsonWriter.name("actor");
      actorAdapter.write(jsonWriter, object.getActor());
      jsonWriter.name("shardId");
      shardIdAdapter.write(jsonWriter, object.getShardId());
      jsonWriter.name("stats");
      statsAdapter.write(jsonWriter, object.getStats());
      jsonWriter.name("won");
      wonAdapter.write(jsonWriter, object.getWon());
      jsonWriter.name("URL");
      URLAdapter.write(jsonWriter, object.getURL());
      jsonWriter.name("createdAt");
      createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.endObject();
    }

    @Override
    public ParticipantAttributes read(JsonReader jsonReader) throws IOException {
      // peek must run before beginObject, because beginObject throws on a null token; nextNull
      // consumes the null so the caller's reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key keeps its default: with no setters called, {"actor":"a"} yields a record
      // whose other five properties are null. A key present with JSON null replaces the default
      // with null.
      String actor = this.defaultActor;
      String shardId = this.defaultShardId;
      IncludedStats stats = this.defaultStats;
      Boolean won = this.defaultWon;
      String URL = this.defaultURL;
      Date createdAt = this.defaultCreatedAt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys match case-sensitively, so "url" is skipped rather than read as "URL"; if a key
        // repeats, its last value wins.
        switch (_name) {
          case "actor": {
            actor = actorAdapter.read(jsonReader);
            break;
          }
          case "shardId": {
            shardId = shardIdAdapter.read(jsonReader);
            break;
          }
          case "stats": {
            stats = statsAdapter.read(jsonReader);
            break;
          }
          // Gson's Boolean delegate also accepts a string and parses it with Boolean.parseBoolean,
          // so "TRUE" gives true and "yes" gives false.
          case "won": {
            won = wonAdapter.read(jsonReader);
            break;
          }
          case "URL": {
            URL = URLAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          // skipValue drops an unknown key's whole value, nested objects included, so extra fields
          // in the payload don't break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ParticipantAttributes(
          actor,
          shardId,
          stats,
          won,
          URL,
          createdAt);
    }
  }
}
