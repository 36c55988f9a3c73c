/*
 * Converts a roster's rank and team id, two nullable integers, to and from a JSON object with
 * Gson. read takes each value from its key or keeps a configurable default, and skips any other
 * key.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RosterStats extends $AutoValue_RosterStats {

  AutoValue_RosterStats(
      Integer rank,
      Integer teamId) {
    super(rank, teamId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RosterStats> {
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> teamIdAdapter;
    private Integer defaultRank = null;
    private Integer defaultTeamId = null;

    public GsonTypeAdapter(Gson gson) {
      // Gson's Integer delegate reads a number or a numeric string, so "rank": "3" gives 3. A
      // fraction such as 1.5, or a value outside int range, fails with a JsonSyntaxException.
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.teamIdAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultRank(Integer defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamId(Integer defaultTeamId) {
      this.defaultTeamId = defaultTeamId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RosterStats object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.getRank());
      jsonWriter.name("teamId");
      teamIdAdapter.write(jsonWriter, object.getTeamId());
      jsonWriter.endObject();
    }

    @Override
    public RosterStats read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Integer rather than int lets a missing key stay null when no default is set, so callers
      // can tell an absent rank from a rank of 0.
      Integer rank = this.defaultRank;
      Integer teamId = this.defaultTeamId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "rank": {
            rank = rankAdapter.read(jsonReader);
            break;
          }
          case "teamId": {
            teamId = teamIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RosterStats(
          rank,
          teamId);
    }
  }
}
