/*
 * Maps the attributes object of a match between JSON and MatchAttributes. The adapter reads each
 * known key through a delegate fetched from Gson at construction, starting every field from a
 * settable default. It skips keys it does not know and builds the value from what it collected,
 * while write emits every key in a fixed order.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import ru.renvenia.pubgassistant.data.constant.Map;
import ru.renvenia.pubgassistant.data.constant.Mode;

final class AutoValue_MatchAttributes extends $AutoValue_MatchAttributes {

  AutoValue_MatchAttributes(
      Date createdAt,
      Integer duration,
      Mode gameMode,
      Map mapName,
      String shardId,
      String stats,
      String tags,
      String titleId) {
    super(createdAt, duration, gameMode, mapName, shardId, stats, tags, titleId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchAttributes> {
    private final TypeAdapter<Date> createdAtAdapter;
    private final TypeAdapter<Integer> durationAdapter;
    private final TypeAdapter<Mode> gameModeAdapter;
    private final TypeAdapter<Map> mapNameAdapter;
    private final TypeAdapter<String> shardIdAdapter;
    private final TypeAdapter<String> statsAdapter;
    private final TypeAdapter<String> tagsAdapter;
    private final TypeAdapter<String> titleIdAdapter;
    /**
     * Every default starts as null, so a key missing from the input leaves that field null unless
     * a setter has supplied a value first.
     */
    private Date defaultCreatedAt = null;
    private Integer defaultDuration = null;
    private Mode defaultGameMode = null;
    private Map defaultMapName = null;
    private String defaultShardId = null;
    private String defaultStats = null;
    private String defaultTags = null;
    private String defaultTitleId = null;

    public GsonTypeAdapter(Gson gson) {
      // How createdAt is parsed from and written to JSON, including its date format, depends on
      // the Date adapter configured in the Gson instance passed here.
      this.createdAtAdapter = gson.getAdapter(Date.class);
      this.durationAdapter = gson.getAdapter(Integer.class);
      this.gameModeAdapter = gson.getAdapter(Mode.class);
      this.mapNameAdapter = gson.getAdapter(Map.class);
      this.shardIdAdapter = gson.getAdapter(String.class);
      this.statsAdapter = gson.getAdapter(String.class);
      this.tagsAdapter = gson.getAdapter(String.class);
      this.titleIdAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter stores a default used by every later read on this adapter, and returns this so
     * calls can be chained before the adapter is put to use.
     */
    public GsonTypeAdapter setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration(Integer defaultDuration) {
      this.defaultDuration = defaultDuration;
      return this;
    }

    public GsonTypeAdapter setDefaultGameMode(Mode defaultGameMode) {
      this.defaultGameMode = defaultGameMode;
      return this;
    }

    public GsonTypeAdapter setDefaultMapName(Map defaultMapName) {
      this.defaultMapName = defaultMapName;
      return this;
    }

    public GsonTypeAdapter setDefaultShardId(String defaultShardId) {
      this.defaultShardId = defaultShardId;
      return this;
    }

    public GsonTypeAdapter setDefaultStats(String defaultStats) {
      this.defaultStats = defaultStats;
      return this;
    }

    public GsonTypeAdapter setDefaultTags(String defaultTags) {
      this.defaultTags = defaultTags;
      return this;
    }

    public GsonTypeAdapter setDefaultTitleId(String defaultTitleId) {
      this.defaultTitleId = defaultTitleId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchAttributes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The key names are fixed here and must match the cases in read, and write emits them in
      // this order whatever the values are.
      jsonWriter.beginObject();
      jsonWriter.name("createdAt");
      createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.name("duration");
      durationAdapter.write(jsonWriter, object.getDuration());
      jsonWriter.name("gameMode");
      gameModeAdapter.write(jsonWriter, object.getGameMode());
      jsonWriter.name("mapName");
      mapNameAdapter.write(jsonWriter, object.getMapName());
      jsonWriter.name("shardId");
      shardIdAdapter.write(jsonWriter, object.getShardId());
      jsonWriter.name("stats");
      statsAdapter.write(jsonWriter, object.getStats());
      jsonWriter.name("tags");
      tagsAdapter.write(jsonWriter, object.getTags());
      jsonWriter.name("titleId");
      titleIdAdapter.write(jsonWriter, object.getTitleId());
      jsonWriter.endObject();
    }

    @Override
    public MatchAttributes read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null MatchAttributes after the token is consumed, so the reader is
      // left positioned on the next value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Fields start from the defaults and are replaced only by keys found in the object; a
      // repeated key keeps its last value.
      Date createdAt = defaultCreatedAt;
      Integer duration = defaultDuration;
      Mode gameMode = defaultGameMode;
      Map mapName = defaultMapName;
      String shardId = defaultShardId;
      String stats = defaultStats;
      String tags = defaultTags;
      String titleId = defaultTitleId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A string switch matches names exactly and case-sensitively, so "CreatedAt" or
        // "created_at" would be skipped rather than read.
        switch (_name) {
          case "createdAt": {
            createdAt = createdAtAdapter.read(jsonReader);
            continue;
          }
          case "duration": {
            duration = durationAdapter.read(jsonReader);
            continue;
          }
          case "gameMode": {
            gameMode = gameModeAdapter.read(jsonReader);
            continue;
          }
          case "mapName": {
            mapName = mapNameAdapter.read(jsonReader);
            continue;
          }
          case "shardId": {
            shardId = shardIdAdapter.read(jsonReader);
            continue;
          }
          case "stats": {
            stats = statsAdapter.read(jsonReader);
            continue;
          }
          case "tags": {
            tags = tagsAdapter.read(jsonReader);
            continue;
          }
          case "titleId": {
            titleId = titleIdAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's declared order, and swapping two String ones such as
      // shardId and titleId would compile yet mix the fields up.
      return new AutoValue_MatchAttributes(createdAt, duration, gameMode, mapName, shardId, stats, tags, titleId);
    }
  }
}
